package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import java.util.Objects;

/**
 * Strategy for the responder's second call after partner's 2C opening and a solid suit response.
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
     * @param bid   Bid in question
     * @return      True for two diamonds
     */
    private boolean isTwoDiamonds(Bid bid) {
        // Any strain counts as a suit here, so only the level and the diamond suit are compared.
        return bid.getLevel() == 2 && Objects.equals(bid.getSuit(), Diamonds.Companion.getInstance());
    }

    /**
     * Whether or not partner opened 2C, the response was a solid suit other than
     * two diamonds, and partner's rebid was in another suit.
     */
    @Override
    protected boolean isApplicable() {
        // The rebid only has to differ from the response suit; it may repeat partner's opened
        // clubs.
        if (super.isApplicable()) {
            // Partner opened 2C.
            if (getOpeningBid().getLevel() == 2 && Objects.equals(getOpeningBid().getSuit(), Clubs.Companion.getInstance())) {
                // Solid response suit, not two diamonds.
                if (getResponseBid().getSuit().isSuit() && !isTwoDiamonds(getResponseBid())) {
                    // Rebid is in another suit.
                    if (!Objects.equals(getPartnerRebid().getSuit(), getResponseBid().getSuit())) {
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
     * (2) 4-level bid in partner's solid, major rebid suit if you
     *     have three or more cards in it.
     * (3) 5-level bid in partner's solid, long rebid suit if you
     *     have three or more cards in it.
     * (4) null if no bid satisfies preconditions.
     *
     * @return  Chosen bid or null
     */
    @Override
    protected Bid buildAction() {
        // choice stays null outside 8-10 evaluated points.
        Bid choice = null;

        // Primary action state variables.
        TrumpHandEvaluator evaluator = new TrumpHandEvaluator(getHand(), getPartnerRebid());

        // Contingent on evaluated points.
        if (evaluator.getEvaluatedPoints() >= 8 && evaluator.getEvaluatedPoints() <= 10) {
            // 3NT stands when partner's rebid is not a suit or the hand holds fewer than three
            // cards in it.
            choice = new Bid(3, Strain.Companion.getInstance(), 3);

            if (getPartnerRebid().getSuit().isSuit()) {
                // Three or more cards in partner's rebid suit.
                if (getHand().countInSuit(getPartnerRebid().getSuit().getSuit()) >= 3) {
                    // Stronger suit version.
                    if (getPartnerRebid().getSuit().isMajor()) {
                        // Example: with 9 evaluated points and three hearts after a hearts rebid,
                        // this gives 4H; three diamonds after a diamonds rebid give 5D.
                        choice = new Bid(4, getPartnerRebid().getSuit(), 3);
                    } else if (getPartnerRebid().getSuit().isSuit()) {
                        choice = new Bid(5, getPartnerRebid().getSuit(), 3);
                    }
                }
            }
        }

        // Post condition.
        return choice;
    }
}
