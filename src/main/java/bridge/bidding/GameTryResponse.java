package bridge.bidding;

import bidding.Strain;
import bidding.SuitHolding;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.BidEntry;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import bidding2.PassBid;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class GameTryResponse extends BaseStrategy {
   private Bid lastBid;
   private final Auction auction;
   private final Hand hand;

   @Override
   protected boolean isApplicable() {
      BidEntry last = this.auction.getPartnerEntry();
      if (last != null && last.getBid().hasSuit()) {
         this.lastBid = last.getBid();
         BidEntry three = this.auction.getEntryFourBefore(last);
         BidEntry four = this.auction.getEntryTwoBefore(last);
         BidEntry entry;
         if (three != null && three.getBid().isOneLevelBid()) {
            entry = four;
            Intrinsics.checkNotNull(four);
            if (entry.getBid().isDoubleBid()) {
               entry = this.auction.getLastEntry();
               Intrinsics.checkNotNull(entry);
               if (entry.getBid().isPass()) {
                  entry = this.auction.getEntryFourBefore(this.auction.getLastEntry());
                  Intrinsics.checkNotNull(entry);
                  if (entry.getBid().isOneLevelBid()) {
                     return true;
                  }
               }
            }
         }
      }

      return false;
   }

   @Override
   protected Bid buildAction() {
      Bid action;
      HandEvaluator strength = new TrumpHandEvaluator(this.hand, this.lastBid);
      if (strength.getEvaluatedPoints() >= 7 && strength.getEvaluatedPoints() <= 12) {
         action = new PassBid();
      } else {
         if (strength.getEvaluatedPoints() >= 13) {
            Intrinsics.checkNotNull(this.lastBid);
            SuitHolding lastSuit = this.lastBid.getSuit();
            Intrinsics.checkNotNull(lastSuit);
            if (lastSuit.isMajor()) {
               return new Bid(4, this.lastBid.getSuit(), 3);
            }

            Intrinsics.checkNotNull(this.lastBid);
            lastSuit = this.lastBid.getSuit();
            Intrinsics.checkNotNull(lastSuit);
            if (lastSuit.isMinor()) {
               return new Bid(5, this.lastBid.getSuit(), 3);
            }

            Intrinsics.checkNotNull(this.lastBid);
            lastSuit = this.lastBid.getSuit();
            Intrinsics.checkNotNull(lastSuit);
            if (lastSuit.isNoTrump()) {
               Strain strain = Strain.Companion.getInstance();
               return new Bid(3, strain, 3);
            }
         }

         action = null;
      }

      return action;
   }

   public GameTryResponse(Auction auction, Hand hand) {
      super(auction, hand);
      this.auction = auction;
      this.hand = hand;
   }
}
