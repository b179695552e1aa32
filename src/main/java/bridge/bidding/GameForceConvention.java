/*
 * Chooses the reply after a one-level Strain opening and a 2 Clubs response. findMajorFit reports
 * partner's rebid major when this hand holds four or more cards in it. Without such a fit,
 * high-card points pick a Strain level, and a long minor may then replace that choice. With a fit,
 * evaluated points pick a raise in the major or 4 Strain. Each section assigns only when a band
 * matches, so an earlier choice can survive or be overwritten.
 */
package bridge.bidding;

import bidding.Clubs;
import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class GameForceConvention
        extends AbstractAuctionRule {

    public GameForceConvention(Auction a, Hand h) {
        super(a, h);
    }

    /**
     * Null unless partner's rebid is a major and this hand holds at least four cards in it.
     */
    private Suit findMajorFit() {
        Suit fit = null;
        if (this.getPartnerRebid().getSuit().isMajor()) {
            if (this.getHand().countInSuit(this.getPartnerRebid().getSuit().getSuit()) >= 4) {
                fit = this.getPartnerRebid().getSuit().getSuit();
            }
        }

        return fit;
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable()
                && getOpeningBid().getLevel() == 1
                && Intrinsics.areEqual(getOpeningBid().getSuit(), Strain.Companion.getInstance())
                && Intrinsics.areEqual(getResponseBid().getSuit(), Clubs.Companion.getInstance())
                && getResponseBid().getLevel() == 2;
    }

    @Override
    protected Bid buildAction() {
        HandEvaluator evaluator = new TrumpHandEvaluator(getHand(), getPartnerRebid());
        Bid bid = null;
        // No fit: 8 to 10 high-card points give 2 Strain, 11 to 16 give 3, 17 or more give 4;
        // below 8 nothing is set here.
        if (findMajorFit() == null) {
            if (evaluator.getHighCardPoints() >= 8 && evaluator.getHighCardPoints() <= 10) {
                bid = new Bid(2, Strain.Companion.getInstance(), 2);
            } else if (evaluator.getHighCardPoints() >= 11 && evaluator.getHighCardPoints() <= 16) {
                bid = new Bid(3, Strain.Companion.getInstance(), 3);
            } else if (evaluator.getHighCardPoints() >= 17) {
                bid = new Bid(4, Strain.Companion.getInstance(), 4);
            }
        }

        // With a fit, evaluated points decide: 8 to 10 raise to 3, 11 to 16 to 4, and 17 or more
        // bid 4 Strain instead.
        if (findMajorFit() != null) {
            if (evaluator.getEvaluatedPoints() >= 8 && evaluator.getEvaluatedPoints() <= 10) {
                bid = new Bid(3, findMajorFit(), 2);
            } else if (evaluator.getEvaluatedPoints() >= 11 && evaluator.getEvaluatedPoints() <= 16) {
                bid = new Bid(4, findMajorFit(), 3);
            } else if (evaluator.getEvaluatedPoints() >= 17) {
                bid = new Bid(4, Strain.Companion.getInstance(), 4);
            }
        } else if (getHand().getLongestSuitLength() >= 6 && getHand().getLongestSuit().isMinor()) {
            if (evaluator.getEvaluatedPoints() >= 8 && evaluator.getEvaluatedPoints() <= 10) {
                bid = new Bid(3, getHand().getLongestSuit(), 0);
            } else if (evaluator.getEvaluatedPoints() >= 11 && evaluator.getEvaluatedPoints() <= 13) {
                bid = new Bid(4, getHand().getLongestSuit(), 2);
            } else if (evaluator.getEvaluatedPoints() >= 14 && evaluator.getEvaluatedPoints() <= 16) {
                bid = new Bid(5, getHand().getLongestSuit(), 3);
            }
        }

        return bid;
    }
}
