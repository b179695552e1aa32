package bridge.bidding;

import bidding.Spades;
import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;

// Responses after a two-level major bid
public final class LimitRaiseConvention extends OpeningBidContext {
    private TrumpHandEvaluator evaluator;

    public LimitRaiseConvention(Auction a, Hand h) {
        super(a, h);
    }

    /**
     * Returns the first suit in getAll order with six or more cards, skipping the opened major.
     */
    private Suit findLongSuit(){
        for (Suit s : Suit.Companion.getAll()) {
            if (getHand().countInSuit(s) >= 6 && !s.equals(getPartnerOpening().getSuit()))
                return s;
        }
        return null;
    }

    @Override
    protected boolean isApplicable() {
        if (super.isApplicable() && getPartnerOpening().hasSuit()){
            if(getPartnerOpening().getSuit().isMajor() && getPartnerOpening().getLevel() == 2){
                // buildAction reads this field, so it must only run after isApplicable has
                // returned true.
                evaluator = new TrumpHandEvaluator(getHand(), getPartnerOpening());
                if(evaluator.getEvaluatedPoints() >= 8)
                    return true;
            }
        }
        return false;
    }

    @Override
    protected Bid buildAction() {
        Bid res = null;
        // the bid major
        Suit major = getPartnerOpening().getSuit().getSuit();
        // The steps below overwrite step 1. With three-card support every point total replaces the
        // 2NT. With a long suit, 2NT survives only below 10 evaluated points.
        Suit long_suit = findLongSuit();
        // 1. 14+ should bid 2NT
        if(evaluator.getHighCardPoints() >= 14)
            res = new Bid(2, Strain.Companion.getInstance(), 1);
        // 2. check with major that we have
        if(getHand().countInSuit(major) >= 3){
            // should bid up to 3major
            if(evaluator.getEvaluatedPoints() <= 15)
                res = new Bid(3, major, 0);
            // 16-19: jump to game in the major
            else if(evaluator.getEvaluatedPoints() >= 16 && evaluator.getEvaluatedPoints() <= 19)
                res = new Bid(4, major, 3);
            // 20+ game force strategy
            else if(evaluator.getEvaluatedPoints() >= 20)
                res = new Bid(2, Strain.Companion.getInstance(), 1);
        }
        else if(long_suit != null){
            // 3. Another 6+ card suit with 10-15
            if(evaluator.getEvaluatedPoints() >= 10 && evaluator.getEvaluatedPoints() <= 15)
                if(long_suit.equals(Spades.Companion.getInstance()))
                    // spades can still be bid at the two level
                    res = new Bid(2, long_suit, 0);
                else
                    res = new Bid(3, long_suit, 0);
            // 4. 16+ should also bid 2NT
            else if(evaluator.getEvaluatedPoints() >= 16)
                res = new Bid(2, Strain.Companion.getInstance(), 1);
        }
        // Null when there is no support, no other long suit, and fewer than 14 high card points.
        return res;
    }
}
