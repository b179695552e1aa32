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

// Rebid after partner's 2♣ and a suit bid other than 2♦.

public final class RunStepRule extends AbstractRebidRule
{
    public RunStepRule(Auction a, Hand h)
    {
        super(a, h);
    }

    private int winIndex(Suit b)
    {
        if(getAuction().isValidBid(new Bid(getPreviousBid().getLevel(), b,1)))
            return getPreviousBid().getLevel();
        else
            return getPreviousBid().getLevel()+1;
    }

    private Suit freeTile()
    {
        // First suit of six or more cards other than the previous bid's

        for(var s:Suit.Companion.getAll())
            if(getHand().countInSuit(s)>=6&&
                    !s.equals(getPreviousBid().getSuit()))
                return s;

        return null;
    }

    private boolean isPair(Bid b)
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
                getPartnerBid().getLevel()==2&&
                Objects.equals(getPartnerBid().getSuit(), Clubs.Companion.getInstance())&&

                getPreviousBid().hasSuit()&&
                getPreviousBid().getSuit().isSuit()&&
                !isPair(getPreviousBid()))
            return true;
        else
            return false;
    }

    @Override
    protected Bid buildAction()
    {
                                                                                //توفير التقييم, والهدف منه الحصول على القيم اليدوية
        var evaluate=new TrumpHandEvaluator(getHand(),getPreviousBid());

        Bid bid=null;
        if(evaluate.getHighCardPoints() >= 22 && evaluate.getHighCardPoints() <= 23)
            bid=(new Bid(3, Strain.Companion.getInstance(),3));
        else
            if(evaluate.getHighCardPoints() >= 24)
                bid=(new Bid(4, Strain.Companion.getInstance(),4));


                                                                                //Support for the previous suit
        if(getHand().countInSuit(getPreviousBid().getSuit().getSuit())>=3)
        {
            if(evaluate.getHighCardPoints() >= 22 && evaluate.getHighCardPoints() <= 23)
                if(getPreviousBid().getSuit().isMajor())
                    bid=(new Bid(4, getPreviousBid().getSuit(),3));
                else
                    if(getPreviousBid().getSuit().isMinor())
                        bid=(new Bid(5, getPreviousBid().getSuit(),3));

            if(evaluate.getHighCardPoints() >= 24)
                bid=(new Bid(4, Strain.Companion.getInstance(),4));
        }
        else
            if(freeTile()!=null)
            {
                bid=(new Bid(winIndex(freeTile()), freeTile(),1) );
            }

        return bid;
    }
}
