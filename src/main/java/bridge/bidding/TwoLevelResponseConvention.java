/*
 * Chooses a reply after a one-level suit opening, a suit response, and partner rebidding the
 * opening suit. buildAction takes the first matching branch of an else-if chain: first a new
 * four-card suit with 11 or more points, then a six-card response suit, then a Strain bid with
 * honours in the unbid suit and no major support, and last a raise of the opening suit. A branch
 * can match yet leave the result null when its point bands miss.
 */
package bridge.bidding;

import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class TwoLevelResponseConvention
        extends AbstractAuctionRule {

    public TwoLevelResponseConvention(Auction a, Hand h) {
        super(a, h);
    }

    private int responseLevelFor(Suit s) {
        // 2 when a two-level bid in the suit is legal, otherwise 3.
        return !this.getAuction().isValidBid(new Bid(2, s, 0)) ? 3 : 2;
    }

    // First suit not yet named by the opening or the response.
    private Suit findUnbidSuit() {
        Suit[] suits = Suit.Companion.getAll();
        for (Suit s : suits) {
            if (!Intrinsics.areEqual(s, getOpeningBid().getSuit())
                    && !Intrinsics.areEqual(s, getResponseBid().getSuit())) {
                return s;
            }
        }

        return null;
    }

    private boolean isOpeningSuitRebid() {
        // Compares the underlying suits, so both bids must carry a real suit for a match.
        return getOpeningBid().getSuit().isSuit()
                && getPartnerRebid().getSuit().isSuit()
                && Intrinsics.areEqual(getOpeningBid().getSuit().getSuit(), getPartnerRebid().getSuit().getSuit());
    }

    private boolean lacksMajorSupport() {
        // True when the opening is not a major or this hand has fewer than three cards in it. For
        // example, a 1 Hearts opening with three hearts held gives false, which skips the Strain
        // branch.
        return !getOpeningBid().getSuit().isMajor()
                || getHand().countInSuit(getOpeningBid().getSuit().getSuit()) < 3;
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable()
                && getOpeningBid().getSuit().isSuit()
                && getOpeningBid().getLevel() == 1
                && getResponseBid().getSuit().isSuit()
                && this.isOpeningSuitRebid();
    }

    @Override
    protected Bid buildAction() {
        Bid bid = null;
        // The hand is valued against partner's rebid of the opening suit.
        HandEvaluator evaluator = new TrumpHandEvaluator(getHand(), getPartnerRebid());

        if (findUnbidSuit() != null
                && getHand().countInSuit(findUnbidSuit()) >= 4
                && evaluator.getEvaluatedPoints() >= 11) {
            // The new suit is bid at the cheapest legal level from responseLevelFor.
            bid = new Bid(responseLevelFor(findUnbidSuit()), findUnbidSuit(), 1);

        } else if (getHand().countInSuit(getResponseBid().getSuit().getSuit()) >= 6) {
            if (evaluator.getEvaluatedPoints() >= 6 && evaluator.getEvaluatedPoints() <= 10) {
                bid = new Bid(2, getResponseBid().getSuit(), 0);
            } else if (evaluator.getEvaluatedPoints() >= 11) {
                bid = new Bid(3, getResponseBid().getSuit(), 1);
            }

        } else if (getHand().hasHonors(findUnbidSuit()) && lacksMajorSupport()) {
            if (evaluator.getHighCardPoints() >= 10 && evaluator.getHighCardPoints() <= 12) {
                bid = new Bid(2, Strain.Companion.getInstance(), 2);
            } else if (evaluator.getHighCardPoints() >= 13 && evaluator.getHighCardPoints() <= 16) {
                bid = new Bid(3, Strain.Companion.getInstance(), 3);
            }
        } else if (getHand().countInSuit(getOpeningBid().getSuit().getSuit()) >= 3
                || getHand().isDoubletonHigh(getOpeningBid().getSuit().getSuit())) {
            if (getOpeningBid().getSuit().isMajor()) {
                if (evaluator.getEvaluatedPoints() >= 11 && evaluator.getEvaluatedPoints() <= 12) {
                    bid = new Bid(3, getOpeningBid().getSuit(), 2);
                } else if (evaluator.getEvaluatedPoints() >= 13) {
                    bid = new Bid(4, getOpeningBid().getSuit(), 3);
                }

            } else if (getOpeningBid().getSuit().isMinor()
                    && evaluator.getEvaluatedPoints() >= 13 && evaluator.getEvaluatedPoints() <= 16) {
                bid = new Bid(3, getOpeningBid().getSuit(), 2);
            }
        }
        return bid;
    }
}
