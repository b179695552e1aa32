package bridge.bidding;

import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.DoubleBid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;

// Responses after a one-level opening and a double
public final class FourSuitConvention extends CopingInterference {
    private TrumpHandEvaluator evaluator;

    public FourSuitConvention(Auction a, Hand h) {
        super(a, h);
    }

    /**
     * Later suits overwrite earlier ones, so the last qualifying suit in getAll order wins. Null
     * when no other suit has four cards.
     */
    private Suit findLongSuit() { // last suit with four or more cards other than the opened one
        Suit longSuit = null;
        for (Suit s : Suit.Companion.getAll()) {
            if (getHand().countInSuit(s) >= 4 && !s.equals(getOpeningBid().getSuit()))
                    longSuit = s;
        }
        return longSuit;
    }
    // helper to return the lowest legal level for the suit
    private int levelForSuit(Suit s) {
        // Any suit whose one-level bid is rejected gets level 2. Level 2 itself is never checked.
        if (!getAuction().isValidBid(new Bid(1, s, 0)))
            return 2;
        else
            return 1;
    }
    @Override
    protected boolean isApplicable() {
        if (super.isApplicable()
                && getOpeningBid().isOneLevelBid() && getOvercallBid().isDoubleBid()){
            evaluator = new TrumpHandEvaluator(getHand(), getOpeningBid());

            // Below 6 evaluated points the double is left to other strategies.
            if(evaluator.getEvaluatedPoints() >= 6)
                return true;
        }
        return false;
    }
    @Override
    protected Bid buildAction() {
        Bid bid = null;
        HandEvaluator eval = new TrumpHandEvaluator(getHand(), getOpeningBid());
        // 1. If high card points < 10 and ep < 11, pass, else action <- double
        if(eval.getHighCardPoints() >= 10 || eval.getEvaluatedPoints() >= 11)
            bid = new DoubleBid(0);

        // 2. If the opening suit is a major:
        if(getOpeningBid().getSuit().isMajor()){
            // Every point total falls into one of the two branches below, so three-card support
            // always replaces the step 1 double.
            if(getHand().countInSuit(getOpeningBid().getSuit().getSuit()) >= 3){
                if(eval.getEvaluatedPoints() <= 10)
                    bid = new Bid(2, getOpeningBid().getSuit(), 0);
                else if(eval.getEvaluatedPoints() >= 11)
                    bid = new Bid(3, getOpeningBid().getSuit(), 2);
                return bid;
            }
        }
        // 3. If hand is balanced; bid Notrump depending on points
        // * ep does not have any role here and, in fact, high card points are used instead
        if(eval.isBalanced()){
            // A balanced hand always returns here. Below 6 high card points it returns the step 1
            // result, either a double or null.
            if(eval.getHighCardPoints() >= 6 && eval.getHighCardPoints() <= 10)
                bid = new Bid(1, Strain.Companion.getInstance(), 0);
            else if (eval.getHighCardPoints() >= 11)
                bid = new Bid(2, Strain.Companion.getInstance(), 2);
            return bid;
        }

        // 4. Long Suit To Bid?
        if(findLongSuit() != null) {
            bid = new Bid(levelForSuit(findLongSuit()), findLongSuit(), 0);
            return bid;
        }

        // 5. Opened on minor: raise it with 5+ cards or a four-card holding that counts as high
        if(getOpeningBid().getSuit().isMinor()) {
            // When the minor cannot be raised, this returns the step 1 double or null.
            if(getHand().countInSuit(getOpeningBid().getSuit().getSuit()) >= 5 || getHand().isFourCardHigh(getOpeningBid().getSuit().getSuit()))
                bid = new Bid(2, getOpeningBid().getSuit(), 0);
            return bid;
        }
        return bid;
    }
}
