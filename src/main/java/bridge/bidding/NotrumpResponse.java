package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import solrerix.Hand;
import java.util.Objects;

// Applies when the partner bid 2 clubs and the previous bid is 2 diamonds
public final class NotrumpResponse extends AbstractRebidRule {

    public NotrumpResponse(Auction a, Hand h) {
        super(a, h);
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable()
                && getFirstCall().getLevel() == 2
                && Objects.equals(getFirstCall().getSuit(), Clubs.CONSTANTS.suit())
                && getLastCall().hasSuit()
                && getLastCall().getLevel() == 2
                && Objects.equals(getLastCall().getSuit(), Diamonds.CONSTANTS.suit());
    }

    @Override
    protected Bid buildAction() {
        Bid sttr = null;
        HandEvaluator es = new HandEvaluator(getHand());
        if(es.isBalanced()) {
            if(es.getHighCardPoints() <= 25)
                sttr = new Bid(2, Strain.CONSTANTS.notrump(), 2);
            else if(es.getHighCardPoints() >= 26 && es.getHighCardPoints() <= 30)
                sttr = new Bid(3, Strain.CONSTANTS.notrump(), 3);
            else if(es.getHighCardPoints() >= 31 && es.getHighCardPoints() <= 32)
                sttr = new Bid(4, Strain.CONSTANTS.notrump(), 4);
            else if(es.getHighCardPoints() >= 33 && es.getHighCardPoints() <= 36)
                sttr = new Bid(6, Strain.CONSTANTS.notrump(), 0);
            else if(es.getHighCardPoints() >= 37)
                sttr = new Bid(7, Strain.CONSTANTS.notrump(), 0);
        }
        else{
            if(getHand().getLongestSuitLength() >= 4){
                if(getHand().getLongestSuit().isMajor())
                    sttr = new Bid(2, getHand().getLongestSuit(), 1);
                else if(getHand().getLongestSuit().isMinor())
                    sttr = new Bid(3, getHand().getLongestSuit(), 1);
            }
        }
        return sttr;
    }
}
