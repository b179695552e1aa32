/*
 * Chooses opener's reply after a level-three opening in the Strain instance and partner's
 * four-clubs response with order value 1. buildAction always bids at level four. It chooses hearts
 * with four or more hearts, otherwise spades with four or more spades, and diamonds when neither
 * holds.
 */
package bridge.bidding;

import bidding.Clubs;
import bidding.Hearts;
import bidding.Spades;
import bidding.Diamonds;
import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class ThreeCardRebid extends AbstractRebidRule {
   @Override
   protected boolean isApplicable() {
      boolean result;
      if (super.isApplicable() && this.getOpeningBid().getLevel() == 3 && Intrinsics.areEqual(this.getOpeningBid().getSuit(), Strain.Companion.getInstance()) && this.getPartnerResponse().hasSuit() && this.getPartnerResponse().getLevel() == 4 && this.getPartnerResponse().getOrder() == 1 && Intrinsics.areEqual(this.getPartnerResponse().getSuit(), Clubs.Companion.getInstance())) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   protected Bid buildAction() {
      Bid action;
      // Hearts is tested first, so a hand with four cards in both hearts and spades bids hearts.
      if (this.getHand().countInSuit(Hearts.Companion.getInstance()) >= 4) {
         action = new Bid(4, Hearts.Companion.getInstance(), 0);
      } else if (this.getHand().countInSuit(Spades.Companion.getInstance()) >= 4) {
         action = new Bid(4, Spades.Companion.getInstance(), 0);
      } else {
         // Diamonds is the fallback whatever the diamond length.
         action = new Bid(4, Diamonds.Companion.getInstance(), 0);
      }

      return action;
   }

   public ThreeCardRebid(Auction a, Hand h) {
      super(a, h);
   }
}
