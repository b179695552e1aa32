/*
 * Answers the sequence 2 Clubs, 2 Diamonds, 2 Strain, then 3 Hearts or 3 Diamonds by responder,
 * once the opener's third bid has order 2. The hand is valued against that third bid, and with at
 * least 4 evaluated points the reply raises its strain to the four level; with fewer the result is
 * null.
 */
package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class FourLevelJumpConvention
        extends ThirdBidByResponder {

    public FourLevelJumpConvention(Auction a, Hand h) {
        super(a, h);
    }

    @Override
    protected boolean isApplicable() {
        // Every test must pass, including the responder rebid being at level 3 in Hearts or
        // Diamonds.
        if (super.isApplicable()
                && Intrinsics.areEqual(getOpeningBid().getSuit(), Clubs.Companion.getInstance())
                && getOpeningBid().getLevel() == 2
                && Intrinsics.areEqual(getFirstResponse().getSuit(), Diamonds.Companion.getInstance())
                && getFirstResponse().getLevel() == 2
                && Intrinsics.areEqual(getOpenerRebid().getSuit(), Strain.Companion.getInstance())
                && getOpenerRebid().getLevel() == 2
                && (Intrinsics.areEqual(getResponderRebid().getSuit(), Hearts.Companion.getInstance())
                || Intrinsics.areEqual(getResponderRebid().getSuit(), Diamonds.Companion.getInstance()))
                && getResponderRebid().getLevel() == 3
                && getOpenerThirdBid().getOrder() == 2) {
            return true;
        }
        return false;
    }

    @Override
    protected Bid buildAction() {
        // Valued with the opener's third bid as trump reference, so fit with that strain counts
        // toward the 4-point floor.
        HandEvaluator evaluator = new TrumpHandEvaluator(getHand(), getOpenerThirdBid());
        Bid b = null;

        if (evaluator.getEvaluatedPoints() >= 4) {
            b = new Bid(4, getOpenerThirdBid().getSuit(), 3);
        }

        return b;
    }
}
