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

// Rebid after partner's 2♣ and a suit bid other than 2♦.

public final class RunStepRule extends AbstractRebidRule
{
    public RunStepRule(Auction a, Hand h)
    {
        super(a, h);
    }

    private int winIndex(Suit b)
    {
        if(getAuction().isValidBid(new Bid(getLastCall().getLevel(), b,1)))
            return getLastCall().getLevel();
        else
            return getLastCall().getLevel()+1;
    }

    private Suit freeTile()
    {
        // First suit of six or more cards other than the previous bid's

        for(var s:Suit.companion.values())
            if(getHand().countInSuit(s)>=6&&
                    !s.equals(getLastCall().getSuit()))
                return s;

        return null;
    }

    private boolean isPair(Bid b)
    {
        // Whether the bid is 2♦
        return b.getLevel()==2&&
                Objects.equals(b.getSuit(), Diamonds.constants.value());
    }

    @Override
    protected boolean isApplicable()
    {
                                                                                //للتأكد من صحة المزايدة
        if(super.isApplicable()&&
                getFirstCall().getLevel()==2&&
                Objects.equals(getFirstCall().getSuit(), Clubs.constants.value())&&

                getLastCall().hasSuit()&&
                getLastCall().getSuit().isSuit()&&
                !isPair(getLastCall()))
            return true;
        else
            return false;
    }

    @Override
    protected Bid buildAction()
    {
                                                                                //توفير التقييم, والهدف منه الحصول على القيم اليدوية
        var evaluate=new HandEvaluator2(getHand(),getLastCall());

        Bid bid=null;
        if(evaluate.getHighCardPoints() >= 22 && evaluate.getHighCardPoints() <= 23)
            bid=(new Bid(3, Strain.notrump.value(),3));
        else
            if(evaluate.getHighCardPoints() >= 24)
                bid=(new Bid(4, Strain.notrump.value(),4));


                                                                                //Support for the previous suit
        if(getHand().countInSuit(getLastCall().getSuit().getSuit())>=3)
        {
            if(evaluate.getHighCardPoints() >= 22 && evaluate.getHighCardPoints() <= 23)
                if(getLastCall().getSuit().isMajor())
                    bid=(new Bid(4, getLastCall().getSuit(),3));
                else
                    if(getLastCall().getSuit().isMinor())
                        bid=(new Bid(5, getLastCall().getSuit(),3));

            if(evaluate.getHighCardPoints() >= 24)
                bid=(new Bid(4, Strain.notrump.value(),4));
        }
        else
            if(freeTile()!=null)
            {
                bid=(new Bid(winIndex(freeTile()), freeTile(),1) );
            }

        return bid;
    }
}
