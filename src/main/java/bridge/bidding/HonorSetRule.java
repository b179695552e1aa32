package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import solrerix.Hand;
import java.util.Objects;

// Ace-count answer at the four level: 4♦ = 0 or 4 aces, 4♥ = 1, 4♠ = 2, 4NT = 3.

public final class HonorSetRule extends AbstractResponseRule
{
    public HonorSetRule(Auction a, Hand h)
    {
        super(a, h);
    }

    @Override
    protected boolean isApplicable()
    {
                                                                                //للتأكد من صحة المزايدة
        if(!super.isApplicable())return false;

        if(Objects.equals(getPartnerBid().getSuit(), Strain.notrump.value())&&

                (Objects.equals(getRightBid().getSuit(), Diamonds.constants.value())||
                Objects.equals(getRightBid().getSuit(), Hearts.constants.value()))&&

                Objects.equals(getLeftBid().getSuit(), Strain.notrump.value())&&

                Objects.equals(getOpeningBid().getSuit(), Clubs.constants.value())&&

                getOpeningBid().getOrder()==4&&
                getOpeningBid().getLevel()==4)
            return true;

        return false;
    }

    @Override
    protected Bid buildAction()
    {


        if(getHand().countAces()==0||getHand().countAces()==4)
            return new Bid(4, Diamonds.constants.value(),0);

        if(getHand().countAces()==1)
            return new Bid(4, Hearts.constants.value(),0);

        if(getHand().countAces()==2)
            return new Bid(4, Spades.constants.value(),0);

        if(getHand().countAces()==3)
            return new Bid(4, Strain.notrump.value(),0);

        return null;
    }
}
