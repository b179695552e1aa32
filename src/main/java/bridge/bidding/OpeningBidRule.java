/*
 * Picks this hand's call when the auction reports complete and its last entry is a one-level bid,
 * choosing a suit, a Strain call or a DoubleBid. The suit-finding helpers scan
 * Suit.Companion.getAll() and skip the last entry's suit. buildAction runs independent tests in a
 * fixed order, and each later match overwrites the bid set before it, so block order sets
 * priority. Null is returned when nothing matches.
 */
package bridge.bidding;

import bidding.Strain;
import bidding.Suit;
import bidding.SuitHolding;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.BidEntry;
import bidding2.DoubleBid;
import bidding2.HandEvaluator;
import solrerix.Hand;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class OpeningBidRule extends BaseStrategy {
    private final Auction auction;
    private final Hand hand;

    public OpeningBidRule(Auction auction, Hand hand) {
        super(auction, hand);
        Intrinsics.checkNotNullParameter(auction, "auction");
        Intrinsics.checkNotNullParameter(hand, "hand");
        this.auction = auction;
        this.hand = hand;
    }

    /**
     * Returns the longest suit of five or more cards other than the last entry's suit, or null. On
     * equal length the later suit in getAll() order wins, because isLongerOrEqual accepts ties.
     */
    private final Suit findLongSuit() {
        BidEntry lastEntry = auction.getLastEntry();
        Intrinsics.checkNotNull(lastEntry);
        SuitHolding lastEntrySuit = lastEntry.getBid().getSuit();
        Intrinsics.checkNotNull(lastEntrySuit);
        Suit lastSuit = lastEntrySuit.getSuit();
        Suit longSuit = null;
        Suit[] suits = Suit.Companion.getAll();
        int count = suits.length;
        for (int index = 0; index < count; ++index) {
            Suit suit = suits[index];
            if (!Intrinsics.areEqual(suit, lastSuit) && hand.countInSuit(suit) >= 5 && isLongerOrEqual(suit, longSuit)) {
                longSuit = suit;
            }
        }
        return longSuit;
    }

    private final int levelOf(Suit suit) {
        // Returns 1 while a one-level bid in the suit is still legal, else 2. E.g. over a last bid
        // of 1H, spades give 1 and clubs give 2.
        return !auction.isValidBid(new Bid(1, suit, 0)) ? 2 : 1;
    }

    /**
     * Lists the suits in getAll() order, leaving out the last entry's suit. buildAction reads the
     * first three entries of this list.
     */
    private final List<Suit> listOtherSuits() {
        List otherSuits = new ArrayList();
        Suit[] suits = Suit.Companion.getAll();
        int count = suits.length;
        for (int index = 0; index < count; ++index) {
            Suit suit = suits[index];
            BidEntry lastEntry = auction.getLastEntry();
            Intrinsics.checkNotNull(lastEntry);
            if (suit != lastEntry.getSuit()) {
                otherSuits.add(suit);
            }
        }
        return otherSuits;
    }
    /**
     * Returns the first suit in getAll() order with exactly four cards, skipping the last entry's
     * suit, or null. Suits of five or more cards are handled by findLongSuit instead.
     */
    private final Suit findFourCardSuit() {
        BidEntry lastEntry = auction.getLastEntry();
        Intrinsics.checkNotNull(lastEntry);
        SuitHolding lastEntrySuit = lastEntry.getBid().getSuit();
        Intrinsics.checkNotNull(lastEntrySuit);
        Suit lastSuit = lastEntrySuit.getSuit();

        Suit[] suits = Suit.Companion.getAll();
        int count = suits.length;

        for (int index = 0; index < count; ++index) {
            Suit suit = suits[index];
            if (!Intrinsics.areEqual(suit, lastSuit) && hand.countInSuit(suit) == 4) {
                return suit;
            }
        }

        return null;
    }

    /**
     * Returns the first suit with seven or more cards other than the last entry's suit, or null.
     */
    private Suit findSevenCardSuit() {
        BidEntry lastEntry = auction.getLastEntry();
        Intrinsics.checkNotNull(lastEntry);
        SuitHolding lastEntrySuit = lastEntry.getBid().getSuit();
        Intrinsics.checkNotNull(lastEntrySuit);
        Suit lastSuit = lastEntrySuit.getSuit();

        Suit[] suits = Suit.Companion.getAll();
        int count = suits.length;

        for (int index = 0; index < count; ++index) {
            Suit suit = suits[index];
            if (!Intrinsics.areEqual(suit,lastSuit ) && hand.countInSuit(suit) >= 7) {
                return suit;
            }
        }

        return null;
    }

    private boolean isLongerOrEqual(Suit suit, Suit other) {
        // A null other counts as shorter, so the first qualifying suit is always taken.
        return other == null || hand.countInSuit(suit) >= hand.countInSuit(other);
    }

    @Override
    protected boolean isApplicable() {
        // Applies only when isAuctionComplete() holds and the last entry is a one-level bid.
        if (auction.isAuctionComplete()) {
            BidEntry lastEntry = auction.getLastEntry();
            Intrinsics.checkNotNull(lastEntry);
            if (lastEntry.getBid().isOneLevelBid()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected Bid buildAction() {
        HandEvaluator handEvaluator = new HandEvaluator(this.hand);
        Bid bid = null;
        Suit longSuit = findLongSuit();
        // A seven-card suit headed by two top honors, with 6 to 9 evaluated points, is bid one
        // level above levelOf. E.g. it is bid at three when a one-level bid is no longer legal.
        if (this.findSevenCardSuit() != null && handEvaluator.getEvaluatedPoints() >= 6 && handEvaluator.getEvaluatedPoints() <= 9 ) {
            if (hand.hasTwoTopHonors(findSevenCardSuit())) {
                bid = new Bid(levelOf(findSevenCardSuit()) + 1, findSevenCardSuit(), 0);
            }

        }
        // A four-card suit is bid at its cheapest level with 13 to 18 evaluated points; 19 or more
        // give DoubleBid(0).
        if (findFourCardSuit() != null) {
            if (handEvaluator.getEvaluatedPoints() >= 13 && handEvaluator.getEvaluatedPoints() <= 18) {
                bid = new Bid(levelOf(findFourCardSuit()), findFourCardSuit(), 0);
            } else if (handEvaluator.getEvaluatedPoints() >= 19){
                bid = new DoubleBid(0);
            }
        }

        // The long-suit chain runs after the four-card block and overrides it. 10 to 12 points bid
        // one of the suit only if that is still legal, 13 to 18 bid it at levelOf, and 19 or more
        // give DoubleBid(0).
        if (longSuit != null) {
            if (handEvaluator.getEvaluatedPoints() >= 10 && handEvaluator.getEvaluatedPoints() <= 12){
                if(auction.isValidBid(new Bid(1, longSuit, 0))){
                    bid = new Bid(1, longSuit, 0);
                }
            }else if (handEvaluator.getEvaluatedPoints() >= 13 && handEvaluator.getEvaluatedPoints() <= 18){
                bid = new Bid(levelOf(longSuit), longSuit, 0);
            }else if (handEvaluator.getEvaluatedPoints() >= 19){
                bid = new DoubleBid(0);
            }
        } else if (handEvaluator.isBalanced() && constraintsHold()) {
            if (handEvaluator.getHighCardPoints() >= 15 && handEvaluator.getHighCardPoints() <= 18) {
                bid = new Bid(1,Strain.Companion.getInstance() , 0);
            } else if (handEvaluator.getHighCardPoints() >= 19) {
                bid = new DoubleBid(0);
            }
        }else if(hand.countInSuit(listOtherSuits().get(0)) >= 3 && hand.countInSuit(listOtherSuits().get(1)) >= 3 && hand.countInSuit(listOtherSuits().get(2)) >= 3)
        {
            if(handEvaluator.getEvaluatedPoints() >= 13){
                bid = new DoubleBid(0);
            }
        }

        return bid;
    }
}
