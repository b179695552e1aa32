/*
 * Ends a slam sequence by bidding 6 Strain. It applies only when responder raised a one-level
 * opening to the three level in the same suit, then bid 4 Strain and later 5 Strain, and the
 * opener's fourth bid is in a strain other than the opening suit. All of this history comes from
 * MultiBidContext.isApplicable, and the reply is fixed once the checks pass.
 */
package bridge.bidding;

import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class SixLevelJumpConvention
        extends MultiBidContext {

    public SixLevelJumpConvention(Auction a, Hand h) {
        super(a, h);
    }

    @Override
    protected boolean isApplicable() {
        // Each later responder bid is checked for a suit before its level and strain are read.
        if (super.isApplicable()
                && getOpeningBid().isOneLevelBid()
                && getFirstResponse().hasSuit()
                && Intrinsics.areEqual(getFirstResponse().getSuit(), getOpeningBid().getSuit())
                && getFirstResponse().getLevel() == 3
                && getResponderRebid().hasSuit()
                && getResponderRebid().getLevel() == 4
                && Intrinsics.areEqual(getResponderRebid().getSuit(), Strain.Companion.getInstance())
                && getResponderThirdBid().hasSuit()
                && getResponderThirdBid().getLevel() == 5
                && Intrinsics.areEqual(getResponderThirdBid().getSuit(), Strain.Companion.getInstance())
                && !Intrinsics.areEqual(getOpenerFourthBid().getSuit(), getOpeningBid().getSuit())) {
            return true;
        }
        return false;
    }

    @Override
    protected Bid buildAction() {
        return new Bid(6, Strain.Companion.getInstance(), 0);
    }
}
