package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.PassBid;
import solrerix.Hand;
import java.util.Objects;

// Small or grand slam after the 4NT/5NT asks, placed in the older suit, the latest suit or notrump.

public final class MeldCompletionRule extends BiddingRuleBase
{
    public MeldCompletionRule(Auction a, Hand h)
    {
        super(a, h);
    }

    private int meldCount()
    {
        var count=getHand().countKings();
        if(Objects.equals(getSixthBid().getSuit(), Clubs.Companion.getInstance()))
            if(getHand().countKings()==0)count=4;
            else count=getHand().countKings();
        else if(Objects.equals(getSixthBid().getSuit(), Diamonds.Companion.getInstance()))
            count+=1;
        else if(Objects.equals(getSixthBid().getSuit(), Hearts.Companion.getInstance()))
            count+=2;
        else if(Objects.equals(getSixthBid().getSuit(), Spades.Companion.getInstance()))
            count+=3;

        return count;

    }

    private boolean hasRemaining()
    {
        // Whether the older bid ranks above two of the latest bid's strain

        return getOlderBid().outranks(new Bid(2, getLatestBid().getSuit(),0));
    }

    @Override
    protected boolean isApplicable()
    {
                                                                                //للتأكد من صحة المزايدة
        if(!super.isApplicable()) return false;

        if(getLatestBid().isOneLevelBid()&&
                getOlderBid().getSuit().isSuit()&&
                !getOlderBid().getSuit().equals(getLatestBid().getSuit())&&

                hasRemaining()&&

                Objects.equals(getThirdBid().getSuit(), Strain.Companion.getInstance())&&
                getThirdBid().getLevel()==4&&

                Objects.equals(getFifthBid().getSuit(), Strain.Companion.getInstance())&&
                getFifthBid().getLevel()==5&&
                getFifthBid().getOrder()==5&&

                getSixthBid().getSuit().isSuit())
        {
            return true;
        }

        return false;
    }

    @Override
    protected Bid buildAction()
    {

        Bid plan=null;
                                                                                //إذا كان العدد ثلاثة
        if(meldCount()==3)
        {
            plan=new Bid(6, Strain.Companion.getInstance(),0);

            if(getHand().countInSuit(getOlderBid().getSuit().getSuit())>=3)
            {
                plan=new Bid(6, getOlderBid().getSuit(),0);

                if(getSixthBid().equals(new Bid(6, getOlderBid().getSuit(),0)))
                    plan=new PassBid();
            }
            else
                if(getHand().countInSuit(getLatestBid().getSuit().getSuit())>=6)
                {
                    plan=new Bid(6, getLatestBid().getSuit(),0);

                    if(getSixthBid().equals(new Bid(6, getLatestBid().getSuit(),0)))
                        plan=new PassBid();
                }

        }
        else
                                                                                //وإذا كان العدد اربعة
            if(meldCount()==4)
            {

                plan=new Bid(7, Strain.Companion.getInstance(),0);

                if(getHand().countInSuit(getOlderBid().getSuit().getSuit())>=3)
                    plan=new Bid(7, getOlderBid().getSuit(),0);
                else
                    if(getHand().countInSuit(getLatestBid().getSuit().getSuit())>=6)
                        plan=new Bid(7, getLatestBid().getSuit(),0);

            }


        return plan;
    }
}
