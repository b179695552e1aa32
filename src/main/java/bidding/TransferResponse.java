package bidding;

import bidding2.Auction;
import auction.Call;
import auction.ContractEvaluation;
import auction.Evaluation;
import solrerix.Hand;
import java.util.Objects;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.NoTrump;
import bidding.Spades;
import bidding.Suit;

public final class TransferResponse extends TwoCallStrategy {
    public TransferResponse(Auction auction, Hand hand) {
        super(auction, hand);
    }

    // Diamonds shows hearts, hearts shows spades
    private final Suit getTransferSuit() {
        if (Objects.equals(getLastCall().getStrain(), Diamonds.Companion.getInstance())) {
            return Hearts.Companion.getInstance();
        }
        return Objects.equals(getLastCall().getStrain(), Hearts.Companion.getInstance())
                ? Spades.Companion.getInstance() : null;
    }

    @Override
    protected boolean isCompatible() {
        return super.isCompatible() && getFirstCall().getLevel() == 1
                && Objects.equals(getFirstCall().getStrain(), NoTrump.Companion.getInstance())
                && getLastCall().isBid() && getLastCall().getLevel() == 2
                && (Objects.equals(getLastCall().getStrain(), Diamonds.Companion.getInstance())
                        || Objects.equals(getLastCall().getStrain(), Hearts.Companion.getInstance()));
    }

    @Override
    protected Call suggestCall() {
        Evaluation evaluation = new ContractEvaluation(getHand(), getLastCall());
        Call call = new Call(2, NoTrump.Companion.getInstance(), 0);
        if (getTransferSuit() != null) {
            if (getHand().getSuitLength(getTransferSuit()) >= 3 && evaluation.getHighCardPoints() >= 15
                    && evaluation.getHighCardPoints() <= 17) {
                call = new Call(2, getTransferSuit(), 0);
            }
        }
        return call;
    }
}
