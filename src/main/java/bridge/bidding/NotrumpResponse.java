/*
 * Chooses the opener's rebid after a 2 clubs opening and a 2 diamonds response. Balanced hands bid
 * notrump at a level set by high card points. Unbalanced hands name their longest suit when it has
 * four or more cards, at the two level for a major and the three level for a minor; anything else
 * returns null.
 */
package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import solrerix.Hand;
import java.util.Objects;

// Applies after the bidder's own 2 clubs opening and partner's 2 diamonds response
public final class NotrumpResponse extends AbstractRebidRule {

    public NotrumpResponse(Auction a, Hand h) {
        super(a, h);
    }

    @Override
    protected boolean isApplicable() {
        // hasSuit is checked before the response's level and suit are compared.
        return super.isApplicable()
                && getOpeningBid().getLevel() == 2
                && Objects.equals(getOpeningBid().getSuit(), Clubs.Companion.getInstance())
                && getPartnerResponse().hasSuit()
                && getPartnerResponse().getLevel() == 2
                && Objects.equals(getPartnerResponse().getSuit(), Diamonds.Companion.getInstance());
    }

    @Override
    protected Bid buildAction() {
        Bid bid = null;
        // A plain HandEvaluator is used because no trump strain has been agreed.
        HandEvaluator evaluator = new HandEvaluator(getHand());
        if(evaluator.isBalanced()) {
            // The bands join without gaps, so every balanced hand gets a bid: 22 HCP gives 2NT, 28
            // gives 3NT, 32 gives 4NT, 34 gives 6NT and 37 or more gives 7NT.
            if(evaluator.getHighCardPoints() <= 25)
                bid = new Bid(2, Strain.Companion.getInstance(), 2);
            else if(evaluator.getHighCardPoints() >= 26 && evaluator.getHighCardPoints() <= 30)
                bid = new Bid(3, Strain.Companion.getInstance(), 3);
            else if(evaluator.getHighCardPoints() >= 31 && evaluator.getHighCardPoints() <= 32)
                bid = new Bid(4, Strain.Companion.getInstance(), 4);
            else if(evaluator.getHighCardPoints() >= 33 && evaluator.getHighCardPoints() <= 36)
                bid = new Bid(6, Strain.Companion.getInstance(), 0);
            else if(evaluator.getHighCardPoints() >= 37)
                bid = new Bid(7, Strain.Companion.getInstance(), 0);
        }
        else{
            // A longest suit under four cards leaves the bid null.
            if(getHand().getLongestSuitLength() >= 4){
                // A strain that is neither major nor minor also leaves the bid null.
                if(getHand().getLongestSuit().isMajor())
                    bid = new Bid(2, getHand().getLongestSuit(), 1);
                else if(getHand().getLongestSuit().isMinor())
                    bid = new Bid(3, getHand().getLongestSuit(), 1);
            }
        }
        // Null when no band or suit case applied.
        return bid;
    }
}
