/*
 * Answers partner's two-level notrump opening when the hand has at least 4 evaluated points. A
 * single plain HandEvaluator, with no trump strain, is built in the constructor and shared by
 * isApplicable and buildAction. buildAction first sets a base bid from high card points, then may
 * replace it with a major-suit or long-minor bid, so the last assignment is the one returned.
 */
package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import solrerix.Hand;
import java.util.Objects;

// Responses to a two-level notrump bid
public final class MinorSuitResponse extends OpeningBidContext {
    /**
     * Built once in the constructor from the hand alone, so both the applicability check and the
     * bid choice read the same counts.
     */
    private final HandEvaluator evaluator;

    public MinorSuitResponse(Auction a, Hand h) {
        super(a, h);
        evaluator = new HandEvaluator(getHand());
    }

    /**
     * Hearts replaces spades only when strictly longer, so equal lengths such as 4–4 pick spades.
     */
    private Suit pickLongerMajor(){
        Suit longer = Spades.Companion.getInstance();

        if(getHand().countInSuit(longer) < getHand().countInSuit(Hearts.Companion.getInstance()))
            longer = Hearts.Companion.getInstance();

        return longer;
    }
    /**
     * Clubs replaces diamonds only when strictly longer, so equal lengths pick diamonds.
     */
    private Suit pickLongerMinor(){
        Suit longer = Diamonds.Companion.getInstance();

        if(getHand().countInSuit(longer) < getHand().countInSuit(Clubs.Companion.getInstance()))
            longer = Clubs.Companion.getInstance();

        return longer;
    }

    @Override
    protected boolean isApplicable() {
        // The conditions short-circuit, so the point count is read only after the opening is
        // confirmed as two-level notrump.
        return super.isApplicable()
                && getPartnerOpening().getLevel() == 2
                && Objects.equals(getPartnerOpening().getSuit(), Strain.Companion.getInstance())
                && evaluator.getEvaluatedPoints() >= 4;
    }

    @Override
    protected Bid buildAction() {
        Bid bid = null;
        Suit long_major = pickLongerMajor();
        Suit long_minor = pickLongerMinor();

        // base actions
        // 1. 4-10 high card points: 3NT
        if(evaluator.getHighCardPoints() >= 4 && evaluator.getHighCardPoints() <= 10)
            bid = new Bid(3, Strain.Companion.getInstance(), 3);
        // 2. 11-12 high card points: 4NT
        else if(evaluator.getHighCardPoints() >= 11 && evaluator.getHighCardPoints() <= 12)
            bid = new Bid(4, Strain.Companion.getInstance(), 0);
        // 3. If 13+ dummy should bid 4C slam checker
        else if(evaluator.getHighCardPoints() >= 13)
            bid = new Bid(4, Clubs.Companion.getInstance(), 4);

        // 4. Four cards in the longer of spades and hearts with an unbalanced hand, or five or more
        if(getHand().countInSuit(long_major) == 4 && getHand().isUnbalanced())
            bid = new Bid(3, Clubs.Companion.getInstance(), 1);
        else if(getHand().countInSuit(long_major) >= 5){
            // Five or more cards in the longer major overrides the base bid: hearts leads to 3
            // diamonds and spades to 3 hearts.
            if(long_major.equals(Hearts.Companion.getInstance()))
                bid = new Bid(3, Diamonds.Companion.getInstance(), 1);
            else
                bid = new Bid(3, Hearts.Companion.getInstance(), 1);
        }

        // 5. Otherwise 6+ cards in the longer of diamonds and clubs: 4-level with 6-8, 5-level with 9-10
        else if(getHand().countInSuit(long_minor) >= 6){
            // Reached only when neither major case matched; 6–8 evaluated points give the four
            // level and 9–10 the five level, while a count such as 11 keeps the base bid.
            if(evaluator.getEvaluatedPoints() >= 6 && evaluator.getEvaluatedPoints() <= 8)
                bid = new Bid(4, long_minor, 2);
            else if(evaluator.getEvaluatedPoints() >= 9 && evaluator.getEvaluatedPoints() <= 10)
                bid = new Bid(5, long_minor, 3);
        }

        // Returns the last bid assigned, or null if no case assigned one.
        return bid;
    }
}
