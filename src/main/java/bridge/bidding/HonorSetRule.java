/*
 * Gives a four-level ace-count reply when partner rebids clubs after this pattern: own opening and
 * own rebid in the Strain instance, with partner's response in diamonds or hearts. isApplicable
 * checks that five-bid pattern after the base check. buildAction maps countAces onto one of four
 * four-level bids.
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

        // The clubs rebid must have both order 4 and level 4. A clubs rebid at any other level or
        // order leaves the rule inapplicable.
        if(Objects.equals(getOwnOpening().getSuit(), Strain.Companion.getInstance())&&

                (Objects.equals(getPartnerResponse().getSuit(), Diamonds.Companion.getInstance())||
                Objects.equals(getPartnerResponse().getSuit(), Hearts.Companion.getInstance()))&&

                Objects.equals(getOwnRebid().getSuit(), Strain.Companion.getInstance())&&

                Objects.equals(getPartnerRebid().getSuit(), Clubs.Companion.getInstance())&&

                getPartnerRebid().getOrder()==4&&
                getPartnerRebid().getLevel()==4)
            return true;

        return false;
    }

    @Override
    protected Bid buildAction()
    {


        // A count of 0 and a count of 4 both stop at this first test, so they share 4♦. The later
        // tests only ever see counts of 1 to 3.
        if(getHand().countAces()==0||getHand().countAces()==4)
            return new Bid(4, Diamonds.Companion.getInstance(),0);

        if(getHand().countAces()==1)
            return new Bid(4, Hearts.Companion.getInstance(),0);

        if(getHand().countAces()==2)
            return new Bid(4, Spades.Companion.getInstance(),0);

        if(getHand().countAces()==3)
            return new Bid(4, Strain.Companion.getInstance(),0);

        // Any count outside 0–4 yields null, meaning no bid.
        return null;
    }
}
