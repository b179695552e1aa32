/*
 * Places a slam for opener after a one-level opening, responder's three-level raise of that
 * strain, opener's four- and five-level asks in the Strain instance, and responder's suit answer.
 * countPartnershipKings combines that answer with the kings in hand. A total of 3 gives six of the
 * opening strain: a pass if responder already bid exactly that, or the six-level Strain-instance
 * bid when six of the strain is neither valid nor the answer. A total of 4 gives seven of the
 * opening strain.
 */
package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.PassBid;
import solrerix.Hand;
import java.util.Objects;

// Small or grand slam in the agreed suit (six notrump if the answer to 5NT went past six of it),
// decided from the count shown by the answer to 5NT.

public final class TripletChainRule extends BiddingRuleBase
{
    public TripletChainRule(Auction a, Hand h)
    {
        super(a, h);
    }

    private int countPartnershipKings()
    {
        var count=getHand().countKings();
        // Clubs means zero or four: with no kings in hand it counts as 4, otherwise the hand's own
        // kings stand alone. Diamonds, hearts and spades add 1, 2 and 3, so two kings plus a
        // diamonds answer totals 3.
        if(Objects.equals(getResponderThirdBid().getSuit(), Clubs.Companion.getInstance()))
            if(getHand().countKings()==0)count=4;
            else count=getHand().countKings();
        else if(Objects.equals(getResponderThirdBid().getSuit(), Diamonds.Companion.getInstance()))
            count+=1;
        else if(Objects.equals(getResponderThirdBid().getSuit(), Hearts.Companion.getInstance()))
            count+=2;
        else if(Objects.equals(getResponderThirdBid().getSuit(), Spades.Companion.getInstance()))
            count+=3;

        return count;
    }

    private Suit firstSuitOtherThanOpening()
    {
        for(var s :Suit.Companion.getAll())
            if(!s.equals(getOpeningBid().getSuit()))
                return s;

        return null;
    }

    @Override
    protected boolean isApplicable()
    {

        if(!super.isApplicable())return false;

        // The level checks fix the sequence: response at 3, opener's rebid at 4, opener's third
        // bid at 5. Responder's third bid must be a suit so that the king decoding applies.
        if(getOpeningBid().isOneLevelBid()&&
                Objects.equals(getFirstResponse().getSuit(), getOpeningBid().getSuit())&&
                getFirstResponse().getLevel()==3&&

                Objects.equals(getOpenerRebid().getSuit(), Strain.Companion.getInstance())&&
                getOpenerRebid().getLevel()==4&&

                Objects.equals(getOpenerThirdBid().getSuit(), Strain.Companion.getInstance())&&
                getOpenerThirdBid().getLevel()==5&&

                getResponderThirdBid().getSuit().isSuit())
        {
            return true;
        }

        return false;
    }

    @Override
    protected Bid buildAction()
    {
                                                                                //إذا كان العدد ثلاثة وصحه العطاء
        if(countPartnershipKings()==3)
            if(getAuction().isValidBid(new Bid(6, getOpeningBid().getSuit(),0))||getResponderThirdBid().equals(new Bid(6, getOpeningBid().getSuit(),0)))
            {
                // Reached when six of the opening strain is valid or was responder's own answer.
                // In the latter case opener passes instead of repeating it.
                Bid bid=new Bid(6, getOpeningBid().getSuit(),0);

                if(getResponderThirdBid().equals(new Bid(6, getOpeningBid().getSuit(),0)))
                    bid=new PassBid();

                return bid;

            }
            else
                return new Bid(6, Strain.Companion.getInstance(), 0);
                                                                                //إذا اربعة
        if(countPartnershipKings()==4) return new Bid(7, getOpeningBid().getSuit(),0);

        // Totals other than 3 and 4, such as 2, return null.
        return null;
    }
}
