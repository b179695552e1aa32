/*
 * Answers partner's level-four response in diamonds or hearts after a level-three opening in the
 * Strain instance. isApplicable checks that exact sequence. buildAction defaults to four of the
 * Strain instance and switches to the next suit up when the hand holds at least three cards there:
 * hearts over diamonds, spades over hearts.
 */
package bridge.bidding;

import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class FourthSuitResponse extends AbstractRebidRule {
   /**
    * Maps diamonds to hearts and hearts to spades; any other response suit gives null, a case
    * isApplicable already excludes.
    */
   private final Suit transferSuit() {
      return Intrinsics.areEqual(this.getPartnerResponse().getSuit(), Diamonds.Companion.getInstance()) ? Hearts.Companion.getInstance() : (Intrinsics.areEqual(this.getPartnerResponse().getSuit(), Hearts.Companion.getInstance()) ? Spades.Companion.getInstance() : null);
   }

   @Override
   protected boolean isApplicable() {
      boolean result;
      if (super.isApplicable() && this.getOpeningBid().getLevel() == 3 && Intrinsics.areEqual(this.getOpeningBid().getSuit(), Strain.Companion.getInstance()) && this.getPartnerResponse().hasSuit() && this.getPartnerResponse().getLevel() == 4 && (Intrinsics.areEqual(this.getPartnerResponse().getSuit(), Diamonds.Companion.getInstance()) || Intrinsics.areEqual(this.getPartnerResponse().getSuit(), Hearts.Companion.getInstance()))) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   protected Bid buildAction() {
      Bid action = new Bid(4, Strain.Companion.getInstance(), 0);
      // The null test guards countInSuit. For example, a hearts response with three spades held
      // yields four spades, and with two spades the default stands.
      if (this.transferSuit() != null) {
         Hand hand = this.getHand();
         Suit transferSuit = this.transferSuit();
         Intrinsics.checkNotNull(transferSuit);
         if (hand.countInSuit(transferSuit) >= 3) {
            return new Bid(4, this.transferSuit(), 3);
         }
      }

      return action;
   }

   public FourthSuitResponse(Auction a, Hand h) {
      super(a, h);
   }
}
