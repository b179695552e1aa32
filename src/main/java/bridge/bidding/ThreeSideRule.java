package bridge.bidding;

import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import java.util.List;

// Response to a one-level bid with 8+ evaluated points: a new five-card suit, a raise, or notrump.

public final class ThreeSideRule extends SingleBidContext
{


    private TrumpHandEvaluator handInfo;

    public ThreeSideRule(Auction a, Hand h)
    {
        super(a, h);
    }

    private Suit findPair()
    {
        // First suit of five or more cards that is neither the current bid's suit
        // nor the suit bid three entries back
        List<Suit> goodPair=getHand().getSuitsWithAtLeast(5);

        Suit dropPair=null;
        var list=getAuction().getEntries();
        var reopen=list.get(list.size()-3);
        if(reopen.getBid().hasSuit()&&
                reopen.getBid().getSuit().isSuit())
            dropPair=reopen.getBid().getSuit().getSuit();



        for(var b:goodPair)
            if(b.equals(getCurrentBid().getSuit())||
                    b.equals(dropPair))
                continue;
            else
                return b;

        return null;
    }

    private int countAfter(Suit b)
    {
                                                                                //يحدد مستوى العطاء الذي سيكون

        if(getAuction().isValidBid(new Bid(getCurrentBid().getLevel(), b,0)))
            return getCurrentBid().getLevel();
        else
            return getCurrentBid().getLevel()+1;

    }

    private boolean isLowSuit()
    {
        // A major with fewer than three cards held in it

        return getCurrentBid().getSuit().isMajor()&&
                getHand().countInSuit(getCurrentBid().getSuit().getSuit()) < 3;
    }

    @Override
    protected boolean isApplicable()
    {
                                                                                //للتأكد من صحة المزايدة
        if(!super.isApplicable()) return false;

        if(getCurrentBid().isOneLevelBid())
        {
            handInfo=new TrumpHandEvaluator(getHand(), getCurrentBid());

            if(handInfo.getEvaluatedPoints() >= 8)
                return true;
        }

        return false;
    }

    @Override
    protected Bid buildAction()
    {
                                                                                //إذا كان هناك زوجٌ متاح
        if(findPair()!=null&&
                isLowSuit())
        {
            if(handInfo.getEvaluatedPoints() <= 11)
                return new Bid(countAfter(findPair()), findPair(),0);
            else
                if(handInfo.getEvaluatedPoints() >= 12&&
                    handInfo.getEvaluatedPoints() <= 14)
                {
                    var plan=new Bid(countAfter(findPair()) + 1, findPair(),2);

                    if(findPair().isMajor()&&
                    countAfter(findPair()) + 1>=4)
                        plan= new Bid(4, findPair(),3);

                    if(findPair().isMinor()&&
                    countAfter(findPair()) + 1>=5)
                        plan= new Bid(5, findPair(),3);

                    return plan;
                }


            if(handInfo.getEvaluatedPoints() >= 15)
            {
                    if (findPair().isMajor())
                        return new Bid(4, findPair(), 3);
                    else
                        if (findPair().isMinor())
                            return new Bid(5, findPair(), 3);
            }
        }
        else
        {
                                                                                //Raise the current suit
        if(getHand().countInSuit(getCurrentBid().getSuit().getSuit()) >= 3)
        {
            if(handInfo.getEvaluatedPoints() <= 11)
                return new Bid(2, getCurrentBid().getSuit(),0);
            else
                if(handInfo.getEvaluatedPoints() >= 12&&
                    handInfo.getEvaluatedPoints() <= 14)
                    return new Bid(3, getCurrentBid().getSuit(),2);

                if(handInfo.getEvaluatedPoints() >= 15)
                    return getCurrentBid().getSuit().isMajor()?
                        new Bid(4, getCurrentBid().getSuit(),3):
                        new Bid(5, getCurrentBid().getSuit(),3);
        }
        else
                                                                                //Notrump replies by HCP
            if(constraintsHold())
            {
                if(handInfo.getHighCardPoints() >= 8&&
                handInfo.getHighCardPoints() <= 11)
                    return new Bid(1, Strain.Companion.getInstance(),0);
                else
                    if(handInfo.getHighCardPoints() >= 12&&
                    handInfo.getHighCardPoints() <= 14)
                        return new Bid(2, Strain.Companion.getInstance(),2);

                if(handInfo.getHighCardPoints() >= 15)
                    return new Bid(3, Strain.Companion.getInstance(),0);
            }
        }

        return null;
    }
}
