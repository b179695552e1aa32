/*
 * Picks the opener's rebid after a one-level opening that partner raised in the same suit. Points
 * are evaluated with partner's raise as the trump context, and the response level selects the
 * table. After a two-level raise, 16–18 jumps to the three level and 19 or more bids game; after a
 * three-level raise, 15–18 bids game and 19 or more bids 4NT. Any other response level, or fewer
 * points, returns null.
 */
package bridge.bidding;

import bidding.Strain;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import bidding2.Auction;
import java.util.Objects;

// Raises when partner's response repeats the opened one-level suit
public final class ReverseConvention extends AbstractRebidRule {
    public ReverseConvention(Auction a, Hand h) {
        super(a, h);
    }

    @Override
    protected boolean isApplicable() {
        // hasSuit is checked before the suits are compared.
        return super.isApplicable()
                && getOpeningBid().isOneLevelBid()
                && getPartnerResponse().hasSuit() == true
                && Objects.equals(getOpeningBid().getSuit(), getPartnerResponse().getSuit());
    }

    @Override
    protected Bid buildAction() {
        Bid bid = null;
        // The evaluator is keyed to partner's raise, so the agreed suit counts as trump.
        HandEvaluator evaluator = new TrumpHandEvaluator(getHand(), getPartnerResponse());
        //2-level strategy's:
        if(getPartnerResponse().getLevel() == 2){
            // 1. Jump to 3-level values between 16 and 18pts (2opc)
            if(evaluator.getEvaluatedPoints() >= 16 && evaluator.getEvaluatedPoints() <= 18)
                bid = new Bid(3, getOpeningBid().getSuit(), 2);
            // 2. 19+ points.(3op)
            else if(evaluator.getEvaluatedPoints() >= 19){
                // Game is four of a major or five of a minor; a strain that is neither leaves the
                // bid null.
                if(getOpeningBid().getSuit().isMajor())
                    bid = new Bid(4, getOpeningBid().getSuit(), 3);
                else if(getOpeningBid().getSuit().isMinor())
                    bid = new Bid(5, getOpeningBid().getSuit(), 3);
            }
        }
        //3-level strategy's:
        if(getPartnerResponse().getLevel() == 3){
            // 1. Jump to game with values between 15 and 18 points (3op)
            if(evaluator.getEvaluatedPoints() >= 15 && evaluator.getEvaluatedPoints() <= 18){
                if(getOpeningBid().getSuit().isMajor())
                    bid = new Bid(4, getOpeningBid().getSuit(), 3);
                else if(getOpeningBid().getSuit().isMinor())
                    bid = new Bid(5, getOpeningBid().getSuit(), 3);
            }
            // 2. Jump into 4NT with 19+ points (4op)
            else if(evaluator.getEvaluatedPoints() >= 19){
                // 19 or more points after a three-level raise bid 4NT instead of game.
                bid = new Bid(4, Strain.Companion.getInstance(), 4);
            }

        }
        // Null when neither level matched or the points fell short.
        return bid;
    }
}
