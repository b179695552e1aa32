/*
 * Records the calls of a bridge auction in seat order and answers questions about it. placeBid
 * copies each call into a BidEntry stamped with the current seat, appends it, moves the seat on,
 * and updates the pass count and the highest call. The query methods then read that list and those
 * fields. A double marks the current highest call instead of replacing it, so a suited call must
 * already be on record. Entries are found by position or by object identity, so an entry passed in
 * must be one taken from this auction's own list.
 */
package bidding2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import bidding.SuitHolding;
import solrerix.Direction;
import solrerix.North;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

//
// An Auction is a series of Bid objects, ending with 3 passes at the end.
//

public final class Auction {
    /**
     * Passes since the last non-pass call; any suited call or double resets it to zero.
     */
    private int consecutivePasses;
    /**
     * Highest suited call so far, null until one is placed; a later double sets a flag on this
     * same object.
     */
    private Bid highestBid;
    /**
     * Kept equal to the size of entries; isAuctionComplete switches on it.
     */
    private int entryCount;

    /**
     * Most recent entry; previousEntry holds the one placed just before it, and both stay null
     * until enough calls exist.
     */
    private BidEntry lastEntry;
    private BidEntry previousEntry;

    /**
     * Seat that places the next call, moved on by next() after every call.
     */
    private Direction currentDirection;

    private final List<BidEntry> entries;

    public Auction(Direction nextToBid) {
        Intrinsics.checkNotNullParameter(nextToBid, "nextToBid");
        currentDirection = nextToBid;

        this.entries = new ArrayList<>();
    }

    private Bid firstBid() {
        return entries.get(0).getBid();
    }

    private Bid fourthBid() {
        return entries.get(3).getBid();
    }

