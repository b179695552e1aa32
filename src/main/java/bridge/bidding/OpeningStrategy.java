package bridge.bidding;

import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.DoubleBid;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import java.util.Objects;

/**
 * Strategy after a one no trump opening and a double.
 */
public final class OpeningStrategy extends CopingInterference {

    /**
     * Constructor for creating interference response.
     *
     * @param a     Auction context
     * @param c     Hand of cards
     */
    public OpeningStrategy(Auction a, Hand c) {
        super(a, c);
    }

    /**
     * Returns the first suit with 5+ cards.
     *
     * @return  First 5+ card suit, otherwise null
     */
    private Suit findFirstStrongTile() {
        for (Suit s : Suit.Companion.getMAJOR_SUITS()) {
            int val = getHand().countInSuit(s);

            if (val >= 5) {
                return s;
            }
        }

        return null;
    }

    /**
     * Applies if:
     *
     * (1) One-level, No Trump bid
     * (2) Opponent double bid
     *
     * @return  True if preconditions are satisfied
     */
    @Override
    protected boolean isApplicable() {
        return super.isApplicable() && getOpeningBid().getLevel() == 1 && Objects.equals(getOpeningBid().getSuit(), Strain.Companion.getInstance()) && getOvercallBid().isDoubleBid();
    }

    /**
     * Evaluates:
     *
     * (1) double bid if 7+ High Card Points
     * (2) 2-level bid in the first 5+ card suit with 1-9 evaluated points,
     *     3-level bid with 10+ evaluated points
     *
     * @return  Chosen bid or null
     */
    @Override
    protected Bid buildAction() {
        Bid bid = null;
        TrumpHandEvaluator view = new TrumpHandEvaluator(getHand(), getOpeningBid());

        // Double bid.
        if (view.getHighCardPoints() >= 7) {
            bid = new DoubleBid(0);
        }

        // Opening gambit.
        Suit test = findFirstStrongTile();

        // 5+ card suit.
        if (test != null) {
            // Case (1): two-level bid if 1-9 points.
            if (view.getEvaluatedPoints() >= 1 && view.getEvaluatedPoints() <= 9) {
                bid = new Bid(2, test, 0);
            } else if (view.getEvaluatedPoints() >= 10) {
                // Case (2): 3-level bid if 10+ evaluated points
                bid = new Bid(3, test, 2);
            }
        }

        // Return.
        return bid;
    }
}
