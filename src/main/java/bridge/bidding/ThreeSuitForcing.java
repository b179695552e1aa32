/*
 * Decides a reply when partner's opening names a suit at level three or higher. isApplicable
 * builds and stores a TrumpHandEvaluator for the hand against that opening and requires 15
 * evaluated points. buildAction reuses the stored evaluator, so it must follow a true
 * isApplicable. Three or more trumps give game in a major, or in a minor with 17 points. Exactly
 * two trumps, honors in three other suits and a balanced hand with 15 high-card points give three
 * of the Strain instance.
 */
package bridge.bidding;

import bidding.Strain;
import bidding.Suit;
import bidding.SuitHolding;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class ThreeSuitForcing extends OpeningBidContext {
   /**
    * Assigned in isApplicable once the suit and level tests pass; buildAction reads it without
    * rebuilding it.
    */
   private TrumpHandEvaluator strength;

   // True when the hand holds honors in all three suits other than the bid one.
   private final boolean hasThreeStoppedSuits() {
      int count = 0;
      Suit[] suits = Suit.Companion.getAll();
      int length = suits.length;

      for(int i = 0; i < length; ++i) {
         Suit suit = suits[i];
         if (!Intrinsics.areEqual(suit, this.getPartnerOpening().getSuit()) && this.getHand().hasHonors(suit)) {
            ++count;
         }
      }

      boolean result = false;
      if (count == 3) {
         result = true;
      }

      return result;
   }

   @Override
   protected boolean isApplicable() {
      boolean result;
      if (super.isApplicable() && this.getPartnerOpening().hasSuit()) {
         SuitHolding openingSuit = this.getPartnerOpening().getSuit();
         Intrinsics.checkNotNull(openingSuit);
         if (openingSuit.isSuit() && this.getPartnerOpening().getLevel() >= 3) {
            TrumpHandEvaluator evaluator = new TrumpHandEvaluator(this.getHand(), this.getPartnerOpening());
            this.strength = evaluator;
            Intrinsics.checkNotNull(evaluator);
            // Example: 14 evaluated points make the rule inapplicable even though the evaluator is
            // already stored.
            if (evaluator.getEvaluatedPoints() >= 15) {
               result = true;
               return result;
            }
         }
      }

      result = false;
      return result;
   }

   @Override
   protected Bid buildAction() {
      SuitHolding trumpSuit = this.getPartnerOpening().getSuit();
      Intrinsics.checkNotNull(trumpSuit);
      if (this.getHand().countInSuit(trumpSuit.getSuit()) >= 3) {
         if (trumpSuit.isMajor()) {
            return new Bid(4, trumpSuit, 3);
         }

         if (trumpSuit.isMinor()) {
            TrumpHandEvaluator evaluator = this.strength;
            Intrinsics.checkNotNull(evaluator);
            // A minor with 15 or 16 evaluated points returns null rather than trying three of the
            // Strain instance.
            if (evaluator.getEvaluatedPoints() >= 17) {
               return new Bid(5, trumpSuit, 3);
            }
         }
      } else if (this.getHand().countInSuit(trumpSuit.getSuit()) >= 2 && this.hasThreeStoppedSuits()) {
         TrumpHandEvaluator evaluator = this.strength;
         Intrinsics.checkNotNull(evaluator);
         if (evaluator.getHighCardPoints() >= 15) {
            evaluator = this.strength;
            Intrinsics.checkNotNull(evaluator);
            if (evaluator.isBalanced()) {
               Strain strain = Strain.Companion.getInstance();
               return new Bid(3, strain, 0);
            }
         }
      }

      return null;
   }

   public ThreeSuitForcing(Auction a, Hand h) {
      super(a, h);
   }
}
