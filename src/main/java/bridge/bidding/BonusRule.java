/*
 * Picks a follow-up bid for a hand that made a one-level opening, got a Strain response from
 * partner and then rebid four Clubs at order 4. buildAction combines adjustedAceCount with the
 * high-card points of a TrumpHandEvaluator built on partner's rebid. From these it chooses a
 * six-level bid, five Clubs, a four-level bid or a pass, and pointThreshold sets the point cut-off
 * from the level of partner's response. The rule reads the auction only through inherited getters
 * and keeps no state of its own.
 */
package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import bidding2.PassBid;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;
import bidding2.Auction;

public final class BonusRule extends AbstractResponseRule {
    public BonusRule(final Auction a, final Hand h) {
        super(a, h);
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(h, "h");
    }

    /**
     * Point cut-off used by buildAction: 24 when partner's response was at level 2, 21 at level 3,
     * and 35 at any other level.
     */
    private int pointThreshold() {
        final int pointThreshold;
        if (this.getPartnerResponse().getLevel() == 2) {
            pointThreshold = 24;
        }
        else if (this.getPartnerResponse().getLevel() == 3) {
            pointThreshold = 21;
        }
        else {
            pointThreshold = 35;
        }
        return pointThreshold;
    }

    // Ace count shifted by the strain of partner's rebid
    private int adjustedAceCount() {
        // The plain ace count is kept when partner's rebid suit matches none of the four cases
        // below, Clubs included.
        int adjustedAceCount = this.getHand().countAces();
        if (Intrinsics.areEqual(this.getPartnerRebid().getSuit(), Diamonds.Companion.getInstance())) {
            // For Diamonds only a hand with no aces changes: 0 becomes 4, while any other count is
            // kept.
            if (this.getHand().countAces() != 0) {
                adjustedAceCount = this.getHand().countAces();
            }
            else {
                adjustedAceCount = 4;
            }
        }
        else if (Intrinsics.areEqual(this.getPartnerRebid().getSuit(), Hearts.Companion.getInstance())) {
            adjustedAceCount = this.getHand().countAces() + 1;
        }
        else if (Intrinsics.areEqual(this.getPartnerRebid().getSuit(), Spades.Companion.getInstance())) {
            adjustedAceCount = this.getHand().countAces() + 2;
        }
        else if (Intrinsics.areEqual(this.getPartnerRebid().getSuit(), Strain.Companion.getInstance())) {
            // Example: two aces and a Strain rebid give 2 + 3 = 5.
            adjustedAceCount = this.getHand().countAces() + 3;
        }
        return adjustedAceCount;
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable() && this.getOwnOpening().isOneLevelBid() && Intrinsics.areEqual(this.getPartnerResponse().getSuit(), Strain.Companion.getInstance()) && Intrinsics.areEqual(this.getOwnRebid().getSuit(), Clubs.Companion.getInstance()) && this.getOwnRebid().getOrder() == 4 && this.getOwnRebid().getLevel() == 4;
    }

    @Override
    protected Bid buildAction() {
        // One evaluator serves both outer branches, and its high-card points are the value
        // compared with pointThreshold.
        final HandEvaluator evaluator = new TrumpHandEvaluator(this.getHand(), this.getPartnerRebid());
        Bid bonusBid = null;
        // Adjusted counts from 0 to 2 go to the else branch, and only counts above 2 reach the
        // six-level and five-Clubs choices.
        if (this.adjustedAceCount() < 0 || this.adjustedAceCount() > 2) {
            // A count of exactly 3 always gives a six-level bid whatever the points. A larger
            // count does so only while the points stay under the threshold.
            if (this.adjustedAceCount() == 3 || evaluator.getHighCardPoints() < this.pointThreshold()) {
                bonusBid = new Bid(6, Strain.Companion.getInstance(), 0);
                // A suit of six or more cards replaces Strain at the same level.
                if (this.getHand().getLongestSuitLength() >= 6) {
                    bonusBid = new Bid(6, this.getHand().getLongestSuit(), 0);
                }
            }
            else if (this.adjustedAceCount() == 4 && evaluator.getHighCardPoints() >= this.pointThreshold()) {
                bonusBid = new Bid(5, Clubs.Companion.getInstance(), 5);
            }
        }
        else {
            // Default for adjusted counts up to 2, replaced below when the hand has a suit of six
            // or more cards.
            bonusBid = new Bid(4, Strain.Companion.getInstance(), 0);
            if (this.getHand().getLongestSuitLength() >= 6) {
                // A long Clubs suit is bid at five rather than four, because four Clubs is the own
                // rebid that isApplicable requires.
                if (Intrinsics.areEqual(this.getHand().getLongestSuit(), Clubs.Companion.getInstance())) {
                    bonusBid = new Bid(5, Clubs.Companion.getInstance(), 0);
                }
                else {
                    bonusBid = new Bid(4, this.getHand().getLongestSuit(), 0);
                }
                // If partner's rebid equals four of the long suit, the result becomes a pass,
                // overriding the suit bid chosen just above.
                if (this.getPartnerRebid().equals(new Bid(4, this.getHand().getLongestSuit(), 0))) {
                    bonusBid = new PassBid();
                }
            }
        }
        // Null when the count is above 3 and neither inner condition holds.
        return bonusBid;
    }
}
