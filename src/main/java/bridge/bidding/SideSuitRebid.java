/*
 * Chooses responder's next bid after a one-level suit opening, a one-level suit response, and
 * partner's rebid in a new suit at level one or two. buildAction evaluates the hand as trumps in
 * that rebid and tries these options in order. It bids the remaining unbid suit with four cards,
 * repeats the response suit with six cards, bids the Strain instance with honors in the unbid
 * suit, or raises partner's rebid suit with four-card support. levelForSuit asks the auction
 * whether level two is still legal, and findUnbidSuit scans Suit.getAll.
 */
package bridge.bidding;

import bidding.Strain;
import bidding.Suit;
import bidding.SuitHolding;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class SideSuitRebid extends AbstractAuctionRule {
   // Two when a two-level bid in the suit is still valid, otherwise three.
   private final int levelForSuit(Suit suit) {
      return !this.getAuction().isValidBid(new Bid(2, suit, 0)) ? 3 : 2;
   }

   /**
    * Returns the first suit, in Suit.getAll order, that differs from the opening, response and
    * rebid suits, or null if none remains.
    */
   private final Suit findUnbidSuit() {
      Suit[] suits = Suit.Companion.getAll();
      int length = suits.length;

      for(int i = 0; i < length; ++i) {
         Suit suit = suits[i];
         if (!Intrinsics.areEqual(suit, this.getOpeningBid().getSuit()) && !Intrinsics.areEqual(suit, this.getResponseBid().getSuit()) && !Intrinsics.areEqual(suit, this.getPartnerRebid().getSuit())) {
            return suit;
         }
      }

      return null;
   }

   private final boolean isSuitRebid() {
      SuitHolding rebidSuit = this.getPartnerRebid().getSuit();
      Intrinsics.checkNotNull(rebidSuit);
      // True only for a suit rebid at level one or two that differs from both the opening suit and
      // the response suit.
      return rebidSuit.isSuit() && (this.getPartnerRebid().getLevel() == 1 || this.getPartnerRebid().getLevel() == 2) && !Intrinsics.areEqual(this.getPartnerRebid().getSuit(), this.getOpeningBid().getSuit()) && !Intrinsics.areEqual(this.getPartnerRebid().getSuit(), this.getResponseBid().getSuit());
   }

   @Override
   protected boolean isApplicable() {
      if (super.isApplicable()) {
         SuitHolding holding = this.getOpeningBid().getSuit();
         Intrinsics.checkNotNull(holding);
         if (holding.isSuit() && this.getOpeningBid().getLevel() == 1) {
            holding = this.getResponseBid().getSuit();
            Intrinsics.checkNotNull(holding);
            if (holding.isSuit() && this.getResponseBid().getLevel() == 1 && this.isSuitRebid()) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   protected Bid buildAction() {
      HandEvaluator strength = new TrumpHandEvaluator(this.getHand(), this.getPartnerRebid());
      // Example: four cards in the unbid suit and 11 evaluated points bid that suit at two if two
      // is still legal, otherwise at three.
      if (this.findUnbidSuit() != null) {
         Suit unbidSuit = this.findUnbidSuit();
         Intrinsics.checkNotNull(unbidSuit);
         if (this.getHand().countInSuit(unbidSuit) >= 4 && strength.getEvaluatedPoints() >= 11) {
            return new Bid(this.levelForSuit(this.findUnbidSuit()), this.findUnbidSuit(), 1);
         }
      }

      SuitHolding responseSuit = this.getResponseBid().getSuit();
      Intrinsics.checkNotNull(responseSuit);
      // Six or more cards in the response suit: 6 to 10 points rebid it at the lowest level
      // levelForSuit allows, and 13 or more jump one level higher. Hands with 11 or 12, or under
      // 6, fall through to null.
      if (this.getHand().countInSuit(responseSuit.getSuit()) >= 6) {
         int level;
         SuitHolding holding;
         Bid action;
         if (strength.getEvaluatedPoints() >= 6 && strength.getEvaluatedPoints() <= 10) {
            holding = this.getResponseBid().getSuit();
            Intrinsics.checkNotNull(holding);
            level = this.levelForSuit(holding.getSuit());
            holding = this.getResponseBid().getSuit();
            return new Bid(level, holding, 0);
         }

         if (strength.getEvaluatedPoints() >= 13) {
            holding = this.getResponseBid().getSuit();
            Intrinsics.checkNotNull(holding);
            // levelForSuit returns 2 or 3, so the jump lands at level three or four; when two is
            // no longer legal, the jump is to four.
            level = this.levelForSuit(holding.getSuit()) + 1;
            holding = this.getResponseBid().getSuit();
            action = new Bid(level, holding, 1);
            holding = this.getResponseBid().getSuit();
            Intrinsics.checkNotNull(holding);
            if (holding.isMajor()) {
               holding = this.getResponseBid().getSuit();
               Intrinsics.checkNotNull(holding);
               if (this.levelForSuit(holding.getSuit()) + 1 >= 4) {
                  action = new Bid(4, this.getResponseBid().getSuit(), 1);
               }
            }

            holding = this.getResponseBid().getSuit();
            Intrinsics.checkNotNull(holding);
            if (holding.isMinor()) {
               holding = this.getResponseBid().getSuit();
               Intrinsics.checkNotNull(holding);
               if (this.levelForSuit(holding.getSuit()) + 1 >= 5) {
                  return new Bid(5, this.getResponseBid().getSuit(), 1);
               }
            }

            return action;
         }
      } else {
         // Without six cards in the response suit, findUnbidSuit must return a suit here, because
         // checkNotNull throws on null.
         Suit unbidSuit = this.findUnbidSuit();
         Intrinsics.checkNotNull(unbidSuit);
         if (this.getHand().hasHonors(unbidSuit)) {
            // With honors in the unbid suit, 10 to 12 high-card points bid two of the Strain
            // instance and 13 to 16 bid three; other counts give null.
            if (strength.getHighCardPoints() >= 10 && strength.getHighCardPoints() <= 12) {
               return new Bid(2, Strain.Companion.getInstance(), 2);
            }

            if (strength.getHighCardPoints() >= 13 && strength.getHighCardPoints() <= 16) {
               return new Bid(3, Strain.Companion.getInstance(), 3);
            }
         } else {
            SuitHolding rebidSuit = this.getPartnerRebid().getSuit();
            Intrinsics.checkNotNull(rebidSuit);
            // Four cards in partner's rebid suit raise it. With 10 to 12 points only a major is
            // raised, to three. With 13 or more, a minor goes to three and a major to four.
            if (this.getHand().countInSuit(rebidSuit.getSuit()) >= 4) {
               if (strength.getEvaluatedPoints() >= 10 && strength.getEvaluatedPoints() <= 12) {
                  rebidSuit = this.getPartnerRebid().getSuit();
                  Intrinsics.checkNotNull(rebidSuit);
                  if (rebidSuit.isMajor()) {
                     return new Bid(3, this.getPartnerRebid().getSuit(), 2);
                  }
               } else if (strength.getEvaluatedPoints() >= 13) {
                  rebidSuit = this.getPartnerRebid().getSuit();
                  Intrinsics.checkNotNull(rebidSuit);
                  if (rebidSuit.isMinor()) {
                     return new Bid(3, this.getPartnerRebid().getSuit(), 2);
                  }

                  rebidSuit = this.getPartnerRebid().getSuit();
                  Intrinsics.checkNotNull(rebidSuit);
                  if (rebidSuit.isMajor()) {
                     return new Bid(4, this.getPartnerRebid().getSuit(), 3);
                  }
               }
            }
         }
      }

      return null;
   }

   public SideSuitRebid(Auction a, Hand h) {
      super(a, h);
   }
}
