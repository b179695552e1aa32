package bridge.bidding;

import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class DoubleBidConvention
        extends SingleBidContext {

    public DoubleBidConvention(Auction a, Hand h) {
        super(a, h);
    }

    // Longest suit that was named neither by the last bid nor by the bid two entries before it.
    private Suit findBestSuit() {
        Bid thirdBid = getAuction().getEntryTwoBefore(getAuction().getLastEntry()).getBid();
        Bid twoBack = getAuction().getLastEntry().getBid();
        Suit defaultSuit = !twoBack.hasSuit() || !twoBack.getSuit().isSuit() ? null : twoBack.getSuit().getSuit();
        Suit bestSuit = null;
        Suit candidate = null;
        int maxlen = 0;
        Suit[] suits = Suit.Companion.getAll();
        for (Suit s : suits) {
            if (defaultSuit != null ? s != defaultSuit && s != thirdBid.getSuit() : s != thirdBid.getSuit()) {
                candidate = s;
            }

            if (candidate != null && getHand().countInSuit(candidate) > maxlen) {
                maxlen = getHand().countInSuit(candidate);
                bestSuit = candidate;
            }
        }
        return bestSuit;
    }

    // Lowest level at which the given suit can still be bid.
    private int countSuitLength(Suit s) {
        Bid thirdBid = getAuction().getEntryTwoBefore(getAuction().getLastEntry()).getBid();

        Bid support = new Bid(thirdBid.getLevel(), s, 0);
        Bid oneBefore = getAuction().getLastEntry().getBid();
        boolean lastWasPass = oneBefore.isPass();
        int level;
        if (lastWasPass) {
            if (this.getAuction().isValidBid(support)) {
                return thirdBid.getLevel();
            } else {
                level = thirdBid.getLevel();
                return level + 1;
            }
        } else if (getAuction().isValidBid(new Bid(oneBefore.getLevel(), s, 0))) {
            return oneBefore.getLevel();
        } else {
            level = oneBefore.getLevel();
            return level + 1;
        }
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable() && Intrinsics.areEqual(this.getCurrentBid().toString(), "DOUBLE");
    }

    @Override
    protected Bid buildAction() {
        HandEvaluator hh = new TrumpHandEvaluator(getHand(), this.getCurrentBid());
        int support = this.countSuitLength(findBestSuit());
        Bid b = null;

        if (getAuction().getLastEntry().getBid().isPass()) {

            if (getHand().countInSuit(findBestSuit()) == 3) {
                if (hh.getEvaluatedPoints() <= 12) {
                    b = new Bid(support, findBestSuit(), 0);
                } else if (hh.getEvaluatedPoints() >= 13) {
                    b = new Bid(support + 1, findBestSuit(), 2);
                    if (findBestSuit().isMajor() && support + 1 >= 4) {
                        b = new Bid(4, findBestSuit(), 3);
                    }

                    if (findBestSuit().isMinor() && support + 1 >= 5) {
                        b = new Bid(5, findBestSuit(), 3);
                    }
                }
            }

            if (getHand().countInSuit(findBestSuit()) >= 4) {
                if (hh.getEvaluatedPoints() <= 9) {
                    b = new Bid(support, findBestSuit(), 0);
                }
            } else if (this.constraintsHold() && hh.getHighCardPoints() >= 6 && hh.getHighCardPoints() <= 9) {
                b = new Bid(1, Strain.Companion.getInstance(), 0);
            }
        }


        if (getHand().countInSuit(findBestSuit()) >= 4) {
            if (hh.getEvaluatedPoints() >= 10 && hh.getEvaluatedPoints() <= 14) {
                if (findBestSuit().isMajor()) {
                    if (support <= 3) {
                        b = new Bid(support + 1, findBestSuit(), 0);
                    } else {
                        b = new Bid(4, findBestSuit(), 2);
                    }
                } else if (findBestSuit().isMinor()) {
                    if (support <= 4) {
                        b = new Bid(support + 1, findBestSuit(), 0);
                    } else {
                        b = new Bid(5, findBestSuit(), 2);
                    }
                }
            } else if (hh.getEvaluatedPoints() >= 15) {
                if (findBestSuit().isMajor()) {
                    b = new Bid(4, findBestSuit(), 3);
                }

                if (findBestSuit().isMinor()) {
                    b = new Bid(5, findBestSuit(), 3);
                }
            }
        } else if (this.constraintsHold()) {
            if (hh.getHighCardPoints() >= 10 && hh.getEvaluatedPoints() <= 12) {
                b = new Bid(2, Strain.Companion.getInstance(), 2);
            } else if (hh.getEvaluatedPoints() >= 13) {
                b = new Bid(3, Strain.Companion.getInstance(), 3);
            }
        }

        return b;
    }
}
