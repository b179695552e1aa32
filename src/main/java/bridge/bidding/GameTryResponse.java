/*
 * Replies to partner's latest suit bid in one fixed pattern. Partner's entry four places earlier
 * was a one-level bid, this side's entry two places before partner's was a double, the last entry
 * was a pass, and the entry four before that was a one-level bid. isApplicable walks these auction
 * positions and stores partner's bid. buildAction evaluates the hand as trumps in that bid: 7 to
 * 12 points pass, 13 or more choose a game by suit type, and anything else returns null.
 * buildAction depends on partnerRebid having been stored first.
 */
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
   /**
    * Written by isApplicable as soon as partner's last entry has a suit, even when the later
    * checks fail.
    */
   private Bid partnerRebid;
   private final Auction auction;
   private final Hand hand;

   @Override
   protected boolean isApplicable() {
      BidEntry partnerEntry = this.auction.getPartnerEntry();
      if (partnerEntry != null && partnerEntry.getBid().hasSuit()) {
         this.partnerRebid = partnerEntry.getBid();
         // Both lookups count back from partner's entry; a null partnerFirstEntry makes the rule
         // inapplicable.
         BidEntry partnerFirstEntry = this.auction.getEntryFourBefore(partnerEntry);
         BidEntry ownEntry = this.auction.getEntryTwoBefore(partnerEntry);
         BidEntry entry;
         if (partnerFirstEntry != null && partnerFirstEntry.getBid().isOneLevelBid()) {
            entry = ownEntry;
            Intrinsics.checkNotNull(ownEntry);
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
      HandEvaluator strength = new TrumpHandEvaluator(this.hand, this.partnerRebid);
      // Example: 10 evaluated points pass. 13 or more bid four in a major, five in a minor or
      // three of the Strain instance; 0 to 6 points give null.
      if (strength.getEvaluatedPoints() >= 7 && strength.getEvaluatedPoints() <= 12) {
         action = new PassBid();
      } else {
         // A rebid suit that is neither major, minor nor reported as no trump falls through to
         // null.
         if (strength.getEvaluatedPoints() >= 13) {
            Intrinsics.checkNotNull(this.partnerRebid);
            SuitHolding rebidSuit = this.partnerRebid.getSuit();
            Intrinsics.checkNotNull(rebidSuit);
            if (rebidSuit.isMajor()) {
               return new Bid(4, this.partnerRebid.getSuit(), 3);
            }

            Intrinsics.checkNotNull(this.partnerRebid);
            rebidSuit = this.partnerRebid.getSuit();
            Intrinsics.checkNotNull(rebidSuit);
            if (rebidSuit.isMinor()) {
               return new Bid(5, this.partnerRebid.getSuit(), 3);
            }

            Intrinsics.checkNotNull(this.partnerRebid);
            rebidSuit = this.partnerRebid.getSuit();
            Intrinsics.checkNotNull(rebidSuit);
            if (rebidSuit.isNoTrump()) {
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
