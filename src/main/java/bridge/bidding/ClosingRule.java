package bridge.bidding;

import bidding.Clubs;
import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator2;
import solrerix.Hand;
import java.util.Objects;

// After own notrump opening and partner's club response: five of partner's rebid minor with enough points,
// or 3NT with exactly 17 HCP.

public final class ClosingRule extends AbstractResponseRule
{
    public ClosingRule(Auction a, Hand h)
    {
        super(a, h);
    }

    @Override
    protected boolean isApplicable()
    {
                                                                                //للتأكد من صحة المزايدة
        if(!super.isApplicable()) return false;

        if(Objects.equals(getOwnOpening().getSuit(), Strain.notrump.value())&&
        Objects.equals(getPartnerResponse().getSuit(), Clubs.constants.value())&&
        getPartnerRebid().getOrder()==2)
                return true;

        return false;
    }

    @Override
    protected Bid buildAction()
    {
                                                                                //توفير التقييم, والهدف منه الحصول على القيم اليدوية
        var evaluator=new HandEvaluator2(getHand(),getPartnerRebid());

        if(getPartnerRebid().getSuit().isMinor())
        {
            if(getOwnOpening().getLevel()==1&&
            evaluator.getEvaluatedPoints() >= 18)
                return new Bid(5, getPartnerRebid().getSuit(),3);
            else
                if(getOwnOpening().getLevel()==2&&
                    evaluator.getEvaluatedPoints() >= 25)
                    return new Bid(5, getPartnerRebid().getSuit(),3);
        }
        else
            if(getPartnerRebid().getSuit().isNotrump()&&
                    evaluator.getHighCardPoints()==17)
                return new Bid(3, Strain.notrump.value(),3);

        return null;
    }
}
