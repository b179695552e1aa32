/*
 * Chooses the first call while every entry in the auction is a pass, using HandEvaluator figures
 * computed once in the constructor. buildAction runs three tests in order: a preempt by high-card
 * points, a suit or strong club call by evaluated points, and a ladder for balanced hands by
 * high-card points. Each later match overwrites the earlier call, so the balanced ladder has the
 * last word. buildSuitCall prefers a five-card major and falls back to a minor, and null means no
 * test matched.
 */
package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Strain;
import bidding.Spades;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class OpeningRule extends BaseStrategy {
    private final Auction auction;
    private final Hand hand;
    private final HandEvaluator handSummary;

    public OpeningRule(Auction auction, Hand hand) {
        super(auction, hand);
        Intrinsics.checkNotNullParameter(auction, "auction");
        Intrinsics.checkNotNullParameter(hand, "hand");
        this.auction = auction;
        this.hand = hand;
        this.handSummary = new HandEvaluator(hand);
    }

    /**
     * Picks the longest major of five or more cards, keeping the first one found on equal length.
     * The outer loop runs once, since its body always returns.
     */
    private final Suit findLongMajor() {
        Suit selected = null;
        Suit[] suits = Suit.Companion.getAll();
        int count = suits.length;
        int index = 0;

        while (true) {
            while (index < count) {
                Suit suit = suits[index];
                ++index;
                if (this.hand.countInSuit(suit) >= 5 && suit.isMajor()) {
                    if (selected == null) {
                        selected = suit;
                    } else if (this.hand.countInSuit(suit) > this.hand.countInSuit(selected)) {
                        selected = suit;
                    }
                }
            }

            // Equal 5-5 or 6-6 majors are set to spades, whichever major the scan found.
            if (this.hand.countInSuit(Spades.Companion.getInstance()) == 5 && this.hand.countInSuit(Hearts.Companion.getInstance()) == 5) {
                selected = Spades.Companion.getInstance();
            } else if (this.hand.countInSuit(Spades.Companion.getInstance()) == 6 && this.hand.countInSuit(Hearts.Companion.getInstance()) == 6) {
                selected = Spades.Companion.getInstance();
            }

            return selected;
        }
    }

    private final Suit findMinorSuit() {
        // More clubs than diamonds gives clubs, otherwise diamonds, so equal lengths favour
        // diamonds. A 3-3 split is then changed to clubs, and 4-4 stays diamonds; e.g. 5-5 gives
        // diamonds.
        Suit selectedMinor = this.hand.countInSuit(Clubs.Companion.getInstance()) > this.hand.countInSuit(Diamonds.Companion.getInstance()) ? Clubs.Companion.getInstance() : Diamonds.Companion.getInstance();
        if (this.hand.countInSuit(Clubs.Companion.getInstance()) == 3 && this.hand.countInSuit(Diamonds.Companion.getInstance()) == 3) {
            selectedMinor = Clubs.Companion.getInstance();
        }

        if (this.hand.countInSuit(Clubs.Companion.getInstance()) == 4 && this.hand.countInSuit(Diamonds.Companion.getInstance()) == 4) {
            selectedMinor = Diamonds.Companion.getInstance();
        }

        return selectedMinor;
    }

    private final Bid buildSuitCall() {
        // Opens one of the long major when there is one, otherwise one of the chosen minor.
        return this.findLongMajor() != null ? new Bid(1, this.findLongMajor(), 0) : new Bid(1, this.findMinorSuit(), 0);
    }

    private final Bid buildPreemptCall() {
        // A longest suit other than clubs needs two top honors and at least six cards. Six cards
        // give two of it and seven or more give three; e.g. seven hearts with two top honors give
        // 3H. Fewer than six return null.
        if (!Intrinsics.areEqual(this.hand.getLongestSuit(), Clubs.Companion.getInstance()) && this.hand.hasTwoTopHonors(this.hand.getLongestSuit())) {
            if (this.hand.getLongestSuitLength() < 6) {
                return null;
            }

            Bid bid = new Bid(2, this.hand.getLongestSuit(), 0);
            if (this.hand.getLongestSuitLength() >= 7) {
                bid = new Bid(3, this.hand.getLongestSuit(), 0);
            }

            return bid;
        } else if (this.handSummary.getHighCardPoints() >= 9 && this.hand.countInSuit(Clubs.Companion.getInstance()) >= 6 && this.hand.hasTwoTopHonors(Clubs.Companion.getInstance())) {
            return new Bid(3,Clubs.Companion.getInstance(), 0);
        } else {
            return null;
        }
    }



    @Override
    protected boolean isApplicable() {
        return auction.isAllPass();
    }

    @Override
    protected Bid buildAction() {
        Bid selectedBid = null;
        // 6 to 11 high-card points try a preempt first, and later blocks may replace it.
        if (this.handSummary.getHighCardPoints() >= 6 && this.handSummary.getHighCardPoints() <= 11) {
            selectedBid = this.buildPreemptCall();
        }

        // 13 to 21 evaluated points open a suit; 22 or more give new Bid(2, Clubs, 1).
        if (this.handSummary.getEvaluatedPoints() >= 13 && this.handSummary.getEvaluatedPoints() <= 21) {
            selectedBid = this.buildSuitCall();
        } else if (this.handSummary.getEvaluatedPoints() >= 22) {
            selectedBid = new Bid(2,Clubs.Companion.getInstance(), 1);
        }

        // Balanced hands with 12 or more high-card points are reclassified last. E.g. 16 balanced
        // high-card points give 1 of Strain even when the block above chose a suit. 18 to 19 go
        // back to a suit call, and 22 to 24 or 28 and up give the 2 clubs call.
        if (this.handSummary.getHighCardPoints() >= 12 && this.handSummary.isBalanced()) {
            if (this.handSummary.getHighCardPoints() <= 14) {
                selectedBid = this.buildSuitCall();
            } else if (this.handSummary.getHighCardPoints() >= 15 && this.handSummary.getHighCardPoints() <= 17) {
                selectedBid = new Bid(1,Strain.Companion.getInstance(), 0);
            } else if (this.handSummary.getHighCardPoints() >= 18 && this.handSummary.getHighCardPoints() <= 19) {
                selectedBid = this.buildSuitCall();
            } else if (this.handSummary.getHighCardPoints() >= 20 && this.handSummary.getHighCardPoints() <= 21) {
                selectedBid = new Bid(2,Strain.Companion.getInstance(), 0);
            } else if (this.handSummary.getHighCardPoints() >= 22 && this.handSummary.getHighCardPoints() <= 24) {
                selectedBid = new Bid(2,Clubs.Companion.getInstance(), 1);
            } else if (this.handSummary.getHighCardPoints() >= 25 && this.handSummary.getHighCardPoints() <= 27) {
                selectedBid = new Bid(3,Strain.Companion.getInstance(), 0);
            } else if (this.handSummary.getHighCardPoints() >= 28) {
                selectedBid = new Bid(2,Clubs.Companion.getInstance(), 1);
            }
        }

        return selectedBid;
    }


}
