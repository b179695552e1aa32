package bridge.bidding;

import bidding.Clubs;
import bidding.Strain;
import bidding.Suit;
import bidding.SuitHolding;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.HandEvaluator2;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class GameForceConvention
        extends AbstractAuctionRule {

    public GameForceConvention(Auction a, Hand h) {
        super(a, h);
    }

    private Suit findGameSuit() {
        Suit suitOut = null;
        if (this.getRebid().getSuit().isMajor()) {
            Hand hand = this.getHand();
            SuitHolding suitHolding = this.getRebid().getSuit();
            Suit suit = suitHolding.toSuit();
            int inSuit = hand.countInSuit(suit);
            if (inSuit >= 4) {
                SuitHolding holding = this.getRebid().getSuit();
                suitOut = holding.toSuit();
            }
        }

        return suitOut;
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
        HandEvaluator hh = new HandEvaluator2(getHand(), getRebid());
        Bid b = null;
        if (findGameSuit() == null) {
            if (hh.getHighCardPoints() >= 8 && hh.getHighCardPoints() <= 10) {
                b = new Bid(2, Strain.Companion.getInstance(), 2);
            } else if (hh.getHighCardPoints() >= 11 && hh.getHighCardPoints() <= 16) {
                b = new Bid(3, Strain.Companion.getInstance(), 3);
            } else if (hh.getHighCardPoints() >= 17) {
                b = new Bid(4, Strain.Companion.getInstance(), 4);
            }
        }

        if (findGameSuit() != null) {
            if (hh.getEvaluatedPoints() >= 8 && hh.getEvaluatedPoints() <= 10) {
                b = new Bid(3, findGameSuit(), 2);
            } else if (hh.getEvaluatedPoints() >= 11 && hh.getEvaluatedPoints() <= 16) {
                b = new Bid(4, findGameSuit(), 3);
            } else if (hh.getEvaluatedPoints() >= 17) {
                b = new Bid(4, Strain.Companion.getInstance(), 4);
            }
        } else if (getHand().getLongestSuitLength() >= 6 && getHand().getLongestSuit().isMinor()) {
            if (hh.getEvaluatedPoints() >= 8 && hh.getEvaluatedPoints() <= 10) {
                b = new Bid(3, getHand().getLongestSuit(), 0);
            } else if (hh.getEvaluatedPoints() >= 11 && hh.getEvaluatedPoints() <= 13) {
                b = new Bid(4, getHand().getLongestSuit(), 2);
            } else if (hh.getEvaluatedPoints() >= 14 && hh.getEvaluatedPoints() <= 16) {
                b = new Bid(5, getHand().getLongestSuit(), 3);
            }
        }

        return b;
    }
}
