package bridge.bidding;

import bidding.Strain;
import bidding.SuitHolding;
import bidding2.Auction;
import bidding2.Bid;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class SupportRule2 extends AbstractResponseRule {
    public SupportRule2(Auction a, Hand h) {
        super(a, h);
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(h, "h");
    }

    private final boolean isNewSuit() {
        return !Intrinsics.areEqual(getOpeningBid().getSuit(), getPartnerBid().getSuit()) && !Intrinsics.areEqual(getOpeningBid().getSuit(), getRightBid().getSuit());
    }

    private final boolean isSupportSuit() {
        return Intrinsics.areEqual(getOpeningBid().getSuit(), getRightBid().getSuit()) && getOpeningBid().getLevel() == 3;
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable()
                && this.getPartnerBid().isOneLevelBid()
                && this.getRightBid().isOneLevelBid()
                && !Intrinsics.areEqual(getRightBid().getSuit(), getPartnerBid().getSuit())
                && getLeftBid().getLevel() == 2;
    }

    @Override
    protected Bid buildAction() {
        Bid bid = null;
        if (this.isNewSuit()) {
            bid = new Bid(getOpeningBid().getLevel(), Strain.Companion.getInstance(), 0);
        } else if (this.isSupportSuit()) {
            bid = new Bid(3,Strain.Companion.getInstance(), 0);
            SuitHolding suit = getRightBid().getSuit();
            Intrinsics.checkNotNull(suit);
            if (suit.isMajor()) {
                Hand hand = getHand();
                SuitHolding rightBidSuit = getRightBid().getSuit();
                Intrinsics.checkNotNull(rightBidSuit);
                if (hand.countInSuit(rightBidSuit.getSuit()) >= 2) {
                    bid = new Bid(4, getRightBid().getSuit(), 3);
                }
            }
        }
        return bid;
    }
}