    /**
     * Index of the first entry whose call has the same level and suit, or -1 if none matches; any
     * double matches any double.
     */
    private int indexOfBid(Bid bid) {
        int index = -1;
        for (BidEntry entry : entries) {
            index++;
            if (bid.equals(entry.getBid())) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Finds the first entry equal to highestBid by level and suit, so the doubled flag and order
     * play no part; null when no suited call exists.
     */
    private BidEntry findHighestEntry() {
        for (BidEntry entry : entries) {
            if (entry.getBid().equals(this.highestBid)) {
                return entry;
            }
        }
        return null;
    }

    private Bid secondBid() {
        return entries.get(1).getBid();
    }

    private Bid thirdBid() {
        return entries.get(2).getBid();
    }

    /**
     * Stores a copy, so the entry and highestBid share one object and the caller's bid is never
     * flagged by a later double.
     */
    public final void placeBid(Bid bid) {

        bid = Bid.factory.copyBid(bid);

        previousEntry = lastEntry;
        lastEntry = new BidEntry(bid, currentDirection);
        entries.add(lastEntry);
        entryCount++;

        if (bid.isPass()) {
            consecutivePasses++;
        } else {
            consecutivePasses = 0;
            // Level -2 is a double: it flags the earlier call's object, so that entry in the list
            // shows as doubled too.
            if (bid.getLevel() == -2) {
                highestBid.markDoubled();
            } else {
                highestBid = bid;
            }
        }
        currentDirection = currentDirection.next();
    }

    /**
     * Three passes end the auction once a call exists; with no call, all four seats must pass.
     */
    public final boolean isFinished() {
        return consecutivePasses == 3 && highestBid != null
                || consecutivePasses == 4;
    }

    /**
     * The list is new, but the BidEntry objects in it are the auction's own.
     */
    public final List<BidEntry> getEntries() {
        ArrayList<BidEntry> list = new ArrayList<BidEntry>();
        list.addAll(entries);
        return list;
    }

    /**
     * The declarer is the first player on the side of the highest call to name its suit; with 1H
     * by North, 2H by South, 4H by North, North is returned.
     */
    public final Direction getDeclarer() {
        if (isFinished() && findHighestEntry() != null) {
            for (BidEntry entry : entries) {
                if (entry.getBid().hasSuit() && entry.getSuit().equals(findHighestEntry().getSuit())
                        && entry.isSameTeamAs(findHighestEntry().getDirection())) {
                    return entry.getDirection();
                }
            }
        }
        return null;
    }

    /**
     * Moves candidate from the declarer toward the seat North.next() returns, at most four steps,
     * and moves original by the same count; with no declarer, original comes back unchanged.
     */
    public final Direction advanceToDeclarer(Direction original) {
        Intrinsics.checkNotNullParameter(original, "original");
        Direction candidate = getDeclarer();
        for (int index = 0; index < 4; index++) {
            if (candidate == null || candidate.equals(North.Companion.getInstance().next())) break;
            candidate = candidate.next();
            original = original.next();
        }
        return original;
    }

    public final Set<SuitHolding> getTrumpSuits() {
        Set<SuitHolding> result = new HashSet<SuitHolding>();

        // only every other entry of the copied list is considered, starting with its first
        boolean evenPosition = true;
        for (BidEntry entry : CollectionsKt.toMutableList(getEntries())) {
            if (entry.getBid().hasSuit() && evenPosition) {
                SuitHolding suit = entry.getSuit();
                if (suit != null) {
                    result.add(suit);
                }
            }
            evenPosition = !evenPosition;
        }

        return result;
    }

    public final Bid getHighestBid() {
        return this.highestBid;
    }



    public final BidEntry getLastEntry() {
        return lastEntry;
    }

    /**
     * indexOf matches by identity, because BidEntry does not override equals; an entry that is not
     * found gives -1 and so null.
     */
    public final BidEntry getEntryFourBefore(BidEntry entry) {
        final int index = CollectionsKt.indexOf(entries, entry);
        return index >= 4 ? entries.get(index - 4) : null;

    }

    public final Direction getCurrentDirection() {
        return this.currentDirection;
    }

    public final BidEntry getEntryTwoBefore(BidEntry entry) {
        final int index = CollectionsKt.indexOf(entries, entry);
        return index >= 2 ? entries.get(index - 2) : null;
    }

    /**
     * Returns the entry placed just before the last one, null until two calls exist.
     */
    public final BidEntry getPartnerEntry() {
        return this.previousEntry;
    }

    /**
     * An entry opens when every entry before it, among the first four, is a pass.
     */
    public final boolean isOpening(BidEntry entry) {
        Intrinsics.checkNotNullParameter(entry, "entry");
        final int index = CollectionsKt.indexOf(entries, entry);
        if (index == 0) {
            return true;
        }
        if (index == 1 && entries.get(0).isPass()) {
            return true;
        }
        if (index == 2 && entries.get(0).isPass() && entries.get(1).isPass()) {
            return true;
        }
        if (index == 3 && entries.get(0).isPass() && entries.get(1).isPass() && entries.get(2).isPass()) {
            return true;
        }
        return false;
    }

    public final boolean isAllPass() {
        for (BidEntry entry : entries) {
            if (!entry.isPass()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Finds the first matching entry, then requires an opening suited call in the seat directly
     * before, or three seats before it with both seats in between passing.
     */
    public final boolean isDoubleAllowed(Bid bid) {
        Intrinsics.checkNotNullParameter(bid, "bid");

        if (new PassBid().equals(bid)) {
            return false;
        }
        final int index = indexOfBid(bid);
        return (index == 1 && !new PassBid().equals(entries.get(0).getBid()) && isOpening(entries.get(0)))
                || (index == 2 && !new PassBid().equals(entries.get(1).getBid()) && isOpening(entries.get(1)) &&
                new PassBid().equals(entries.get(0).getBid()))
                || (index == 3 && !new PassBid().equals(entries.get(0).getBid()) && isOpening(entries.get(0)) &&
                new PassBid().equals(entries.get(1).getBid()) && new PassBid().equals(entries.get(2).getBid()));
    }

    /**
     * A double needs a highest call made by the side not now in turn and not yet doubled; any
     * other call must be a pass or outrank the highest call, and a null highestBid is outranked by
     * everything.
     */
    public final boolean isValidBid(Bid bid) {
        if (bid != null) {
            if (bid.getLevel() == -2) {
                return findHighestEntry() != null
                        && !findHighestEntry().isSameTeamAs(currentDirection)
                        && !highestBid.isDoubled();
            } else {
                return bid.isPass() || bid.outranks(highestBid);
            }
        }

        return false;
    }

    /**
     * True only within the first four calls, when the latest call is a one-level suit call and
     * every call before it passed.
     */
    public final boolean isAuctionComplete() {
        if (entryCount == 1) {
            return firstBid().isOneLevelBid();
        } else if (entryCount == 2) {
            return firstBid().isPass() && secondBid().isOneLevelBid();
        } else if (entryCount == 3) {
            return firstBid().isPass() && secondBid().isPass() && thirdBid().isOneLevelBid();
        } else if (entryCount == 4) {
            return firstBid().isPass() && secondBid().isPass() && thirdBid().isPass() && fourthBid().isOneLevelBid();
        } else {
            return false;
        }
    }
}
