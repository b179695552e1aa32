/*
 * Decides a reply when partner's overcall names a suit at level three or higher. isApplicable
 * checks that overcall, builds a TrumpHandEvaluator for the hand against it and stores it.
 * buildAction then reads the stored evaluator to choose either a game bid in partner's suit or
 * three of the Strain instance. buildAction therefore depends on isApplicable having run first and
 * returned true; otherwise the field's null check throws.
 */
package bridge.bidding;

import bidding.Strain;
import bidding.SuitHolding;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class ForcingResponse extends SingleBidContext {
   /**
    * Set only by isApplicable, and only once the overcall passes the suit and level tests; earlier
    * exits leave it untouched.
    */
   private TrumpHandEvaluator strength;

   @Override
   protected boolean isApplicable() {
      boolean result;
      if (super.isApplicable() && this.getPartnerOvercall().hasSuit()) {
         SuitHolding overcallSuit = this.getPartnerOvercall().getSuit();
         Intrinsics.checkNotNull(overcallSuit);
         if (overcallSuit.isSuit() && this.getPartnerOvercall().getLevel() >= 3) {
            TrumpHandEvaluator evaluator = new TrumpHandEvaluator(this.getHand(), this.getPartnerOvercall());
            this.strength = evaluator;
            Intrinsics.checkNotNull(evaluator);
            // Fifteen or more evaluated points are required; with 14 the rule is inapplicable even
            // though the evaluator has already been stored.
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
      SuitHolding trumpSuit = this.getPartnerOvercall().getSuit();
      Intrinsics.checkNotNull(trumpSuit);
      // Three or more cards in partner's suit: a major goes to level four. A minor goes to level
      // five only with at least 17 evaluated points, so a minor with 15 or 16 falls through to
      // null.
      if (this.getHand().countInSuit(trumpSuit.getSuit()) >= 3) {
         if (trumpSuit.isMajor()) {
            return new Bid(4, trumpSuit, 3);
         }

         if (trumpSuit.isMinor()) {
            TrumpHandEvaluator evaluator = this.strength;
            Intrinsics.checkNotNull(evaluator);
            if (evaluator.getEvaluatedPoints() >= 17) {
               return new Bid(5, trumpSuit, 3);
            }
         }
      } else if (this.getHand().countInSuit(trumpSuit.getSuit()) >= 2 && this.getHand().hasHonors(trumpSuit.getSuit())) {
         TrumpHandEvaluator evaluator = this.strength;
         Intrinsics.checkNotNull(evaluator);
         if (evaluator.getHighCardPoints() >= 15) {
            evaluator = this.strength;
            Intrinsics.checkNotNull(evaluator);
            if (evaluator.isBalanced()) {
               return new Bid(3, Strain.Companion.getInstance(), 0);
            }
         }
      }

      return null;
   }

   public ForcingResponse(Auction a, Hand h) {
      super(a, h);
   }
}
