/*
 * Chooses responder's third bid after a level-one opening and opener's rebid of four in the Strain
 * instance. Opener's third bid is at level five and names a strain that differs from both the
 * opening and the first response. The reply is always five of the Strain instance.
 */
package bridge.bidding;

import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class TwoLevelRebid extends ThirdBidByResponder {
   @Override
   protected boolean isApplicable() {
      return super.isApplicable() && this.getOpeningBid().isOneLevelBid() && Intrinsics.areEqual(this.getOpenerRebid().getSuit(), Strain.Companion.getInstance()) && this.getOpenerRebid().getLevel() == 4 && !Intrinsics.areEqual(this.getOpenerThirdBid().getSuit(), this.getOpeningBid().getSuit()) && !Intrinsics.areEqual(this.getOpenerThirdBid().getSuit(), this.getFirstResponse().getSuit()) && this.getOpenerThirdBid().getLevel() == 5;
   }

   @Override
   protected Bid buildAction() {
      return new Bid(5, Strain.Companion.getInstance(), 0);
   }

   public TwoLevelRebid(Auction a, Hand h) {
      super(a, h);
   }
}
