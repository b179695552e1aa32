/*
 * Pairs a call with the seat that made it, and tells whether another seat is on the same side.
 */
package bidding2;

import bidding.SuitHolding;
import solrerix.Direction;
import kotlin.jvm.internal.Intrinsics;

public final class BidEntry {
    private final Bid bid;
    private final Direction direction;

    public BidEntry(Bid bid, Direction direction) {
        Intrinsics.checkNotNullParameter(bid, "bid");
        Intrinsics.checkNotNullParameter(direction, "direction");
        this.bid = bid;
        this.direction = direction;
    }

    public final Bid getBid() {
        return this.bid;
    }

    public final Direction getDirection() {
        return this.direction;
    }

    public final SuitHolding getSuit() {
        return this.bid.getSuit();
    }

    public final boolean isPass() {
        return new PassBid().equals(this.bid);
    }

    /**
     * Same side means the same seat or the seat that opposite() returns.
     */
    public final boolean isSameTeamAs(Direction candidate) {
        Intrinsics.checkNotNullParameter(candidate, "candidate");
        return Intrinsics.areEqual(this.direction, candidate) ? true : Intrinsics.areEqual(this.direction.opposite(), candidate);
    }

    public String toString() {
        return this.direction + ": " + this.bid;
    }
}
