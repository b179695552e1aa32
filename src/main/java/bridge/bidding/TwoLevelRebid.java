package bridge.bidding;

import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class TwoLevelRebid extends ThirdBidByResponder {
   @Override
   protected boolean isApplicable() {
      return super.isApplicable() && this.getFirstBid().isOneLevelBid() && Intrinsics.areEqual(this.getFourthBid().getSuit(), Strain.Companion.getInstance()) && this.getFourthBid().getLevel() == 4 && !Intrinsics.areEqual(this.getLastBid().getSuit(), this.getFirstBid().getSuit()) && !Intrinsics.areEqual(this.getLastBid().getSuit(), this.getThirdBid().getSuit()) && this.getLastBid().getLevel() == 5;
   }

   @Override
   protected Bid buildAction() {
      Strain strain = Strain.Companion.getInstance();
      return new Bid(5, strain, 0);
   }

   public TwoLevelRebid(Auction a, Hand h) {
      super(a, h);
   }
}
