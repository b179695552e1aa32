package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.PassBid;
import solrerix.Hand;
import java.util.Objects;

// Small or grand slam in the agreed suit (six notrump if the answer to 5NT went past six of it),
// decided from the count shown by the answer to 5NT.

public final class TripletChainRule extends BiddingRuleBase
{
    public TripletChainRule(Auction a, Hand h)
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

    private Suit missingTile()
    {
        for(var s :Suit.Companion.getAll())
            if(!s.equals(getLatestBid().getSuit()))
                return s;

        return null;
    }

    @Override
    protected boolean isApplicable()
    {

        if(!super.isApplicable())return false;

        if(getLatestBid().isOneLevelBid()&&
                Objects.equals(getOlderBid().getSuit(), getLatestBid().getSuit())&&
                getOlderBid().getLevel()==3&&

                Objects.equals(getThirdBid().getSuit(), Strain.Companion.getInstance())&&
                getThirdBid().getLevel()==4&&

                Objects.equals(getFifthBid().getSuit(), Strain.Companion.getInstance())&&
                getFifthBid().getLevel()==5&&

                getSixthBid().getSuit().isSuit())
        {
            return true;
        }

        return false;
    }

    @Override
    protected Bid buildAction()
    {
                                                                                //إذا كان العدد ثلاثة وصحه العطاء
        if(meldCount()==3)
            if(getAuction().isValidBid(new Bid(6, getLatestBid().getSuit(),0))||getSixthBid().equals(new Bid(6, getLatestBid().getSuit(),0)))
            {
                Bid bid=new Bid(6, getLatestBid().getSuit(),0);

                if(getSixthBid().equals(new Bid(6, getLatestBid().getSuit(),0)))
                    bid=new PassBid();

                return bid;

            }
            else
                return new Bid(6, Strain.Companion.getInstance(), 0);
                                                                                //إذا اربعة
        if(meldCount()==4) return new Bid(7, getLatestBid().getSuit(),0);

        return null;
    }
}
