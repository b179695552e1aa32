package bridge.bidding;

import bidding2.Auction;
import bidding2.Bid;
import bidding2.TrumpHandEvaluator;
import bidding2.HandEvaluator;
import solrerix.Hand;
import java.util.Objects;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Strain;
import bidding.Spades;
import bidding.Suit;

public final class NotrumpOvercallRule extends AbstractRebidRule {
    public NotrumpOvercallRule(Auction auction, Hand hand) {
        super(auction, hand);
    }

    // Diamonds shows hearts, hearts shows spades
    private final Suit getTransferSuit() {
        if (Objects.equals(getLastCall().getSuit(), Diamonds.Companion.getInstance())) {
            return Hearts.Companion.getInstance();
        }
        return Objects.equals(getLastCall().getSuit(), Hearts.Companion.getInstance())
                ? Spades.Companion.getInstance() : null;
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable() && getFirstCall().getLevel() == 1
                && Objects.equals(getFirstCall().getSuit(), Strain.Companion.getInstance())
                && getLastCall().hasSuit() && getLastCall().getLevel() == 2
                && (Objects.equals(getLastCall().getSuit(), Diamonds.Companion.getInstance())
                        || Objects.equals(getLastCall().getSuit(), Hearts.Companion.getInstance()));
    }

    @Override
    protected Bid buildAction() {
        HandEvaluator evaluation = new TrumpHandEvaluator(getHand(), getLastCall());
        Bid call = new Bid(2, Strain.Companion.getInstance(), 0);
        if (getTransferSuit() != null) {
            if (getHand().countInSuit(getTransferSuit()) >= 3 && evaluation.getHighCardPoints() >= 15
                    && evaluation.getHighCardPoints() <= 17) {
                call = new Bid(2, getTransferSuit(), 0);
            }
        }
        return call;
    }
}
