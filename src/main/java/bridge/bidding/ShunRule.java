/*
 * Recognises a two-level clubs opening answered by partner at level two in the Strain instance,
 * then picks opener's rebid from high-card points alone.
 */
package bridge.bidding;

import bidding.Clubs;
import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import java.util.Objects;

// Rebid after the bidder's own 2♣ opening and partner's 2NT: 3NT with 22–23 HCP, 4♣ with 24 or more.

public final class ShunRule extends AbstractRebidRule
{
    public ShunRule(Auction a, Hand h)
    {
        super(a, h);
    }

    @Override
    protected boolean isApplicable()
    {
                                                                                //للتأكد من صحة المزايدة
        if(!super.isApplicable()) return false;

        // hasSuit guards the response before its level and strain are read. Any other level or
        // strain rejects the rule.
        if(getOpeningBid().getLevel()==2&&
                Objects.equals(getOpeningBid().getSuit(), Clubs.Companion.getInstance())&&

                getPartnerResponse().hasSuit()&&
                getPartnerResponse().getLevel()==2&&
                Objects.equals(getPartnerResponse().getSuit(), Strain.Companion.getInstance()))
            return true;
        else
            return false;
    }

    /**
     * The evaluator takes partner's response as its trump bid, but only its HCP is read here.
     */
    @Override
    protected Bid buildAction()
    {
                                                                                //توفير التقييم, والهدف منه الحصول على القيم اليدوية
        var evaluator=new TrumpHandEvaluator(getHand(),getPartnerResponse());

        if(evaluator.getHighCardPoints() >= 22 && evaluator.getHighCardPoints() <= 23)
            return new Bid(3, Strain.Companion.getInstance(),3);

        if(evaluator.getHighCardPoints() >= 24)return new Bid(4, Clubs.Companion.getInstance(),4);

        // Below 22 HCP neither band applies and null is returned.
        return null;
    }
}
