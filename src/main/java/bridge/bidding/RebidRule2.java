package bridge.bidding;

import bidding.SuitHolding;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class RebidRule2 extends AbstractDoubleRule {
    public RebidRule2(Auction a, Hand h) {
        super(a, h);
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(h, "h");
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable() && getOpponentRange().hasSuit() && getOpponentRange().getSuit().isSuit() && this.getOwnRange().getOrder() == 2;
    }

    @Override
    protected Bid buildAction() {

        HandEvaluator summary = new TrumpHandEvaluator(getHand(), getOwnRange());

        Bid bid = null;

        if (this.getOpponentRange().getLevel() == 1) {
            SuitHolding ownSuit = getOwnRange().getSuit();
            Intrinsics.checkNotNull(ownSuit);
            int kind = 3;
            if (ownSuit.isSuit()) {
                ownSuit = getOwnRange().getSuit();
                Intrinsics.checkNotNull(ownSuit);
                if (ownSuit.isMajor() && summary.getEvaluatedPoints() >= 14 && getHand().countInSuit(getOwnRange().getSuit().getSuit()) >= 2) {
                    bid = new Bid(4, getOwnRange().getSuit(), kind);
                }

                ownSuit = getOwnRange().getSuit();
                Intrinsics.checkNotNull(ownSuit);
                if (ownSuit.isMinor() && summary.getEvaluatedPoints() >= 17 && getHand().countInSuit(getOwnRange().getSuit().getSuit()) >= 3) {
                    bid = new Bid(5, getOwnRange().getSuit(), kind);
                }
            } else {
                ownSuit = getOwnRange().getSuit();
                Intrinsics.checkNotNull(ownSuit);
                if (ownSuit.isNoTrump()) {
                    if (summary.getHighCardPoints() >= 14) {
                        bid = new Bid(3, getOwnRange().getSuit(), kind);
                    }
                }
            }
        } else if (this.getOpponentRange().getLevel() == 2) {
            if (summary.getEvaluatedPoints() >= 18) {
                SuitHolding ownSuit = getOwnRange().getSuit();
                Intrinsics.checkNotNull(ownSuit);
                if (ownSuit.isMajor() && getHand().countInSuit(getOwnRange().getSuit().getSuit()) >= 2) {
                    return new Bid(4, getOwnRange().getSuit(), 3);
                }

                ownSuit = getOwnRange().getSuit();
                Intrinsics.checkNotNull(ownSuit);
                if (ownSuit.isMinor() && getHand().countInSuit(getOwnRange().getSuit().getSuit()) >= 3) {
                    bid = new Bid(5,getOwnRange().getSuit(), 3);
                }
            }
        }

        return bid;
    }
}
