/*
 * Chooses opener's bid after this sequence: an opening in the Strain instance, a first response in
 * diamonds or hearts, and opener's rebid in the Strain instance. Responder then bid four clubs
 * with order 4, followed by five clubs with order 5. buildAction answers at level five according
 * to the king count. Zero or four kings bid diamonds, one bids hearts, two spades and three the
 * Strain instance.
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

public final class OpenerRebidOneNotrump extends BiddingRuleBase {
   @Override
   protected boolean isApplicable() {
      boolean result;
      // The opening, first response and opener's rebid are compared by suit only; their levels are
      // not checked.
      if (super.isApplicable() && Intrinsics.areEqual(this.getOpeningBid().getSuit(), Strain.Companion.getInstance()) && (Intrinsics.areEqual(this.getFirstResponse().getSuit(), Diamonds.Companion.getInstance()) || Intrinsics.areEqual(this.getFirstResponse().getSuit(), Hearts.Companion.getInstance())) && Intrinsics.areEqual(this.getOpenerRebid().getSuit(), Strain.Companion.getInstance()) && Intrinsics.areEqual(this.getResponderRebid().getSuit(), Clubs.Companion.getInstance()) && this.getResponderRebid().getLevel() == 4 && this.getResponderRebid().getOrder() == 4 && Intrinsics.areEqual(this.getResponderThirdBid().getSuit(), Clubs.Companion.getInstance()) && this.getResponderThirdBid().getLevel() == 5 && this.getResponderThirdBid().getOrder() == 5) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   protected Bid buildAction() {
      Bid action;
      // Zero and four share the diamonds reply; any other count outside zero to four gives null.
      if (this.getHand().countKings() != 0 && this.getHand().countKings() != 4) {
         if (this.getHand().countKings() == 1) {
            action = new Bid(5, Hearts.Companion.getInstance(), 0);
         } else if (this.getHand().countKings() == 2) {
            action = new Bid(5, Spades.Companion.getInstance(), 0);
         } else if (this.getHand().countKings() == 3) {
            action = new Bid(5, Strain.Companion.getInstance(), 0);
         } else {
            action = null;
         }
      } else {
         action = new Bid(5, Diamonds.Companion.getInstance(), 0);
      }

      return action;
   }

   public OpenerRebidOneNotrump(Auction a, Hand h) {
      super(a, h);
   }
}
