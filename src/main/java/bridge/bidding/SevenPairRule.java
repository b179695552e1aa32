/*
 * Answers partner's three-level opening in the Strain instance. A HCP-based bid is set first. It
 * is replaced when the hand is unbalanced with four cards in the longer major, when it holds a
 * major of five or more cards, or when it holds a six-card minor with 4–7 evaluated points. The
 * longer major and longer minor come from the two pick helpers.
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
import bidding2.HandEvaluator;
import solrerix.Hand;
import java.util.Objects;

// Reply to a 3NT bid, chosen from HCP and the lengths of the longer major and longer minor.

public final class SevenPairRule extends OpeningBidContext
{

    /**
     * Built once in the constructor from the hand alone, with no trump bid, and reused by
     * buildAction.
     */
    private final HandEvaluator evaluator;

    public SevenPairRule(Auction a, Hand h)
    {
        super(a, h);
        evaluator = new HandEvaluator(getHand());
    }

    private Suit pickLongerMajor()
    {
        // Longer major; spades on a tie

        Suit select=Spades.Companion.getInstance();

        if(getHand().countInSuit(Spades.Companion.getInstance()) <
                getHand().countInSuit(Hearts.Companion.getInstance()))
            select = Hearts.Companion.getInstance();

        return select;
    }

    private Suit pickLongerMinor()
    {
        // Longer minor; diamonds on a tie

        Suit select=Diamonds.Companion.getInstance();

        if(getHand().countInSuit(Diamonds.Companion.getInstance()) <
                getHand().countInSuit(Clubs.Companion.getInstance()))
            select = Clubs.Companion.getInstance();

        return select;
    }

    @Override
    protected boolean isApplicable()
    {
                                                                                //للتأكد من صحة المزايدة
        if(!super.isApplicable()) return false;

        // Partner's opening must match both level 3 and the Strain instance.
        if(getPartnerOpening().getLevel()==3&&
                Objects.equals(getPartnerOpening().getSuit(), Strain.Companion.getInstance()))
            return true;

        return false;
    }

    @Override
    protected Bid buildAction()
    {
        // Example: five hearts and three spades make major hearts, and the five-card branch bids
        // 4♦. Five spades instead gives 4♥.
        var major=pickLongerMajor();
        var minor=pickLongerMinor();

        Bid bid=null;
        // Below 6 HCP neither branch fires, and bid stays null unless a suit-based reply follows.
        if (evaluator.getHighCardPoints() >= 6 &&
                evaluator.getHighCardPoints() <= 7)
            bid=new Bid(4, Strain.Companion.getInstance(),0);
        else
            if(evaluator.getHighCardPoints() >= 8)
                bid = new Bid(4, Clubs.Companion.getInstance(),4);


        // Suit-based replies replace the HCP-based one
        if (getHand().countInSuit(major)==4&&getHand().isUnbalanced())
            bid=new Bid(4, Clubs.Companion.getInstance(),1);
        else
            if(getHand().countInSuit(major)>=5)
                bid= major.equals(Hearts.Companion.getInstance())?
                        new Bid(4, Diamonds.Companion.getInstance(),1) :
                        new Bid(4, Hearts.Companion.getInstance(),1);
            else
                if(getHand().countInSuit(minor)>=6&&
                        evaluator.getEvaluatedPoints() >= 4 &&
                            evaluator.getEvaluatedPoints() <= 7)
                    bid=new Bid(5, minor,3);


        // The suit-based replies are checked in this order: unbalanced four-card major, then
        // five-card major, then six-card minor. The minor reply tests evaluated points, not HCP. A
        // hand matching none of them keeps the HCP-based bid or null.
        return bid;
    }
}
