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

// Rebid after the bidder's own 2♣ opening and partner's suit response other than 2♦.

public final class RunStepRule extends AbstractRebidRule
{
    public RunStepRule(Auction a, Hand h)
    {
        super(a, h);
    }

    private int lowestLevel(Suit suit)
    {
        if(getAuction().isValidBid(new Bid(getLastCall().getLevel(), suit,1)))
            return getLastCall().getLevel();
        else
            return getLastCall().getLevel()+1;
    }

    private Suit findSixCardSuit()
    {
        // First suit of six or more cards other than partner's

        for(var s:Suit.Companion.getAll())
            if(getHand().countInSuit(s)>=6&&
                    !s.equals(getLastCall().getSuit()))
                return s;

        return null;
    }

    private boolean isTwoDiamonds(Bid b)
    {
        // Whether the bid is 2♦
        return b.getLevel()==2&&
                Objects.equals(b.getSuit(), Diamonds.Companion.getInstance());
    }

    @Override
    protected boolean isApplicable()
    {
                                                                                //للتأكد من صحة المزايدة
        if(super.isApplicable()&&
                getFirstCall().getLevel()==2&&
                Objects.equals(getFirstCall().getSuit(), Clubs.Companion.getInstance())&&

                getLastCall().hasSuit()&&
                getLastCall().getSuit().isSuit()&&
                !isTwoDiamonds(getLastCall()))
            return true;
        else
            return false;
    }

    @Override
    protected Bid buildAction()
    {
                                                                                //توفير التقييم, والهدف منه الحصول على القيم اليدوية
        var evaluator=new TrumpHandEvaluator(getHand(),getLastCall());

        Bid bid=null;
        if(evaluator.getHighCardPoints() >= 22 && evaluator.getHighCardPoints() <= 23)
            bid=(new Bid(3, Strain.Companion.getInstance(),3));
        else
            if(evaluator.getHighCardPoints() >= 24)
                bid=(new Bid(4, Strain.Companion.getInstance(),4));


                                                                                //Support for partner's suit
        if(getHand().countInSuit(getLastCall().getSuit().getSuit())>=3)
        {
            if(evaluator.getHighCardPoints() >= 22 && evaluator.getHighCardPoints() <= 23)
                if(getLastCall().getSuit().isMajor())
                    bid=(new Bid(4, getLastCall().getSuit(),3));
                else
                    if(getLastCall().getSuit().isMinor())
                        bid=(new Bid(5, getLastCall().getSuit(),3));

            if(evaluator.getHighCardPoints() >= 24)
                bid=(new Bid(4, Strain.Companion.getInstance(),4));
        }
        else
            if(findSixCardSuit()!=null)
            {
                bid=(new Bid(lowestLevel(findSixCardSuit()), findSixCardSuit(),1) );
            }

        return bid;
    }
}
