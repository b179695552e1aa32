/*
 * Rebids after a one-level Strain opening when partner answered 2♦ or 2♥, which getTransferSuit
 * reads as hearts or spades. buildAction defaults to 2 in Strain. It bids the shown suit at the
 * two level only with three or more cards there and 15 to 17 high-card points.
 */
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
        if (Objects.equals(getPartnerResponse().getSuit(), Diamonds.Companion.getInstance())) {
            return Hearts.Companion.getInstance();
        }
        return Objects.equals(getPartnerResponse().getSuit(), Hearts.Companion.getInstance())
                ? Spades.Companion.getInstance() : null;
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable() && getOpeningBid().getLevel() == 1
                && Objects.equals(getOpeningBid().getSuit(), Strain.Companion.getInstance())
                && getPartnerResponse().hasSuit() && getPartnerResponse().getLevel() == 2
                && (Objects.equals(getPartnerResponse().getSuit(), Diamonds.Companion.getInstance())
                        || Objects.equals(getPartnerResponse().getSuit(), Hearts.Companion.getInstance()));
    }

    @Override
    protected Bid buildAction() {
        HandEvaluator evaluation = new TrumpHandEvaluator(getHand(), getPartnerResponse());
        Bid call = new Bid(2, Strain.Companion.getInstance(), 0);
        // Example: partner 2♦, three hearts and 16 high-card points gives 2♥; the same hand with
        // 18 points stays at 2 in Strain.
        if (getTransferSuit() != null) {
            if (getHand().countInSuit(getTransferSuit()) >= 3 && evaluation.getHighCardPoints() >= 15
                    && evaluation.getHighCardPoints() <= 17) {
                call = new Bid(2, getTransferSuit(), 0);
            }
        }
        return call;
    }
}
