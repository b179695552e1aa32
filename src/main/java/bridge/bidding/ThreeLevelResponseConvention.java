/*
 * Chooses a reply after partner's rebid is a one-level major. buildAction tries rules in a fixed
 * order, and each rule returns or stops as soon as its hand shape matches. The rules are: support
 * for the rebid major, then four cards in the first suit nobody has named, then six cards in the
 * response suit, then honours in that unbid suit or support for the opening. findUnbidSuit and
 * responseLevelFor decide which new suit is bid and at what level.
 */
package bridge.bidding;

import bidding.Spades;
import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class ThreeLevelResponseConvention
        extends AbstractAuctionRule {

    public ThreeLevelResponseConvention(Auction a, Hand h) {
        super(a, h);
    }

    private int responseLevelFor(Suit s) {
        // 1 when a one-level bid in the suit is still legal, otherwise 2; for example, 1 Diamonds
        // after a higher one-level bid gives 2.
        return !this.getAuction().isValidBid(new Bid(1, s, 1)) ? 2 : 1;
    }


    // First suit not yet named by the opening, the response or the rebid.
    private Suit findUnbidSuit() {
        Suit[] suits = Suit.Companion.getAll();
        for (Suit s : suits) {
            if (!Intrinsics.areEqual(s, getOpeningBid().getSuit())
                    && !Intrinsics.areEqual(s, getResponseBid().getSuit())
                    && !Intrinsics.areEqual(s, getPartnerRebid().getSuit())) {
                return s;
            }
        }

        return null;
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable()
                && getPartnerRebid().getSuit().isMajor()
                && getPartnerRebid().getLevel() == 1;
    }

    @Override
    protected Bid buildAction() {
        // The hand is valued against partner's rebid major.
        HandEvaluator evaluator = new TrumpHandEvaluator(getHand(), getPartnerRebid());
        // Computed up front for the new-suit bid further down.
        int unbidSuitLevel = this.responseLevelFor(findUnbidSuit());
        // Four-card support: 6 to 10 points raise to 2, 11 or more to 3; under 6 the method falls
        // through to null.
        if (this.getHand().countInSuit(getPartnerRebid().getSuit().getSuit()) >= 4) {
            if (evaluator.getEvaluatedPoints() >= 6 && evaluator.getEvaluatedPoints() <= 10) {
                return new Bid(2, getPartnerRebid().getSuit(), 0);
            }
            if (evaluator.getEvaluatedPoints() >= 11) {
                return new Bid(3, getPartnerRebid().getSuit(), 2);
            }
        } else {
            // With four cards in the unbid suit and constraintsHold false, this branch always ends
            // the method, even when no band matches.
            if (findUnbidSuit() != null
                    && getHand().countInSuit(findUnbidSuit()) >= 4
                    && !constraintsHold()) {
                // The one-level bid at 6 to 10 points only happens when the unbid suit is Spades.
                if (evaluator.getEvaluatedPoints() >= 6 && evaluator.getEvaluatedPoints() <= 10
                        && Intrinsics.areEqual(findUnbidSuit(), Spades.Companion.getInstance())) {
                    return new Bid(1, Spades.Companion.getInstance(), 1);
                }

                if (evaluator.getEvaluatedPoints() >= 11) {
                    return new Bid(unbidSuitLevel, findUnbidSuit(), 1);
                }
                return null;
            }

            // A six-card response suit is rebid at 2 with 6 to 10 points and at 3 with 11 or more,
            // and the method returns null otherwise.
            if (getResponseBid().getSuit().isSuit()
                    && getHand().countInSuit(getResponseBid().getSuit().getSuit()) >= 6) {
                if (evaluator.getEvaluatedPoints() >= 6 && evaluator.getEvaluatedPoints() <= 10) {
                    return new Bid(2, getResponseBid().getSuit(), 0);
                }
                if (evaluator.getEvaluatedPoints() >= 11) {
                    return new Bid(3, getResponseBid().getSuit(), 1);
                }
                return null;
            }

            // Honours in the unbid suit give 1 Strain for 6 to 10 high-card points and 2 Strain
            // for 11 or more. Without them, three cards in the opening suit and 11 or more
            // evaluated points give a 2-level bid in that suit.
            if (getHand().hasHonors(findUnbidSuit())) {
                if (evaluator.getHighCardPoints() >= 6 && evaluator.getHighCardPoints() <= 10) {
                    return new Bid(1, Strain.Companion.getInstance(), 0);
                }
                if (evaluator.getHighCardPoints() >= 11) {
                    return new Bid(2, Strain.Companion.getInstance(), 1);
                }
            } else if (getOpeningBid().getSuit().isSuit()
                    && getHand().countInSuit(getOpeningBid().getSuit().getSuit()) >= 3
                    && evaluator.getEvaluatedPoints() >= 11) {
                return new Bid(2, getOpeningBid().getSuit(), 1);
            }
        }

        return null;
    }
}
