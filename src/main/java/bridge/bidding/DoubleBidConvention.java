/*
 * Picks a reply once partner's bid, as captured by SingleBidContext.isApplicable, prints as
 * "DOUBLE". findBestSuit chooses the longest suit that the last bid and the bid two entries before
 * it did not name, and lowestLevelForSuit gives the cheapest legal level for that suit.
 * buildAction then grades the hand with a TrumpHandEvaluator built on partner's double. A first
 * block runs only when the last entry is a pass; a second block always runs and overwrites its
 * choice whenever one of its bands matches, so the result can still be null.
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

public final class DoubleBidConvention
        extends SingleBidContext {

    public DoubleBidConvention(Auction a, Hand h) {
        super(a, h);
    }

    // Longest suit that was named neither by the last bid nor by the bid two entries before it.
    private Suit findBestSuit() {
        // The earlier opponent's bid; its suit is always left out of the search, whether or not
        // the last bid had a suit.
        Bid lhoBid = getAuction().getEntryTwoBefore(getAuction().getLastEntry()).getBid();
        Bid rhoBid = getAuction().getLastEntry().getBid();
        // Null when the last bid has no suit or its strain is not a real suit, so only the earlier
        // bid's suit is filtered then.
        Suit rhoSuit = !rhoBid.hasSuit() || !rhoBid.getSuit().isSuit() ? null : rhoBid.getSuit().getSuit();
        Suit bestSuit = null;
        Suit candidate = null;
        int maxlen = 0;
        Suit[] suits = Suit.Companion.getAll();
        for (Suit s : suits) {
            // candidate is not cleared when a suit fails this test, so the length check below
            // reuses the last suit that passed.
            if (rhoSuit != null ? s != rhoSuit && s != lhoBid.getSuit() : s != lhoBid.getSuit()) {
                candidate = s;
            }

            // Strictly greater, so on equal lengths the suit that comes first in Suit.getAll()
            // wins.
            if (candidate != null && getHand().countInSuit(candidate) > maxlen) {
                maxlen = getHand().countInSuit(candidate);
                bestSuit = candidate;
            }
        }
        return bestSuit;
    }

    // Lowest level at which the given suit can still be bid.
    private int lowestLevelForSuit(Suit s) {
        // When the last bid is a pass, legality is tested at the earlier bid's level. For example,
        // an earlier bid at level 2 gives level 2 if the suit can still be bid there, otherwise
        // level 3.
        Bid lhoBid = getAuction().getEntryTwoBefore(getAuction().getLastEntry()).getBid();

        Bid bidAtLhoLevel = new Bid(lhoBid.getLevel(), s, 0);
        Bid rhoBid = getAuction().getLastEntry().getBid();
        if (rhoBid.isPass()) {
            if (this.getAuction().isValidBid(bidAtLhoLevel)) {
                return lhoBid.getLevel();
            } else {
                return lhoBid.getLevel() + 1;
            }
        } else if (getAuction().isValidBid(new Bid(rhoBid.getLevel(), s, 0))) {
            return rhoBid.getLevel();
        } else {
            return rhoBid.getLevel() + 1;
        }
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable() && Intrinsics.areEqual(this.getPartnerOvercall().toString(), "DOUBLE");
    }

    @Override
    protected Bid buildAction() {
        // Points are valued with partner's double as the reference bid.
        HandEvaluator evaluator = new TrumpHandEvaluator(getHand(), this.getPartnerOvercall());
        // Computed once; every branch below builds from this minimum level.
        int level = this.lowestLevelForSuit(findBestSuit());
        Bid b = null;

        // This block only applies when the right-hand opponent passed.
        if (getAuction().getLastEntry().getBid().isPass()) {

            // Exactly three cards: 12 or fewer points bid at the minimum level, 13 or more jump
            // one level. A major is pulled back to 4 once the jump would reach 4 or more, a minor
            // to 5; for example, minimum level 3 in a major gives 4.
            if (getHand().countInSuit(findBestSuit()) == 3) {
                if (evaluator.getEvaluatedPoints() <= 12) {
                    b = new Bid(level, findBestSuit(), 0);
                } else if (evaluator.getEvaluatedPoints() >= 13) {
                    b = new Bid(level + 1, findBestSuit(), 2);
                    if (findBestSuit().isMajor() && level + 1 >= 4) {
                        b = new Bid(4, findBestSuit(), 3);
                    }

                    if (findBestSuit().isMinor() && level + 1 >= 5) {
                        b = new Bid(5, findBestSuit(), 3);
                    }
                }
            }

            // Four or more cards with at most 9 points stay at the minimum level. With fewer than
            // four cards, constraintsHold and 6 to 9 high-card points give a one-level Strain bid.
            if (getHand().countInSuit(findBestSuit()) >= 4) {
                if (evaluator.getEvaluatedPoints() <= 9) {
                    b = new Bid(level, findBestSuit(), 0);
                }
            } else if (this.constraintsHold() && evaluator.getHighCardPoints() >= 6 && evaluator.getHighCardPoints() <= 9) {
                b = new Bid(1, Strain.Companion.getInstance(), 0);
            }
        }


        // Runs whether or not the last entry was a pass, so a match here replaces the first
        // block's bid.
        if (getHand().countInSuit(findBestSuit()) >= 4) {
            // 10 to 14 points raise one above the minimum. A major is capped at 4 once the minimum
            // passes 3, a minor at 5 once it passes 4; for example, minimum 2 in a major gives 3.
            if (evaluator.getEvaluatedPoints() >= 10 && evaluator.getEvaluatedPoints() <= 14) {
                if (findBestSuit().isMajor()) {
                    if (level <= 3) {
                        b = new Bid(level + 1, findBestSuit(), 0);
                    } else {
                        b = new Bid(4, findBestSuit(), 2);
                    }
                } else if (findBestSuit().isMinor()) {
                    if (level <= 4) {
                        b = new Bid(level + 1, findBestSuit(), 0);
                    } else {
                        b = new Bid(5, findBestSuit(), 2);
                    }
                }
            } else if (evaluator.getEvaluatedPoints() >= 15) {
                if (findBestSuit().isMajor()) {
                    b = new Bid(4, findBestSuit(), 3);
                }

                if (findBestSuit().isMinor()) {
                    b = new Bid(5, findBestSuit(), 3);
                }
            }
        } else if (this.constraintsHold()) {
            // At least 10 high-card points but no more than 12 evaluated points gives 2 Strain; 13
            // or more evaluated points gives 3 Strain.
            if (evaluator.getHighCardPoints() >= 10 && evaluator.getEvaluatedPoints() <= 12) {
                b = new Bid(2, Strain.Companion.getInstance(), 2);
            } else if (evaluator.getEvaluatedPoints() >= 13) {
                b = new Bid(3, Strain.Companion.getInstance(), 3);
            }
        }

        // Null when no band matched.
        return b;
    }
}
