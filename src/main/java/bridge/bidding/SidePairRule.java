package bridge.bidding;

import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;

// Reply to partner's one-level suit bid when the previous bid outranks a raise of the opponents' suit.

public final class SidePairRule extends AbstractAuctionRule
{
    public SidePairRule(Auction a, Hand h)
    {
        super(a, h);
    }

    private boolean hasSequence()
    {
        // Both bids are in suits and the previous bid ranks above one more of the opponents' suit
        return getOpponentBid().getSuit().isSuit()&&
                getPreviousBid().getSuit().isSuit()&&
                getPreviousBid().outranks(new Bid(getOpponentBid().getLevel()+1, getOpponentBid().getSuit(),0));
    }

    @Override
    protected boolean isApplicable()
    {
                                                                                //للتأكد من صحة المزايدة ,يجب أن يكون شريكك قد وضع مزايدة واحدة في لون واحد
        return super.isApplicable() &&
                getPartnerBid().getSuit().isSuit() &&
                getPartnerBid().getLevel()==1 &&
                hasSequence();
    }

    @Override
    protected Bid buildAction()
    {
                                                                                //توفير التقييم, والهدف منه الحصول على القيم اليدوية
        var evaluate=new TrumpHandEvaluator(getHand(),getPreviousBid());

        Bid bid=null;
        if(evaluate.getEvaluatedPoints() >= 10)
            bid=new Bid(3, Strain.Companion.getInstance(),3);

                                                                                //المزايدة على الألوان
        if(getHand().countInSuit(getPreviousBid().getSuit().getSuit()) >= 4)
        {
            if(evaluate.getEvaluatedPoints() >= 10 && evaluate.getEvaluatedPoints() <= 12)
            {
                bid= new Bid(getPreviousBid().getLevel() + 1, getPreviousBid().getSuit(), 2);

                if(getPreviousBid().getSuit().isMajor()&&
                getPreviousBid().getLevel() + 1>=4)
                    bid= new Bid(4, getPreviousBid().getSuit(), 3);
                else
                    if(getPreviousBid().getSuit().isMinor()&&
                getPreviousBid().getLevel() + 1>=5)
                        bid= new Bid(5, getPreviousBid().getSuit(), 3);
            }
            else
                if (evaluate.getEvaluatedPoints() >= 13)
                    if(getPreviousBid().getSuit().isMajor())
                        bid= new Bid(4, getPreviousBid().getSuit(), 3);
                    else
                        if(getPreviousBid().getSuit().isMinor())
                            bid=new Bid(5, getPreviousBid().getSuit(), 3);
        }

        return bid;
    }
}
