package bridge.bidding;

import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;

// Responder's second call after partner's one-level suit opening when the rebid outranks a raise of the response suit.

public final class SidePairRule extends AbstractAuctionRule
{
    public SidePairRule(Auction a, Hand h)
    {
        super(a, h);
    }

    /**
     * Example: after a 1♥ response, the rebid must outrank 2♥, so 2♠ or 3♦ qualify but 2♦ does
     * not.
     */
    private boolean isRebidAboveRaise()
    {
        // Response and rebid are in suits and the rebid ranks above one more of the response suit
        return getResponseBid().getSuit().isSuit()&&
                getPartnerRebid().getSuit().isSuit()&&
                getPartnerRebid().outranks(new Bid(getResponseBid().getLevel()+1, getResponseBid().getSuit(),0));
    }

    /**
     * The opening must be a one-level suit bid. Notrump openings never match.
     */
    @Override
    protected boolean isApplicable()
    {
                                                                                //للتأكد من صحة المزايدة ,يجب أن يكون شريكك قد وضع مزايدة واحدة في لون واحد
        return super.isApplicable() &&
                getOpeningBid().getSuit().isSuit() &&
                getOpeningBid().getLevel()==1 &&
                isRebidAboveRaise();
    }

    @Override
    protected Bid buildAction()
    {
                                                                                //توفير التقييم, والهدف منه الحصول على القيم اليدوية
        var evaluate=new TrumpHandEvaluator(getHand(),getPartnerRebid());

        // Every bid here needs 10+ evaluated points, so below 10 the result is always null.
        // Four-card support replaces the 3NT default.
        Bid bid=null;
        if(evaluate.getEvaluatedPoints() >= 10)
            bid=new Bid(3, Strain.Companion.getInstance(),3);

                                                                                //المزايدة على الألوان
        if(getHand().countInSuit(getPartnerRebid().getSuit().getSuit()) >= 4)
        {
            // 10–12 points raise one level, but if that reaches game the bid becomes game instead.
            // Example: a 3♥ rebid gives 4♥ with third argument 3, while a 2♦ rebid gives 3♦ with
            // 2. 13+ go straight to game.
            if(evaluate.getEvaluatedPoints() >= 10 && evaluate.getEvaluatedPoints() <= 12)
            {
                bid= new Bid(getPartnerRebid().getLevel() + 1, getPartnerRebid().getSuit(), 2);

                if(getPartnerRebid().getSuit().isMajor()&&
                getPartnerRebid().getLevel() + 1>=4)
                    bid= new Bid(4, getPartnerRebid().getSuit(), 3);
                else
                    if(getPartnerRebid().getSuit().isMinor()&&
                getPartnerRebid().getLevel() + 1>=5)
                        bid= new Bid(5, getPartnerRebid().getSuit(), 3);
            }
            else
                if (evaluate.getEvaluatedPoints() >= 13)
                    if(getPartnerRebid().getSuit().isMajor())
                        bid= new Bid(4, getPartnerRebid().getSuit(), 3);
                    else
                        if(getPartnerRebid().getSuit().isMinor())
                            bid=new Bid(5, getPartnerRebid().getSuit(), 3);
        }

        return bid;
    }
}
