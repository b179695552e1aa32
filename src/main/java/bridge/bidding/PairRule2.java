/*
 * Decides whether to raise after a partner's rebid of order 2, branching first on the opening,
 * then on the response and then on the suit of partner's rebid. Every branch scores the hand with
 * one TrumpHandEvaluator built on partner's rebid and compares evaluated or high-card points with
 * fixed thresholds. Majors go to four and minors to five, while Strain and a rebid passing
 * isNoTrump go to three, each with order 3. Any path that meets no threshold returns null.
 */
package bridge.bidding;

import bidding.Clubs;
import bidding.Strain;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;
import bidding2.Auction;

public final class PairRule2 extends AbstractAuctionRule {
    public PairRule2(final Auction a, final Hand h) {
        super(a, h);
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(h, "h");
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable() && this.getPartnerRebid().getOrder() == 2;
    }

    @Override
    protected Bid buildAction() {
        final HandEvaluator evaluator = new TrumpHandEvaluator(this.getHand(), this.getPartnerRebid());
        Bid bid = null;
        // After a two-level Strain opening, any rebid suit is raised to four with 6 or more
        // evaluated points.
        if (this.getOpeningBid().getSuit() == Strain.Companion.getInstance() && this.getOpeningBid().getLevel() == 2) {
            if (evaluator.getEvaluatedPoints() >= 6) {
                bid = new Bid(4, this.getPartnerRebid().getSuit(), 3);
            }
        }
        else if (this.getOpeningBid().getSuit() == Clubs.Companion.getInstance() && this.getOpeningBid().getLevel() == 2) {
            // After two Clubs only a Strain rebid counts, and 4 or more evaluated points give
            // three Strain.
            if (Intrinsics.areEqual(this.getPartnerRebid().getSuit(), Strain.Companion.getInstance()) && evaluator.getEvaluatedPoints() >= 4) {
                bid = new Bid(3, Strain.Companion.getInstance(), 3);
            }
        }
        else if (this.getOpeningBid().isOneLevelBid()) {
            // One-level openings split on the response: Strain, a suit other than the opening's,
            // or anything else.
            if (this.getResponseBid().getSuit() == Strain.Companion.getInstance()) {
                if (this.getResponseBid().getLevel() == 1) {
                    if (Intrinsics.areEqual(this.getPartnerRebid().getSuit(), Strain.Companion.getInstance())) {
                        // This case uses high-card points. Example: 14 gives three Strain and 13
                        // gives null.
                        if (evaluator.getHighCardPoints() >= 14) {
                            bid = new Bid(3, Strain.Companion.getInstance(), 3);
                        }
                    }
                    else {
                        Intrinsics.checkNotNull(this.getPartnerRebid().getSuit());
                        // The major and minor checks are separate ifs rather than else-if, so the
                        // later one wins if both set bid.
                        if (this.getPartnerRebid().getSuit().isSuit()) {
                            Intrinsics.checkNotNull(this.getPartnerRebid().getSuit());
                            if (this.getPartnerRebid().getSuit().isMajor() && evaluator.getEvaluatedPoints() >= 10) {
                                bid = new Bid(4, this.getPartnerRebid().getSuit(), 3);
                            }
                            Intrinsics.checkNotNull(this.getPartnerRebid().getSuit());
                            if (this.getPartnerRebid().getSuit().isMinor() && evaluator.getEvaluatedPoints() >= 13) {
                                bid = new Bid(5, this.getPartnerRebid().getSuit(), 3);
                            }
                        }
                    }
                }
                else if (this.getResponseBid().getLevel() == 2) {
                    Intrinsics.checkNotNull(this.getPartnerRebid().getSuit());
                    if (this.getPartnerRebid().getSuit().isSuit()) {
                        Intrinsics.checkNotNull(this.getPartnerRebid().getSuit());
                        if (this.getPartnerRebid().getSuit().isMajor() && evaluator.getEvaluatedPoints() >= 13) {
                            bid = new Bid(4, this.getPartnerRebid().getSuit(), 3);
                        }
                        Intrinsics.checkNotNull(this.getPartnerRebid().getSuit());
                        if (this.getPartnerRebid().getSuit().isMinor() && evaluator.getEvaluatedPoints() >= 16) {
                            bid = new Bid(5, this.getPartnerRebid().getSuit(), 3);
                        }
                    }
                }
            }
            else if (this.getResponseBid().hasSuit() && !Intrinsics.areEqual(this.getResponseBid().getSuit(), this.getOpeningBid().getSuit())) {
                if (this.getResponseBid().getLevel() == 1) {
                    Intrinsics.checkNotNull(this.getPartnerRebid().getSuit());
                    if (this.getPartnerRebid().getSuit().isMajor() && evaluator.getEvaluatedPoints() >= 10) {
                        bid = new Bid(4, this.getPartnerRebid().getSuit(), 3);
                    }
                    Intrinsics.checkNotNull(this.getPartnerRebid().getSuit());
                    if (this.getPartnerRebid().getSuit().isMinor() && evaluator.getEvaluatedPoints() >= 13) {
                        bid = new Bid(5, this.getPartnerRebid().getSuit(), 3);
                    }
                    Intrinsics.checkNotNull(this.getPartnerRebid().getSuit());
                    // This check may override the two above. It compares high-card points and
                    // keeps the rebid's own suit at level 3.
                    if (this.getPartnerRebid().getSuit().isNoTrump() && evaluator.getHighCardPoints() >= 10) {
                        bid = new Bid(3, this.getPartnerRebid().getSuit(), 3);
                    }
                }
                else if (this.getResponseBid().getLevel() == 2) {
                    Intrinsics.checkNotNull(this.getPartnerRebid().getSuit());
                    if (this.getPartnerRebid().getSuit().isMajor() && evaluator.getEvaluatedPoints() >= 13) {
                        bid = new Bid(4, this.getPartnerRebid().getSuit(), 3);
                    }
                    Intrinsics.checkNotNull(this.getPartnerRebid().getSuit());
                    if (this.getPartnerRebid().getSuit().isMinor() && evaluator.getEvaluatedPoints() >= 16) {
                        bid = new Bid(5, this.getPartnerRebid().getSuit(), 3);
                    }
                }
            }
            else {
                // Raises only when both the response and partner's rebid repeat the opening suit,
                // with the same thresholds as the one-level new-suit case.
                Intrinsics.checkNotNull(this.getResponseBid().getSuit());
                if (this.getResponseBid().getSuit().isSuit() && Intrinsics.areEqual(this.getResponseBid().getSuit(), this.getOpeningBid().getSuit()) && Intrinsics.areEqual(this.getPartnerRebid().getSuit(), this.getOpeningBid().getSuit())) {
                    Intrinsics.checkNotNull(this.getPartnerRebid().getSuit());
                    if (this.getPartnerRebid().getSuit().isMajor() && evaluator.getEvaluatedPoints() >= 10) {
                        bid = new Bid(4, this.getPartnerRebid().getSuit(), 3);
                    }
                    Intrinsics.checkNotNull(this.getPartnerRebid().getSuit());
                    if (this.getPartnerRebid().getSuit().isMinor() && evaluator.getEvaluatedPoints() >= 13) {
                        bid = new Bid(5, this.getPartnerRebid().getSuit(), 3);
                    }
                }
            }
        }
        // Null when no branch met its threshold.
        return bid;
    }
}
