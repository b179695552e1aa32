/*
 * Gives this hand's next bid after partner opened at level 3 in the Strain instance and the
 * response was four diamonds or four hearts. The applicability test reads only the opening and the
 * response. buildAction instead reads partner's rebid and evaluates the hand against it.
 */
package bridge.bidding;

import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import java.util.Objects;

// After partner's 3NT opening and a 4♦/4♥ response: 4NT over a major with 8+ points,
// 6NT or 7NT over a notrump bid depending on HCP.

public final class TripletPlusRule extends AbstractAuctionRule
{
    public TripletPlusRule(Auction a, Hand h)
    {
        super(a, h);
    }

    @Override
    protected boolean isApplicable()
    {
                                                                                //للتأكد من صحة المزايدة
        if(!super.isApplicable()) return false;

        // The response must be exactly level 4; diamonds or hearts at any other level reject the
        // rule.
        if(getOpeningBid().getLevel()==3&&
                Objects.equals(getOpeningBid().getSuit(), Strain.Companion.getInstance())&&

                getResponseBid().getLevel()==4&&
                (Objects.equals(getResponseBid().getSuit(), Diamonds.Companion.getInstance())||
                        Objects.equals(getResponseBid().getSuit(), Hearts.Companion.getInstance())))
            return true;
        else
            return false;
    }

    @Override
    protected Bid buildAction()
    {
                                                                                //توفير التقييم, والهدف منه الحصول على القيم اليدوية
        var evaluate=new TrumpHandEvaluator(getHand(),getPartnerRebid());

        // Branches are tested in order. First, a hearts or spades rebid with 8+ evaluated points.
        // Then a Strain-instance rebid, banded by HCP: 8–11 gives six and 12 or more gives seven.
        // Example: a Strain-instance rebid with 10 HCP gives the six-level bid.
        if((Objects.equals(getPartnerRebid().getSuit(), Hearts.Companion.getInstance())||
                Objects.equals(getPartnerRebid().getSuit(), Spades.Companion.getInstance()))&&
                evaluate.getEvaluatedPoints() >= 8)
            return new Bid(4, Strain.Companion.getInstance(),4);
        else
                if ((Objects.equals(getPartnerRebid().getSuit(), Strain.Companion.getInstance()))&&
                        evaluate.getHighCardPoints() >= 8 && evaluate.getHighCardPoints() <= 11)
                    return new Bid(6, Strain.Companion.getInstance(),0);
        else
            if((Objects.equals(getPartnerRebid().getSuit(), Strain.Companion.getInstance()))&&
                    evaluate.getHighCardPoints() >= 12)
                return new Bid(7, Strain.Companion.getInstance(),0);

        // Null for a clubs or diamonds rebid, a major rebid with under 8 evaluated points, or a
        // Strain-instance rebid with under 8 HCP.
        return null;
    }
}
