/*
 * Answers partner's four-level ask with an ace-count bid at the five level. isApplicable first
 * defers to the base rule, then requires own opening and partner's rebid to be in the Strain
 * instance, with the rebid at level four. buildAction then maps countAces onto one five-level
 * suit.
 */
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

// Ace-count answer at the five level: 5♣ = 0 or 4 aces, 5♦ = 1, 5♥ = 2, 5♠ = 3.

public final class CloseHonorRule extends AbstractResponseRule
{
    public CloseHonorRule(Auction a, Hand h)
    {
        super(a, h);
    }

    @Override
    protected boolean isApplicable()
    {
                                                                                //للتأكد من صحة المزايدة
        if(!super.isApplicable()) return false;

        // Objects.equals makes a null suit compare unequal instead of throwing. A strain other
        // than the Strain instance, or a rebid at any level but four, rejects the rule.
        if(Objects.equals(getOwnOpening().getSuit(), Strain.Companion.getInstance())&&
                Objects.equals(getPartnerRebid().getSuit(), Strain.Companion.getInstance())&&
                getPartnerRebid().getLevel()==4)
            return true;
        else
            return false;
    }

    @Override
    protected Bid buildAction()
    {

        if(getHand().countAces()==0||getHand().countAces()==4)
            return new Bid(5, Clubs.Companion.getInstance(),0);

        if(getHand().countAces()==1)
            return new Bid(5, Diamonds.Companion.getInstance(),0);
        else
            if(getHand().countAces()==2)
                return new Bid(5, Hearts.Companion.getInstance(),0);
        else
                if(getHand().countAces()==3)
                    return new Bid(5, Spades.Companion.getInstance(),0);


        // Reached only when countAces returns a value outside 0–4, so null then means no bid.
        return null;
    }
}
