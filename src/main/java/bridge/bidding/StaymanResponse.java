/*
 * Answers partner's two-level response in the Strain instance after a two-level suit opening other
 * than two clubs. buildAction measures high-card points with a TrumpHandEvaluator built on
 * partner's response. With 6 to 8 points it rebids the opened suit at three. With 9 to 11 it bids
 * three of the Strain instance holding a three-honor sequence, or else three of the suit
 * findTopHonorSuit returns for the opened suit. Every other count, and 9 to 11 with neither
 * feature, returns null.
 */
package bridge.bidding;

import bidding.Clubs;
import bidding.Strain;
import bidding.SuitHolding;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class StaymanResponse extends AbstractRebidRule {
   public StaymanResponse(Auction a, Hand h) {
      super(a, h);
   }

   // True for a bid of two clubs.
   private boolean isTwoClubs(Bid b) {
      return b.getLevel() == 2 && Intrinsics.areEqual(b.getSuit(), Clubs.Companion.getInstance());
   }

   @Override
   protected boolean isApplicable() {
      boolean result;
      if (super.isApplicable()) {
         SuitHolding openedSuit = this.getOpeningBid().getSuit();
         Intrinsics.checkNotNull(openedSuit);
         boolean valid = openedSuit.isSuit();
         boolean matches = false;
         // Each condition must hold. For example, two hearts answered by a two-level bid in the
         // Strain instance matches, while a two-clubs opening is excluded by isTwoClubs.
         if (valid && this.getOpeningBid().getLevel() == 2 && !this.isTwoClubs(this.getOpeningBid()) && this.getPartnerResponse().hasSuit() && this.getPartnerResponse().getLevel() == 2 && Intrinsics.areEqual(this.getPartnerResponse().getSuit(), Strain.Companion.getInstance())) {
            matches = true;
         }

         result = matches;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   protected Bid buildAction() {
      Bid action;
      HandEvaluator strength = new TrumpHandEvaluator(this.getHand(), this.getPartnerResponse());
      if (strength.getHighCardPoints() >= 6 && strength.getHighCardPoints() <= 8) {
         SuitHolding openedSuit = this.getOpeningBid().getSuit();
         action = new Bid(3, openedSuit, 0);
      } else {
         if (strength.getHighCardPoints() >= 9 && strength.getHighCardPoints() <= 11) {
            if (this.getHand().hasThreeHonorSequence()) {
               Strain strain = Strain.Companion.getInstance();
               return new Bid(3, strain, 0);
            }

            Hand hand = this.getHand();
            SuitHolding openedSuit = this.getOpeningBid().getSuit();
            Intrinsics.checkNotNull(openedSuit);
            // The honor-sequence test runs first, so a hand with both features always bids three
            // of the Strain instance.
            if (hand.findTopHonorSuit(openedSuit.getSuit()) != null) {
               Hand sameHand = this.getHand();
               SuitHolding holding = this.getOpeningBid().getSuit();
               Intrinsics.checkNotNull(holding);
               Suit topSuit = sameHand.findTopHonorSuit(holding.getSuit());
               return new Bid(3, topSuit, 1);
            }
         }

         action = null;
      }

      return action;
   }
}
