package bidding;

import bidding2.Auction;
import auction.Call;
import auction.ContractEvaluation;
import auction.Evaluation;
import solrerix.Hand;
import java.util.Objects;
import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.NoTrump;
import bidding.Spades;
import bidding.Suit;

public final class StrongTwoClubsNoTrumpResponse extends ThreeCallStrategy {
    public StrongTwoClubsNoTrumpResponse(Auction auction, Hand hand) {
        super(auction, hand);
    }

    private final Suit longerMajor() {
        Suit spades = Spades.Companion.getInstance();
        int spadesLength = getHand().getSuitLength(Spades.Companion.getInstance());
        return spadesLength < getHand().getSuitLength(Hearts.Companion.getInstance())
                ? Hearts.Companion.getInstance() : spades;
    }

    private final Suit longerMinor() {
        Suit diamonds = Diamonds.Companion.getInstance();
        int diamondsLength = getHand().getSuitLength(Diamonds.Companion.getInstance());
        return diamondsLength < getHand().getSuitLength(Clubs.Companion.getInstance())
                ? Clubs.Companion.getInstance() : diamonds;
    }

    @Override
    protected boolean isCompatible() {
        if (super.isCompatible() && getFirstCall().getLevel() == 2
                && Objects.equals(getFirstCall().getStrain(), Clubs.Companion.getInstance())
                && getSecondCall().getLevel() == 2
                && Objects.equals(getSecondCall().getStrain(), Diamonds.Companion.getInstance())) {
            if (getLastCall().getStrain().isNoTrump()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected Call suggestCall() {
        Evaluation evaluation = new ContractEvaluation(getHand(), getLastCall());
        Call call = evaluation.getHighCardPoints() >= 4 ? new Call(3, NoTrump.Companion.getInstance(), 0) : null;
        if (getHand().getSuitLength(longerMajor()) >= 5 && evaluation.getTotalPoints() >= 2) {
            // Transfer to the major one step below it
            call = Objects.equals(longerMajor(), Hearts.Companion.getInstance())
                    ? new Call(3, Diamonds.Companion.getInstance(), 1)
                    : new Call(3, Hearts.Companion.getInstance(), 1);
        } else if (getHand().getSuitLength(longerMinor()) >= 6 && evaluation.getTotalPoints() >= 6
                && evaluation.getTotalPoints() <= 7) {
            call = new Call(4, longerMinor(), 2);
        }
        return call;
    }
}
