package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator2;
import solrerix.Hand;
import java.util.Objects;

// Responses after a two-level diamond bid
public final class ThreeSuitStayman extends OpeningBidContext {
    private HandEvaluator2 evaluator;

    public ThreeSuitStayman(Auction a, Hand h) {
        super(a, h);
    }

    private Suit findLongSuit(){
        for (Suit s : Suit.CONSTANTS.all()) {
            if (getHand().countInSuit(s) >= 6 && !s.equals(Diamonds.CONSTANTS.suit()))
                    return s;
        }
        return null;
    }
    private boolean hasThreeStoppedSuits(){
        int count = 0;
        for (Suit s : Suit.CONSTANTS.all()) {
            if (s.equals(Diamonds.CONSTANTS.suit()))
                continue;
            if (getHand().hasHonors(s))
                count++;
        }
        return count == 3;
    }
    @Override
    protected boolean isApplicable() {
        if (super.isApplicable()){
            evaluator = new HandEvaluator2(getHand(), getPartnerOpening());
            if(Objects.equals(getPartnerOpening().getSuit(), Diamonds.CONSTANTS.suit()) && getPartnerOpening().getLevel() == 2){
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
        if(evaluator.getHighCardPoints() >= 14 && evaluator.getHighCardPoints() <= 17)
            res = new Bid(2, Strain.CONSTANTS.notrump(), 1);
        if(evaluator.getHighCardPoints() >= 18 && hasThreeStoppedSuits())
            res = new Bid(3, Strain.CONSTANTS.notrump(), 0);
        if(findLongSuit() != null) {
            if (evaluator.getEvaluatedPoints() <= 15) {
                if (!findLongSuit().equals(Clubs.CONSTANTS.suit()))
                    res = new Bid(2, findLongSuit(), 0);
                else
                    res = new Bid(3, findLongSuit(), 0);
            }
            else if (evaluator.getEvaluatedPoints() >= 16)
                res = new Bid(2, Strain.CONSTANTS.notrump(), 1);
        }
        else if (getHand().countInSuit(Diamonds.CONSTANTS.suit()) >= 3) {
            if(evaluator.getEvaluatedPoints() <= 15) {
                if(getHand().countInSuit(Diamonds.CONSTANTS.suit()) == 3)
                    res = new Bid(3, Diamonds.CONSTANTS.suit(), 0);
                else if (getHand().countInSuit(Diamonds.CONSTANTS.suit()) == 4)
                    res = new Bid(4, Diamonds.CONSTANTS.suit(), 0);
                else if (getHand().countInSuit(Diamonds.CONSTANTS.suit()) >= 5)
                    res = new Bid(5, Diamonds.CONSTANTS.suit(), 0);
            }
            else if (evaluator.getEvaluatedPoints() >= 16)
                res = new Bid(2, Strain.CONSTANTS.notrump(), 1);
        }
        return res;
    }
}
