/*
 * Chooses a response to partner's one-level overcall once the trump-based evaluation reaches 8
 * points. buildAction tries three paths in order. First, a new five-card suit, when one is free
 * and partner's major lacks support. Second, a raise of the overcall suit with three or more
 * cards. Third, notrump by HCP if constraintsHold passes. isApplicable stores the evaluator in
 * handInfo, so buildAction must run only after isApplicable has returned true.
 */
package bridge.bidding;

import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import java.util.List;

// Response to partner's one-level overcall with 8+ evaluated points: a new five-card suit, a raise, or notrump.

public final class ThreeSideRule extends SingleBidContext
{


    /**
     * Assigned only in isApplicable, and only for a one-level overcall; it stays null until then.
     */
    private TrumpHandEvaluator handInfo;

    public ThreeSideRule(Auction a, Hand h)
    {
        super(a, h);
    }

    private Suit findUnmentionedSuit()
    {
        // First suit of five or more cards that is neither the overcall's suit
        // nor the suit bid three entries back
        List<Suit> fiveCardSuits=getHand().getSuitsWithAtLeast(5);

        // lhoSuit stays null when that entry carries no suit or its strain is not a suit; then
        // only the overcall suit is excluded.
        Suit lhoSuit=null;
        var entries=getAuction().getEntries();
        // Needs at least three auction entries, or get throws. The entry three places from the end
        // supplies the second excluded suit.
        var lhoEntry=entries.get(entries.size()-3);
        if(lhoEntry.getBid().hasSuit()&&
                lhoEntry.getBid().getSuit().isSuit())
            lhoSuit=lhoEntry.getBid().getSuit().getSuit();



        // Candidates come in the order of getSuitsWithAtLeast, and the first one not excluded
        // wins. Null returns if no suit qualifies or all qualifying suits are excluded.
        for(var suit:fiveCardSuits)
            if(suit.equals(getPartnerOvercall().getSuit())||
                    suit.equals(lhoSuit))
                continue;
            else
                return suit;

        return null;
    }

    /**
     * Returns the overcall's level when a bid in the suit at that level is valid, else one level
     * higher. For an overcall at level 1 the result is 1 or 2, never higher.
     */
    private int lowestLevelForSuit(Suit suit)
    {
                                                                                //يحدد مستوى العطاء الذي سيكون

        if(getAuction().isValidBid(new Bid(getPartnerOvercall().getLevel(), suit,0)))
            return getPartnerOvercall().getLevel();
        else
            return getPartnerOvercall().getLevel()+1;

    }

    private boolean lacksMajorSupport()
    {
        // A major with fewer than three cards held in it

        return getPartnerOvercall().getSuit().isMajor()&&
                getHand().countInSuit(getPartnerOvercall().getSuit().getSuit()) < 3;
    }

    @Override
    protected boolean isApplicable()
    {
                                                                                //للتأكد من صحة المزايدة
        if(!super.isApplicable()) return false;

        if(getPartnerOvercall().isOneLevelBid())
        {
            // Kept in the field so that buildAction reuses this same evaluation.
            handInfo=new TrumpHandEvaluator(getHand(), getPartnerOvercall());

            if(handInfo.getEvaluatedPoints() >= 8)
                return true;
        }

        return false;
    }

    /**
     * The new-suit path runs only over a major overcall. Over a minor, lacksMajorSupport is false,
     * and control goes to the raise or notrump branches.
     */
    @Override
    protected Bid buildAction()
    {
                                                                                //إذا كان هناك زوجٌ متاح
        if(findUnmentionedSuit()!=null&&
                lacksMajorSupport())
        {
            // Three point bands apply: up to 11 bids the suit at its lowest level, 12–14 jumps one
            // level, and 15 or more goes to game.
            if(handInfo.getEvaluatedPoints() <= 11)
                return new Bid(lowestLevelForSuit(findUnmentionedSuit()), findUnmentionedSuit(),0);
            else
                if(handInfo.getEvaluatedPoints() >= 12&&
                    handInfo.getEvaluatedPoints() <= 14)
                {
                    // Jumps one level above the lowest. When that reaches four for a major or five
                    // for a minor, the game bid replaces it. Example: lowest level 3 for spades
                    // makes the jump 4, so 4♠ game is used.
                    var bid=new Bid(lowestLevelForSuit(findUnmentionedSuit()) + 1, findUnmentionedSuit(),2);

                    if(findUnmentionedSuit().isMajor()&&
                    lowestLevelForSuit(findUnmentionedSuit()) + 1>=4)
                        bid= new Bid(4, findUnmentionedSuit(),3);

                    if(findUnmentionedSuit().isMinor()&&
                    lowestLevelForSuit(findUnmentionedSuit()) + 1>=5)
                        bid= new Bid(5, findUnmentionedSuit(),3);

                    return bid;
                }


            if(handInfo.getEvaluatedPoints() >= 15)
            {
                    if (findUnmentionedSuit().isMajor())
                        return new Bid(4, findUnmentionedSuit(), 3);
                    else
                        if (findUnmentionedSuit().isMinor())
                            return new Bid(5, findUnmentionedSuit(), 3);
            }
        }
        else
        {
                                                                                //Raise the overcall suit
        if(getHand().countInSuit(getPartnerOvercall().getSuit().getSuit()) >= 3)
        {
            // Raise levels are fixed and do not depend on the overcall's level: 2 for up to 11, 3
            // for 12–14, and game for 15 or more.
            if(handInfo.getEvaluatedPoints() <= 11)
                return new Bid(2, getPartnerOvercall().getSuit(),0);
            else
                if(handInfo.getEvaluatedPoints() >= 12&&
                    handInfo.getEvaluatedPoints() <= 14)
                    return new Bid(3, getPartnerOvercall().getSuit(),2);

                if(handInfo.getEvaluatedPoints() >= 15)
                    return getPartnerOvercall().getSuit().isMajor()?
                        new Bid(4, getPartnerOvercall().getSuit(),3):
                        new Bid(5, getPartnerOvercall().getSuit(),3);
        }
        else
                                                                                //Notrump replies by HCP
            if(constraintsHold())
            {
                // Notrump bands use HCP, not evaluated points. A hand with 8+ evaluated points but
                // under 8 HCP matches no band and returns null.
                if(handInfo.getHighCardPoints() >= 8&&
                handInfo.getHighCardPoints() <= 11)
                    return new Bid(1, Strain.Companion.getInstance(),0);
                else
                    if(handInfo.getHighCardPoints() >= 12&&
                    handInfo.getHighCardPoints() <= 14)
                        return new Bid(2, Strain.Companion.getInstance(),2);

                if(handInfo.getHighCardPoints() >= 15)
                    return new Bid(3, Strain.Companion.getInstance(),0);
            }
        }

        // Null when no path produced a bid, for example with under three cards in the overcall
        // suit and constraintsHold false.
        return null;
    }
}
