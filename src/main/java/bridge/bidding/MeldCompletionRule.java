/*
 * Decides whether opener bids a small or a grand slam. The auction must run: one-level suit
 * opening, jump-shift response, opener's four- and five-level asks in the Strain instance, then
 * responder's suit answer to the second ask. countPartnershipKings adds the number that answer
 * shows to the kings in hand; a total of 3 leads to a six-level bid and a total of 4 to a
 * seven-level bid. The trump is the response suit with three-card support, else the opening suit
 * with six cards, else the Strain instance.
 */
package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.PassBid;
import solrerix.Hand;
import java.util.Objects;

// Small or grand slam after the 4NT/5NT asks, placed in the response suit, the opening suit or notrump.

public final class MeldCompletionRule extends BiddingRuleBase
{
    public MeldCompletionRule(Auction a, Hand h)
    {
        super(a, h);
    }

    private int countPartnershipKings()
    {
        var count=getHand().countKings();
        // A clubs answer is read as zero or four: with no kings in hand the total becomes 4,
        // otherwise it stays at the hand's own count. Diamonds, hearts and spades add 1, 2 and 3,
        // so one king plus a hearts answer totals 3. Any other strain leaves the hand's count
        // unchanged.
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

    private boolean isJumpShiftResponse()
    {
        // Whether the response ranks above two of the opening bid's strain, i.e. is a jump shift

        return getFirstResponse().outranks(new Bid(2, getOpeningBid().getSuit(),0));
    }

    @Override
    protected boolean isApplicable()
    {
                                                                                //للتأكد من صحة المزايدة
        if(!super.isApplicable()) return false;

        // Opener's third bid must be level 5 with order 5. Responder's third bid must be a suit,
        // because countPartnershipKings decodes only suits.
        if(getOpeningBid().isOneLevelBid()&&
                getFirstResponse().getSuit().isSuit()&&
                !getFirstResponse().getSuit().equals(getOpeningBid().getSuit())&&

                isJumpShiftResponse()&&

                Objects.equals(getOpenerRebid().getSuit(), Strain.Companion.getInstance())&&
                getOpenerRebid().getLevel()==4&&

                Objects.equals(getOpenerThirdBid().getSuit(), Strain.Companion.getInstance())&&
                getOpenerThirdBid().getLevel()==5&&
                getOpenerThirdBid().getOrder()==5&&

                getResponderThirdBid().getSuit().isSuit())
        {
            return true;
        }

        return false;
    }

    @Override
    protected Bid buildAction()
    {

        // bid starts as null, so a total other than 3 or 4 returns null.
        Bid bid=null;
                                                                                //إذا كان العدد ثلاثة
        if(countPartnershipKings()==3)
        {
            bid=new Bid(6, Strain.Companion.getInstance(),0);

            // Three cards in the response suit take priority over six in the opening suit.
            // getSuit() turns the strain into the argument that countInSuit takes.
            if(getHand().countInSuit(getFirstResponse().getSuit().getSuit())>=3)
            {
                bid=new Bid(6, getFirstResponse().getSuit(),0);

                // If responder's answer already equals six of the chosen suit, a PassBid replaces
                // the repeated bid.
                if(getResponderThirdBid().equals(new Bid(6, getFirstResponse().getSuit(),0)))
                    bid=new PassBid();
            }
            else
                if(getHand().countInSuit(getOpeningBid().getSuit().getSuit())>=6)
                {
                    bid=new Bid(6, getOpeningBid().getSuit(),0);

                    // The same pass substitution applies when the opening suit is chosen.
                    if(getResponderThirdBid().equals(new Bid(6, getOpeningBid().getSuit(),0)))
                        bid=new PassBid();
                }

        }
        else
                                                                                //وإذا كان العدد اربعة
            if(countPartnershipKings()==4)
            {

                // Trump is chosen as in the six-level case, but with no pass substitution.
                bid=new Bid(7, Strain.Companion.getInstance(),0);

                if(getHand().countInSuit(getFirstResponse().getSuit().getSuit())>=3)
                    bid=new Bid(7, getFirstResponse().getSuit(),0);
                else
                    if(getHand().countInSuit(getOpeningBid().getSuit().getSuit())>=6)
                        bid=new Bid(7, getOpeningBid().getSuit(),0);

            }


        // Returns the last assignment: the Strain-instance default, a suit bid, a PassBid, or
        // null.
        return bid;
    }
}
