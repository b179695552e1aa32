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
        if (super.isApplicable()
                && getOwnBidThreeBack().isOneLevelBid()
                && getOpponentBidThreeBack().hasSuit()
                && Intrinsics.areEqual(getOpponentBidThreeBack().getSuit(), getOwnBidThreeBack().getSuit())
                && getOpponentBidThreeBack().getLevel() == 3
                && getOpponentBidTwoBack().hasSuit()
                && getOpponentBidTwoBack().getLevel() == 4
                && Intrinsics.areEqual(getOpponentBidTwoBack().getSuit(), Strain.Companion.getInstance())
                && getOpponentBidOneBack().hasSuit()
                && getOpponentBidOneBack().getLevel() == 5
                && Intrinsics.areEqual(getOpponentBidOneBack().getSuit(), Strain.Companion.getInstance())
                && !Intrinsics.areEqual(getLastBid().getSuit(), getOwnBidThreeBack().getSuit())) {
            return true;
        }
        return false;
    }

    @Override
    protected Bid buildAction() {
        Bid b = new Bid(6, Strain.Companion.getInstance(), 0);
        return b;
    }
}
