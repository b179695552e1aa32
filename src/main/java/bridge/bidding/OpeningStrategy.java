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
     * @param h     Hand of cards
     */
    public OpeningStrategy(Auction a, Hand h) {
        super(a, h);
    }

    /**
     * Returns the first major with 5+ cards.
     *
     * @return  First 5+ card major, otherwise null
     */
    private Suit findFiveCardMajor() {
        // The order of MAJOR_SUITS decides which major is returned when both have five or more
        // cards.
        for (Suit s : Suit.Companion.getMAJOR_SUITS()) {
            if (getHand().countInSuit(s) >= 5) {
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
     * (2) 2-level bid in the first 5+ card major with 1-9 evaluated points,
     *     3-level bid with 10+ evaluated points
     *
     * @return  Chosen bid or null
     */
    @Override
    protected Bid buildAction() {
        // bid stays null with fewer than 7 HCP and no five card major.
        Bid bid = null;
        // Points are evaluated against the opening bid.
        TrumpHandEvaluator evaluator = new TrumpHandEvaluator(getHand(), getOpeningBid());

        // Double bid.
        if (evaluator.getHighCardPoints() >= 7) {
            // A five card major below overrides this double whenever it has 1 or more evaluated
            // points.
            bid = new DoubleBid(0);
        }

        Suit fiveCardMajor = findFiveCardMajor();

        // 5+ card suit.
        if (fiveCardMajor != null) {
            // Case (1): two-level bid if 1-9 points.
            if (evaluator.getEvaluatedPoints() >= 1 && evaluator.getEvaluatedPoints() <= 9) {
                // Evaluated points below 1 leave the earlier choice, the double or null, in place.
                bid = new Bid(2, fiveCardMajor, 0);
            } else if (evaluator.getEvaluatedPoints() >= 10) {
                // Case (2): 3-level bid if 10+ evaluated points
                bid = new Bid(3, fiveCardMajor, 2);
            }
        }

        // Return.
        return bid;
    }
}
