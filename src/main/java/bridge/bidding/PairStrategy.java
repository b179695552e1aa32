package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator2;
import solrerix.Hand;
import java.util.Objects;

/**
 * Response strategy after partner's 2C and an opponent's solid suit bid.
 */
public final class PairStrategy extends AbstractAuctionRule {

    /**
     * Constructor for PairStrategy.
     *
     * @param a     Auction context
     * @param c     Hand of cards
     */
    public PairStrategy(Auction a, Hand c) {
        super(a, c);
    }

    /**
     * Whether or not the bid is two diamonds.
     *
     * @param a     Bid in question
     * @return      True for two diamonds
     */
    private boolean isWeakAction(Bid a) {
        return a.getLevel() == 2 && Objects.equals(a.getSuit(), Diamonds.Companion.getInstance());
    }

    /**
     * Whether or not partner bid 2C, the opponent bid a solid suit other than
     * two diamonds, and the previous bid was in another suit.
     */
    @Override
    protected boolean isApplicable() {
        if (super.isApplicable()) {
            // Partner bid 2C.
            if (getOpeningBid().getLevel() == 2 && Objects.equals(getOpeningBid().getSuit(), Clubs.Companion.getInstance())) {
                // Solid opponent suit, not two diamonds.
                if (getResponseBid().getSuit().isSolid() && !isWeakAction(getResponseBid())) {
                    // Previous bid is in another suit.
                    if (!Objects.equals(getRebid().getSuit(), getResponseBid().getSuit())) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Selects among, with 8-10 evaluated points:
     *
     * (1) 3-no trump
     * (2) 4-level bid in the previous bidder's solid, strong suit if you
     *     have three or more cards in it.
     * (3) 5-level bid in the previous bidder's solid, long suit if you
     *     have three or more cards in it.
     * (4) null if no bid satisfies preconditions.
     *
     * @return  Chosen bid or null
     */
    @Override
    protected Bid buildAction() {
        Bid choice = null;

        // Primary action state variables.
        HandEvaluator2 view = new HandEvaluator2(getHand(), getRebid());

        // Contingent on evaluated points.
        if (view.getEvaluatedPoints() >= 8 && view.getEvaluatedPoints() <= 10) {
            choice = new Bid(3, Strain.Companion.getInstance(), 3);

            if (getRebid().getSuit().isSolid()) {
                // Three or more cards in the previous bidder's suit.
                if (getHand().countInSuit(getRebid().getSuit().getSuit()) >= 3) {
                    // Stronger suit version.
                    if (getRebid().getSuit().isMajor()) {
                        choice = new Bid(4, getRebid().getSuit(), 3);
                    } else if (getRebid().getSuit().isLong()) {
                        choice = new Bid(5, getRebid().getSuit(), 3);
                    }
                }
            }
        }

        // Post condition.
        return choice;
    }
}
