/*
 * Answers partner's two-level diamond opening when the hand has 10 or more evaluated points.
 * isApplicable creates the evaluator that buildAction reads, so buildAction needs isApplicable to
 * have run first. buildAction runs its checks in sequence, and a later match overwrites an earlier
 * one: a notrump bid chosen by high card points can be replaced by a long-suit bid or a diamond
 * raise.
 */
package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import java.util.Objects;

// Responses after a two-level diamond bid
public final class ThreeSuitStayman extends OpeningBidContext {
    private TrumpHandEvaluator evaluator;

    public ThreeSuitStayman(Auction a, Hand h) {
        super(a, h);
    }

    /**
     * Returns the first suit in getAll order with six or more cards, skipping diamonds; null when
     * none qualifies.
     */
    private Suit findLongSuit(){
        for (Suit s : Suit.Companion.getAll()) {
            if (getHand().countInSuit(s) >= 6 && !s.equals(Diamonds.Companion.getInstance()))
                    return s;
        }
        return null;
    }
    /**
     * Counts the non-diamond suits that hold honours, and only a count of exactly three returns
     * true.
     */
    private boolean hasThreeStoppedSuits(){
        int count = 0;
        for (Suit s : Suit.Companion.getAll()) {
            if (s.equals(Diamonds.Companion.getInstance()))
                continue;
            if (getHand().hasHonors(s))
                count++;
        }
        return count == 3;
    }
    @Override
    protected boolean isApplicable() {
        if (super.isApplicable()){
            // Built before the diamond check, so it is set whenever the inherited check passes.
            evaluator = new TrumpHandEvaluator(getHand(), getPartnerOpening());
            if(Objects.equals(getPartnerOpening().getSuit(), Diamonds.Companion.getInstance()) && getPartnerOpening().getLevel() == 2){
                if (evaluator.getEvaluatedPoints() >= 10)
                    return true;
                else
                    return false;
            }
        }
        return false;
    }
    @Override
    protected Bid buildAction() {
        Bid res = null;
        // 14–17 HCP give 2NT.
        if(evaluator.getHighCardPoints() >= 14 && evaluator.getHighCardPoints() <= 17)
            res = new Bid(2, Strain.Companion.getInstance(), 1);
        // 18 or more HCP give 3NT only when three suits are stopped; otherwise this step leaves
        // the earlier result.
        if(evaluator.getHighCardPoints() >= 18 && hasThreeStoppedSuits())
            res = new Bid(3, Strain.Companion.getInstance(), 0);
        // A six-card side suit with 15 or fewer evaluated points is bid at the two level, except
        // clubs at the three level; 16 or more give 2NT.
        if(findLongSuit() != null) {
            if (evaluator.getEvaluatedPoints() <= 15) {
                if (!findLongSuit().equals(Clubs.Companion.getInstance()))
                    res = new Bid(2, findLongSuit(), 0);
                else
                    res = new Bid(3, findLongSuit(), 0);
            }
            else if (evaluator.getEvaluatedPoints() >= 16)
                res = new Bid(2, Strain.Companion.getInstance(), 1);
        }
        else if (getHand().countInSuit(Diamonds.Companion.getInstance()) >= 3) {
            // With 15 or fewer points the diamond length sets the raise: 3 cards give 3 diamonds,
            // 4 give 4 diamonds and 5 or more give 5 diamonds.
            if(evaluator.getEvaluatedPoints() <= 15) {
                if(getHand().countInSuit(Diamonds.Companion.getInstance()) == 3)
                    res = new Bid(3, Diamonds.Companion.getInstance(), 0);
                else if (getHand().countInSuit(Diamonds.Companion.getInstance()) == 4)
                    res = new Bid(4, Diamonds.Companion.getInstance(), 0);
                else if (getHand().countInSuit(Diamonds.Companion.getInstance()) >= 5)
                    res = new Bid(5, Diamonds.Companion.getInstance(), 0);
            }
            else if (evaluator.getEvaluatedPoints() >= 16)
                res = new Bid(2, Strain.Companion.getInstance(), 1);
        }
        // Null when no step assigned a bid.
        return res;
    }
}
