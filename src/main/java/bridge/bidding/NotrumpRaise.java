/*
 * Answers partner's rebid after an opening in the Strain instance and a four-clubs response with
 * order value 4. countPartnershipAces turns partner's rebid suit into an ace count added to the
 * hand's own. buildAction maps that total: up to two bids five of the Strain instance and three
 * bids six of it. Four bids six of it below the pointsNeeded threshold, or five clubs at or above
 * it.
 */
package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class NotrumpRaise extends AbstractAuctionRule {
   /**
    * The threshold depends on the opening level: 20 at one, 15 at two, 10 at three, and 35 for any
    * other level.
    */
   private final int pointsNeeded() {
      if (this.getOpeningBid().getLevel() == 1) {
         return 20;
      } else if (this.getOpeningBid().getLevel() == 2) {
         return 15;
      } else {
         return this.getOpeningBid().getLevel() == 3 ? 10 : 35;
      }
   }

   // Aces held plus the aces partner's rebid shows by its suit.
   private final int countPartnershipAces() {
      int aces = this.getHand().countAces();
      if (Intrinsics.areEqual(this.getPartnerRebid().getSuit(), Diamonds.Companion.getInstance())) {
         // A diamonds rebid with no aces held counts as four; if any aces are held, the count
         // stays at the hand's own.
         aces = this.getHand().countAces() != 0 ? this.getHand().countAces() : 4;
      } else if (Intrinsics.areEqual(this.getPartnerRebid().getSuit(), Hearts.Companion.getInstance())) {
         aces = this.getHand().countAces() + 1;
      } else if (Intrinsics.areEqual(this.getPartnerRebid().getSuit(), Spades.Companion.getInstance())) {
         aces = this.getHand().countAces() + 2;
      } else if (Intrinsics.areEqual(this.getPartnerRebid().getSuit(), Strain.Companion.getInstance())) {
         aces = this.getHand().countAces() + 3;
      }

      return aces;
   }

   @Override
   protected boolean isApplicable() {
      boolean result;
      if (super.isApplicable() && Intrinsics.areEqual(this.getOpeningBid().getSuit(), Strain.Companion.getInstance()) && Intrinsics.areEqual(this.getResponseBid().getSuit(), Clubs.Companion.getInstance()) && this.getResponseBid().getOrder() == 4 && this.getResponseBid().getLevel() == 4) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   protected Bid buildAction() {
      HandEvaluator strength = new TrumpHandEvaluator(this.getHand(), this.getPartnerRebid());
      // Example: one ace held plus a spades rebid gives 3, so six of the Strain instance. Totals
      // above four, such as three held plus hearts, return null.
      if (this.countPartnershipAces() >= 0 && this.countPartnershipAces() <= 2) {
         return new Bid(5, Strain.Companion.getInstance(), 0);
      } else {
         if (this.countPartnershipAces() != 3) {
            // With four aces, high-card points below pointsNeeded reach the six-level bid below,
            // and points at or above it bid five clubs.
            if (this.countPartnershipAces() != 4 || strength.getHighCardPoints() >= this.pointsNeeded()) {
               if (this.countPartnershipAces() == 4 && strength.getHighCardPoints() >= this.pointsNeeded()) {
                  return new Bid(5, Clubs.Companion.getInstance(), 5);
               }

               return null;
            }
         }

         return new Bid(6, Strain.Companion.getInstance(), 0);
      }
   }

   public NotrumpRaise(Auction a, Hand h) {
      super(a, h);
   }
}
