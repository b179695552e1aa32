package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import solrerix.Hand;
import java.util.Objects;

// Reply to a 3NT bid, chosen from HCP and the lengths of the longer major and longer minor.

public final class SevenPairRule extends OpeningBidContext
{

    private final HandEvaluator tileCounts;

    public SevenPairRule(Auction a, Hand h)
    {
        super(a, h);
        tileCounts = new HandEvaluator(getHand());
    }

    private Suit preferredTileA()
    {
        // Longer major; spades on a tie

        Suit select=Spades.constants.value();

        if(getHand().countInSuit(Spades.constants.value()) <
                getHand().countInSuit(Hearts.constants.value()))
            select = Hearts.constants.value();

        return select;
    }

    private Suit preferredTileB()
    {
        // Longer minor; diamonds on a tie

        Suit select=Diamonds.constants.value();

        if(getHand().countInSuit(Diamonds.constants.value()) <
                getHand().countInSuit(Clubs.constants.value()))
            select = Clubs.constants.value();

        return select;
    }

    @Override
    protected boolean isApplicable()
    {
                                                                                //للتأكد من صحة المزايدة
        if(!super.isApplicable()) return false;

        if(getPartnerOpening().getLevel()==3&&
                Objects.equals(getPartnerOpening().getSuit(), Strain.notrump.value()))
            return true;

        return false;
    }

    @Override
    protected Bid buildAction()
    {
        var pickA=preferredTileA();
        var pickB=preferredTileB();

        Bid plan=null;
        if (tileCounts.getHighCardPoints() >= 6 &&
                tileCounts.getHighCardPoints() <= 7)
            plan=new Bid(4, Strain.notrump.value(),0);
        else
            if(tileCounts.getHighCardPoints() >= 8)
                plan = new Bid(4, Clubs.constants.value(),4);


        // Suit-based replies replace the HCP-based one
        if (getHand().countInSuit(pickA)==4&&getHand().isUnbalanced())
            plan=new Bid(4, Clubs.constants.value(),1);
        else
            if(getHand().countInSuit(pickA)>=5)
                plan= pickA.equals(Hearts.constants.value())?
                        new Bid(4, Diamonds.constants.value(),1) :
                        new Bid(4, Hearts.constants.value(),1);
            else
                if(getHand().countInSuit(pickB)>=6&&
                        tileCounts.getEvaluatedPoints() >= 4 &&
                            tileCounts.getEvaluatedPoints() <= 7)
                    plan=new Bid(5, pickB,3);


        return plan;
    }
}
