/*
 * Chooses responder's third bid after this sequence: an opening of two clubs, opener's rebid at
 * level four in the Strain instance, and opener's third bid at level five in the Strain instance
 * with order value 5. buildAction answers at level six according to the king count. Zero or four
 * kings bid clubs, one bids diamonds, two hearts and three spades.
 */
package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class JumpShiftRebid extends ThirdBidByResponder {
   @Override
   protected boolean isApplicable() {
      boolean result;
      // All eight conditions must hold; only suit identity, level and the third bid's order value
      // are compared.
      if (super.isApplicable() && Intrinsics.areEqual(this.getOpeningBid().getSuit(), Clubs.Companion.getInstance()) && this.getOpeningBid().getLevel() == 2 && Intrinsics.areEqual(this.getOpenerRebid().getSuit(), Strain.Companion.getInstance()) && this.getOpenerRebid().getLevel() == 4 && Intrinsics.areEqual(this.getOpenerThirdBid().getSuit(), Strain.Companion.getInstance()) && this.getOpenerThirdBid().getLevel() == 5 && this.getOpenerThirdBid().getOrder() == 5) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   protected Bid buildAction() {
      Bid action;
      // Zero and four share the clubs reply; any count outside zero to four leaves the result
      // null.
      if (this.getHand().countKings() != 0 && this.getHand().countKings() != 4) {
         if (this.getHand().countKings() == 1) {
            action = new Bid(6, Diamonds.Companion.getInstance(), 0);
         } else if (this.getHand().countKings() == 2) {
            action = new Bid(6, Hearts.Companion.getInstance(), 0);
         } else if (this.getHand().countKings() == 3) {
            action = new Bid(6, Spades.Companion.getInstance(), 0);
         } else {
            action = null;
         }
      } else {
         action = new Bid(6, Clubs.Companion.getInstance(), 0);
      }

      return action;
   }

   public JumpShiftRebid(Auction a, Hand h) {
      super(a, h);
   }
}
