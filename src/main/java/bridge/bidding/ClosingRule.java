/*
 * Chooses opener's closing bid after an opening in the Strain instance, a clubs response from
 * partner and a rebid from partner with order 2. A minor-suit rebid is raised to five when the
 * trump-based evaluation reaches the threshold for the opening level. A rebid in the Strain
 * instance gets the three-level bid only at exactly 17 HCP.
 */
package bridge.bidding;

import bidding.Clubs;
import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.TrumpHandEvaluator;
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

        // The third condition reads getOrder on partner's rebid, not its level, and only order 2
        // passes.
        if(Objects.equals(getOwnOpening().getSuit(), Strain.Companion.getInstance())&&
        Objects.equals(getPartnerResponse().getSuit(), Clubs.Companion.getInstance())&&
        getPartnerRebid().getOrder()==2)
                return true;

        return false;
    }

    @Override
    protected Bid buildAction()
    {
                                                                                //توفير التقييم, والهدف منه الحصول على القيم اليدوية
        var evaluator=new TrumpHandEvaluator(getHand(),getPartnerRebid());

        if(getPartnerRebid().getSuit().isMinor())
        {
            // The threshold depends on the opening level: level 1 needs 18 evaluated points and
            // level 2 needs 25. For example, a level-2 opening with 20 points matches neither
            // branch and ends at null.
            if(getOwnOpening().getLevel()==1&&
            evaluator.getEvaluatedPoints() >= 18)
                return new Bid(5, getPartnerRebid().getSuit(),3);
            else
                if(getOwnOpening().getLevel()==2&&
                    evaluator.getEvaluatedPoints() >= 25)
                    return new Bid(5, getPartnerRebid().getSuit(),3);
        }
        else
            if(getPartnerRebid().getSuit().isNoTrump()&&
                    evaluator.getHighCardPoints()==17)
                return new Bid(3, Strain.Companion.getInstance(),3);

        // Null covers every unmatched case, such as a rebid that is neither a minor nor the Strain
        // instance, or 16 or 18 HCP over the Strain instance.
        return null;
    }
}
