package bridge.bidding;

import bidding.Strain;
import bidding.Suit;
import bidding.SuitHolding;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.HandEvaluator2;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class SideSuitRebid extends AbstractAuctionRule {
   // Two when a two-level bid in the suit is still valid, otherwise three.
   private final int rankNeeded(Suit suit) {
      return !this.getAuction().isValidBid(new Bid(2, suit, 0)) ? 3 : 2;
   }

   private final Suit findSideSuit() {
      Suit[] suits = Suit.Companion.all();
      int length = suits.length;

      for(int i = 0; i < length; ++i) {
         Suit suit = suits[i];
         if (!Intrinsics.areEqual(suit, this.getOpeningBid().getSuit()) && !Intrinsics.areEqual(suit, this.getResponseBid().getSuit()) && !Intrinsics.areEqual(suit, this.getRebid().getSuit())) {
            return suit;
         }
      }

      return null;
   }

   private final boolean isSuitRebid() {
      SuitHolding previousSuit = this.getRebid().getSuit();
      Intrinsics.checkNotNull(previousSuit);
      return previousSuit.isValid() && (this.getRebid().getLevel() == 1 || this.getRebid().getLevel() == 2) && !Intrinsics.areEqual(this.getRebid().getSuit(), this.getOpeningBid().getSuit()) && !Intrinsics.areEqual(this.getRebid().getSuit(), this.getResponseBid().getSuit());
   }

   @Override
   protected boolean isApplicable() {
      if (super.isApplicable()) {
         SuitHolding holding = this.getOpeningBid().getSuit();
         Intrinsics.checkNotNull(holding);
         if (holding.isValid() && this.getOpeningBid().getLevel() == 1) {
            holding = this.getResponseBid().getSuit();
            Intrinsics.checkNotNull(holding);
            if (holding.isValid() && this.getResponseBid().getLevel() == 1 && this.isSuitRebid()) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   protected Bid buildAction() {
      Hand h = this.getHand();
      Bid b = this.getRebid();
      HandEvaluator strength = new HandEvaluator2(h, b);
      if (this.findSideSuit() != null) {
         Hand sideHand = this.getHand();
         Suit sideSuit = this.findSideSuit();
         Intrinsics.checkNotNull(sideSuit);
         if (sideHand.countInSuit(sideSuit) >= 4 && strength.getEvaluatedPoints() >= 11) {
            return new Bid(this.rankNeeded(this.findSideSuit()), this.findSideSuit(), 1);
         }
      }

      Hand hand = this.getHand();
      SuitHolding opponentSuit = this.getResponseBid().getSuit();
      Intrinsics.checkNotNull(opponentSuit);
      if (hand.countInSuit(opponentSuit.getSuit()) >= 6) {
         int level;
         SuitHolding holding;
         Bid action;
         if (strength.getEvaluatedPoints() >= 6 && strength.getEvaluatedPoints() <= 10) {
            holding = this.getResponseBid().getSuit();
            Intrinsics.checkNotNull(holding);
            level = this.rankNeeded(holding.getSuit());
            holding = this.getResponseBid().getSuit();
            action = new Bid(level, holding, 0);
            return action;
         }

         if (strength.getEvaluatedPoints() >= 13) {
            holding = this.getResponseBid().getSuit();
            Intrinsics.checkNotNull(holding);
            level = this.rankNeeded(holding.getSuit()) + 1;
            holding = this.getResponseBid().getSuit();
            action = new Bid(level, holding, 1);
            holding = this.getResponseBid().getSuit();
            Intrinsics.checkNotNull(holding);
            if (holding.isMajor()) {
               holding = this.getResponseBid().getSuit();
               Intrinsics.checkNotNull(holding);
               if (this.rankNeeded(holding.getSuit()) + 1 >= 4) {
                  action = new Bid(4, this.getResponseBid().getSuit(), 1);
               }
            }

            holding = this.getResponseBid().getSuit();
            Intrinsics.checkNotNull(holding);
            if (holding.isMinor()) {
               holding = this.getResponseBid().getSuit();
               Intrinsics.checkNotNull(holding);
               if (this.rankNeeded(holding.getSuit()) + 1 >= 5) {
                  return new Bid(5, this.getResponseBid().getSuit(), 1);
               }
            }

            return action;
         }
      } else {
         Suit sideSuit = this.findSideSuit();
         Intrinsics.checkNotNull(sideSuit);
         if (this.getHand().hasHonors(sideSuit)) {
            if (strength.getHighCardPoints() >= 10 && strength.getHighCardPoints() <= 12) {
               Strain strain = Strain.holder.get();
               return new Bid(2, strain, 2);
            }

            if (strength.getHighCardPoints() >= 13 && strength.getHighCardPoints() <= 16) {
               Strain strain = Strain.holder.get();
               return new Bid(3, strain, 3);
            }
         } else {
            SuitHolding previousSuit = this.getRebid().getSuit();
            Intrinsics.checkNotNull(previousSuit);
            if (this.getHand().countInSuit(previousSuit.getSuit()) >= 4) {
               if (strength.getEvaluatedPoints() >= 10 && strength.getEvaluatedPoints() <= 12) {
                  previousSuit = this.getRebid().getSuit();
                  Intrinsics.checkNotNull(previousSuit);
                  if (previousSuit.isMajor()) {
                     return new Bid(3, this.getRebid().getSuit(), 2);
                  }
               } else if (strength.getEvaluatedPoints() >= 13) {
                  previousSuit = this.getRebid().getSuit();
                  Intrinsics.checkNotNull(previousSuit);
                  if (previousSuit.isMinor()) {
                     return new Bid(3, this.getRebid().getSuit(), 2);
                  }

                  previousSuit = this.getRebid().getSuit();
                  Intrinsics.checkNotNull(previousSuit);
                  if (previousSuit.isMajor()) {
                     return new Bid(4, this.getRebid().getSuit(), 3);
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
