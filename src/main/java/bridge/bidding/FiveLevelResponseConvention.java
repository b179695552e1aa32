/*
 * Answers when the opener's third bid is 5 Clubs with order 5, after an opening of 2 Clubs or any
 * one-level bid, a Clubs rebid by opener and a four-level first response. The reply encodes the
 * number of kings: none or four give 5 Diamonds, one gives 5 Hearts, two give 5 Spades, three give
 * 5 Strain.
 */
package bridge.bidding;

import bidding.Clubs;
import bidding.Hearts;
import bidding.Diamonds;
import bidding.Spades;
import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class FiveLevelResponseConvention
        extends ThirdBidByResponder {

    public FiveLevelResponseConvention(Auction a, Hand h) {
        super(a, h);
    }

    private boolean isTwoClubsOrOneLevelOpening() {
        // && binds tighter than ||, so any one-level opening qualifies whatever its suit; only the
        // two-level case must be Clubs.
        return Intrinsics.areEqual(getOpeningBid().getSuit(), Clubs.Companion.getInstance()) && getOpeningBid().getLevel() == 2 || getOpeningBid().isOneLevelBid();
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable() && this.isTwoClubsOrOneLevelOpening() && Intrinsics.areEqual(getOpenerRebid().getSuit(), Clubs.Companion.getInstance()) && getFirstResponse().getLevel() == 4 && Intrinsics.areEqual(getOpenerThirdBid().getSuit(), Clubs.Companion.getInstance()) && getOpenerThirdBid().getLevel() == 5 && getOpenerThirdBid().getOrder() == 5;
    }

    @Override
    protected Bid buildAction() {
        Bid b = null;
        // Zero and four kings share the 5 Diamonds reply, so the inner chain only handles counts
        // one to three.
        if (getHand().countKings() != 0 && getHand().countKings() != 4) {
            if (getHand().countKings() == 1) {
                b = new Bid(5, Hearts.Companion.getInstance(), 0);
            } else if (getHand().countKings() == 2) {
                b = new Bid(5, Spades.Companion.getInstance(), 0);
            } else if (getHand().countKings() == 3) {
                b = new Bid(5, Strain.Companion.getInstance(), 0);
            }
        } else {
            b = new Bid(5, Diamonds.Companion.getInstance(), 0);
        }

        return b;
    }
}
