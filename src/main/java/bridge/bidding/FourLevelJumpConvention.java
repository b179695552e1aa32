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
        if (super.isApplicable()
                && Intrinsics.areEqual(getFirstBid().getSuit(), Clubs.Companion.getInstance())
                && getFirstBid().getLevel() == 2
                && Intrinsics.areEqual(getThirdBid().getSuit(), Diamonds.Companion.getInstance())
                && getThirdBid().getLevel() == 2
                && Intrinsics.areEqual(getFourthBid().getSuit(), Strain.Companion.getInstance())
                && getFourthBid().getLevel() == 2
                && (Intrinsics.areEqual(getSecondBid().getSuit(), Hearts.Companion.getInstance())
                || Intrinsics.areEqual(getSecondBid().getSuit(), Diamonds.Companion.getInstance()))
                && getSecondBid().getLevel() == 3
                && getLastBid().getOrder() == 2) {
            return true;
        }
        return false;
    }

    @Override
    protected Bid buildAction() {
        HandEvaluator hh = new TrumpHandEvaluator(getHand(), getLastBid());
        Bid b = null;

        if (hh.getEvaluatedPoints() >= 4) {
            b = new Bid(4, getLastBid().getSuit(), 3);
        }

        return b;
    }
}
