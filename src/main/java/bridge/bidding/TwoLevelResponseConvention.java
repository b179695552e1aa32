package bridge.bidding;

import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.HandEvaluator2;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class TwoLevelResponseConvention
        extends AbstractAuctionRule {

    public TwoLevelResponseConvention(Auction a, Hand h) {
        super(a, h);
    }

    private int responseLevelFor(Suit s) {
        return !this.getAuction().isValidBid(new Bid(2, s, 0)) ? 3 : 2;
    }

    // First suit not yet named by partner or opponent.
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

    private boolean isPartnerSuitMatched() {
        return getOpeningBid().getSuit().isSuit()
                && getRebid().getSuit().isSuit()
                && Intrinsics.areEqual(getOpeningBid().getSuit().toSuit(), getRebid().getSuit().toSuit());
    }

    private boolean isWeakHand() {
        return !getOpeningBid().getSuit().isMajor()
                || getHand().countInSuit(getOpeningBid().getSuit().toSuit()) < 3;
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable()
                && getOpeningBid().getSuit().isSuit()
                && getOpeningBid().getLevel() == 1
                && getResponseBid().getSuit().isSuit()
                && this.isPartnerSuitMatched();
    }

    @Override
    protected Bid buildAction() {
        Bid b = null;
        HandEvaluator hh = new HandEvaluator2(getHand(), getRebid());

        if (findUnbidSuit() != null
                && getHand().countInSuit(findUnbidSuit()) >= 4
                && hh.getEvaluatedPoints() >= 11) {
            b = new Bid(responseLevelFor(findUnbidSuit()), findUnbidSuit(), 1);

        } else if (getHand().countInSuit(getResponseBid().getSuit().toSuit()) >= 6) {
            if (hh.getEvaluatedPoints() >= 6 && hh.getEvaluatedPoints() <= 10) {
                b = new Bid(2, getResponseBid().getSuit(), 0);
            } else if (hh.getEvaluatedPoints() >= 11) {
                b = new Bid(3, getResponseBid().getSuit(), 1);
            }

        } else if (getHand().hasHonors(findUnbidSuit()) && isWeakHand()) {
            if (hh.getHighCardPoints() >= 10 && hh.getHighCardPoints() <= 12) {
                b = new Bid(2, Strain.Companion.getInstance(), 2);
            } else if (hh.getHighCardPoints() >= 13 && hh.getHighCardPoints() <= 16) {
                b = new Bid(3, Strain.Companion.getInstance(), 3);
            }
        } else if (getHand().countInSuit(getOpeningBid().getSuit().toSuit()) >= 3
                || getHand().isDoubletonHigh(getOpeningBid().getSuit().toSuit())) {
            if (getOpeningBid().getSuit().isMajor()) {
                if (hh.getEvaluatedPoints() >= 11 && hh.getEvaluatedPoints() <= 12) {
                    b = new Bid(3, getOpeningBid().getSuit(), 2);
                } else if (hh.getEvaluatedPoints() >= 13) {
                    b = new Bid(4, getOpeningBid().getSuit(), 3);
                }

            } else if (getOpeningBid().getSuit().isMinor()
                    && hh.getEvaluatedPoints() >= 13 && hh.getEvaluatedPoints() <= 16) {
                b = new Bid(3, getOpeningBid().getSuit(), 2);
            }
        }
        return b;
    }
}
