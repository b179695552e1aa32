/*
 * Picks opener's rebid after a two-level clubs opening and partner's suit response other than 2♦.
 * A first pass over HCP sets a Strain-instance bid: level 3 for 22–23 HCP and level 4 for 24 or
 * more. Three-card support for partner's suit then overrides it with a raise. Without support, a
 * six-card side suit from findSixCardSuit overrides it at the lowest valid level.
 */
package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import java.util.Objects;

// Rebid after the bidder's own 2♣ opening and partner's suit response other than 2♦.

public final class RunStepRule extends AbstractRebidRule
{
    public RunStepRule(Auction a, Hand h)
    {
        super(a, h);
    }

    private int lowestLevel(Suit suit)
    {
        // Tries partner's response level first and goes one level higher when the auction rejects
        // that bid. The result is therefore never more than one above the response level.
        if(getAuction().isValidBid(new Bid(getPartnerResponse().getLevel(), suit,1)))
            return getPartnerResponse().getLevel();
        else
            return getPartnerResponse().getLevel()+1;
    }

    private Suit findSixCardSuit()
    {
        // First suit of six or more cards other than partner's

        for(var s:Suit.Companion.getAll())
            if(getHand().countInSuit(s)>=6&&
                    !s.equals(getPartnerResponse().getSuit()))
                return s;

        // Null when no suit other than partner's reaches six cards; buildAction then keeps the
        // HCP-based bid.
        return null;
    }

    private boolean isTwoDiamonds(Bid b)
    {
        // Whether the bid is 2♦
        return b.getLevel()==2&&
                Objects.equals(b.getSuit(), Diamonds.Companion.getInstance());
    }

    /**
     * The && chain tests hasSuit before the response's strain is read, so a response without a
     * suit fails here.
     */
    @Override
    protected boolean isApplicable()
    {
                                                                                //للتأكد من صحة المزايدة
        if(super.isApplicable()&&
                getOpeningBid().getLevel()==2&&
                Objects.equals(getOpeningBid().getSuit(), Clubs.Companion.getInstance())&&

                getPartnerResponse().hasSuit()&&
                getPartnerResponse().getSuit().isSuit()&&
                !isTwoDiamonds(getPartnerResponse()))
            return true;
        else
            return false;
    }

    @Override
    protected Bid buildAction()
    {
                                                                                //توفير التقييم, والهدف منه الحصول على القيم اليدوية
        var evaluator=new TrumpHandEvaluator(getHand(),getPartnerResponse());

        Bid bid=null;
        // With 21 HCP or fewer neither branch fires, so bid stays null unless a later step sets
        // it.
        if(evaluator.getHighCardPoints() >= 22 && evaluator.getHighCardPoints() <= 23)
            bid=(new Bid(3, Strain.Companion.getInstance(),3));
        else
            if(evaluator.getHighCardPoints() >= 24)
                bid=(new Bid(4, Strain.Companion.getInstance(),4));


                                                                                //Support for partner's suit
        if(getHand().countInSuit(getPartnerResponse().getSuit().getSuit())>=3)
        {
            // With support, 22–23 HCP raises a major to four and a minor to five. 24 or more gives
            // the four-level Strain-instance bid, matching the first pass. Below 22 HCP bid is
            // left as it was.
            if(evaluator.getHighCardPoints() >= 22 && evaluator.getHighCardPoints() <= 23)
                if(getPartnerResponse().getSuit().isMajor())
                    bid=(new Bid(4, getPartnerResponse().getSuit(),3));
                else
                    if(getPartnerResponse().getSuit().isMinor())
                        bid=(new Bid(5, getPartnerResponse().getSuit(),3));

            if(evaluator.getHighCardPoints() >= 24)
                bid=(new Bid(4, Strain.Companion.getInstance(),4));
        }
        else
            if(findSixCardSuit()!=null)
            {
                // This replaces any HCP-based bid. For example, 22 HCP, a doubleton in partner's
                // suit and six spades produce a spade bid instead of the three-level
                // Strain-instance bid.
                bid=(new Bid(lowestLevel(findSixCardSuit()), findSixCardSuit(),1) );
            }

        return bid;
    }
}
