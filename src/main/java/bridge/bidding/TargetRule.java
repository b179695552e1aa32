/*
 * Chooses a rebid after a one Spades opening and partner's two Hearts response. buildAction scores
 * the hand with a TrumpHandEvaluator built on that response and tries four options in order. It
 * supports Hearts with three cards, bids Strain when hasMinorStopper holds and the evaluator finds
 * the hand balanced, names a suit from findFourCardMinor, or repeats Spades with six. Each option
 * picks the higher of its two levels at 19 or more points.
 */
package bridge.bidding;

import bidding.Hearts;
import bidding.Spades;
import bidding.Suit;
import bidding.Strain;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;
import bidding2.Auction;

public final class TargetRule extends AbstractRebidRule {
    public TargetRule(final Auction a, final Hand h) {
        super(a, h);
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(h, "h");
    }

    // First minor with at least four cards
    private Suit findFourCardMinor() {
        final Suit[] array = Suit.Companion.getAll();
        for (int i = 0, length = array.length; i < length; ++i) {
            final Suit suit = array[i];
            // getAll order decides which suit is returned when two qualify.
            if (this.getHand().countInSuit(suit) >= 4 && !Intrinsics.areEqual(suit, Hearts.Companion.getInstance()) && !Intrinsics.areEqual(suit, Spades.Companion.getInstance())) {
                return suit;
            }
        }
        return null;
    }

    private boolean hasMinorStopper() {
        final Suit[] allSuits = Suit.Companion.getAll();
        for (int i = 0, length = allSuits.length; i < length; ++i) {
            final Suit suit = allSuits[i];
            // Returns true as soon as any suit other than Spades and Hearts passes hasHonors, so
            // one such suit is enough.
            if (!Intrinsics.areEqual(suit, Spades.Companion.getInstance()) && !Intrinsics.areEqual(suit, Hearts.Companion.getInstance()) && this.getHand().hasHonors(suit)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable() && this.getOpeningBid().getLevel() == 1 && Intrinsics.areEqual(this.getOpeningBid().getSuit(), Spades.Companion.getInstance()) && this.getPartnerResponse().hasSuit() && this.getPartnerResponse().getLevel() == 2 && Intrinsics.areEqual(this.getPartnerResponse().getSuit(), Hearts.Companion.getInstance());
    }

    @Override
    protected Bid buildAction() {
        final HandEvaluator evaluator = new TrumpHandEvaluator(this.getHand(), this.getPartnerResponse());
        // Computed up front but read only by the third option.
        final Suit fourCardMinor = this.findFourCardMinor();
        Bid bid = null;
        // Earlier options take precedence, so three Hearts wins even when a stopper or a four-card
        // suit exists. Example: three hearts and 19 points give four Hearts.
        if (this.getHand().countInSuit(Hearts.Companion.getInstance()) >= 3) {
            if (evaluator.getEvaluatedPoints() <= 18) {
                bid = new Bid(3, Hearts.Companion.getInstance(), 2);
            }
            else if (evaluator.getEvaluatedPoints() >= 19) {
                bid = new Bid(4, Hearts.Companion.getInstance(), 3);
            }
        }
        else if (this.hasMinorStopper() && evaluator.isBalanced()) {
            // This option compares high-card points rather than evaluated points.
            if (evaluator.getHighCardPoints() <= 18) {
                bid = new Bid(2, Strain.Companion.getInstance(), 0);
            }
            else if (evaluator.getHighCardPoints() >= 19) {
                bid = new Bid(3, Strain.Companion.getInstance(), 3);
            }
        }
        else if (fourCardMinor != null) {
            if (evaluator.getEvaluatedPoints() <= 18) {
                bid = new Bid(3, fourCardMinor, 1);
            }
            else if (evaluator.getEvaluatedPoints() >= 19) {
                bid = new Bid(4, fourCardMinor, 1);
            }
        }
        else if (this.getHand().countInSuit(Spades.Companion.getInstance()) >= 6) {
            if (evaluator.getEvaluatedPoints() <= 18) {
                bid = new Bid(3, Spades.Companion.getInstance(), 2);
            }
            else if (evaluator.getEvaluatedPoints() >= 19) {
                bid = new Bid(4, Spades.Companion.getInstance(), 3);
            }
        }
        return bid;
    }
}
