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
      if (super.isApplicable() && Intrinsics.areEqual(this.getLatestBid().getSuit(), Strain.Companion.getInstance()) && (Intrinsics.areEqual(this.getOlderBid().getSuit(), Diamonds.Companion.getInstance()) || Intrinsics.areEqual(this.getOlderBid().getSuit(), Hearts.Companion.getInstance())) && Intrinsics.areEqual(this.getThirdBid().getSuit(), Strain.Companion.getInstance()) && Intrinsics.areEqual(this.getFourthBid().getSuit(), Clubs.Companion.getInstance()) && this.getFourthBid().getLevel() == 4 && this.getFourthBid().getOrder() == 4 && Intrinsics.areEqual(this.getSixthBid().getSuit(), Clubs.Companion.getInstance()) && this.getSixthBid().getLevel() == 5 && this.getSixthBid().getOrder() == 5) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   protected Bid buildAction() {
      Bid action;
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
