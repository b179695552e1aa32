/*
 * Models one call: a level and suit, with level -1 meaning pass and -2 meaning double, plus an
 * order value carried through copies. Equality and hashing use only level and suit, which is how
 * Auction and the subclasses recognise passes and doubles. outranks ranks calls by level and then
 * by strain. The nested factory copies and parses calls.
 */
package bidding2;

import android.annotation.SuppressLint;
import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import bidding.SuitHolding;
import kotlin.jvm.internal.Intrinsics;

public class Bid {
    private final int level;
    private final SuitHolding suit;

    /**
     * Carried through copy and parse but not part of equality or hashing.
     */
    private final int order;

    /**
     * Set once by markDoubled and never cleared; copyBid does not carry it over.
     */
    private boolean doubled;

    static public final Bid.BidFactory factory = new Bid.BidFactory();

    public Bid(int level, SuitHolding suit, int order) {
        this.level = level;
        this.suit = suit;
        this.order = order;
    }

    /**
     * Clubs rank lowest, then diamonds, hearts and spades; any other suit value outranks the other
     * unless the other's suit is the Strain companion instance.
     */
    private boolean strainOutranks(Bid other) {
        if (Intrinsics.areEqual(Clubs.Companion.getInstance(), this.suit)) {
            return false;
        } else if (Intrinsics.areEqual(Diamonds.Companion.getInstance(), this.suit)) {
            return Intrinsics.areEqual(other.suit, Clubs.Companion.getInstance());
        } else if (Intrinsics.areEqual(Hearts.Companion.getInstance(), this.suit)) {
            return Intrinsics.areEqual(other.suit, Clubs.Companion.getInstance()) || Intrinsics.areEqual(other.suit, Diamonds.Companion.getInstance());
        } else if (Intrinsics.areEqual(Spades.Companion.getInstance(), this.suit)) {
            return Intrinsics.areEqual(other.suit, Clubs.Companion.getInstance()) || Intrinsics.areEqual(other.suit, Diamonds.Companion.getInstance()) || Intrinsics.areEqual(other.suit, Hearts.Companion.getInstance());
        } else {
            return !Intrinsics.areEqual(Strain.Companion.getInstance(), other.suit);
        }
    }

    public final int getOrder() {
        return this.order;
    }

    public final SuitHolding getSuit() {
        return this.suit;
    }

    public final int getLevel() {
        return this.level;
    }

    /**
     * A null other is always outranked, a pass never outranks, and anything outranks a pass;
     * otherwise the higher level wins, so 2C beats 1S, and equal levels go to the strain.
     */
    public final boolean outranks(Bid other) {
        if (other == null) {
            return true;
        } else if (Intrinsics.areEqual(this, new PassBid())) {
            return false;
        } else if (Intrinsics.areEqual(new PassBid(), other)) {
            return true;
        } else {
            return this.level > other.level ? true : this.level < other.level ? false : this.strainOutranks(other);
        }
    }

    public final boolean hasSuit() {
        return this.suit != null;
    }

    /**
     * The level test runs first, so a pass or double, whose level is not 1, returns false before
     * its null suit is read.
     */
    public final boolean isOneLevelBid() {
        return this.level == 1 && this.suit.isSuit();
    }

    /**
     * Only a DoubleBid instance returns true, since DoubleBid.equals checks the type of its
     * argument.
     */
    public final boolean isDoubleBid() {
        return Intrinsics.areEqual(new DoubleBid(this.order), this);
    }

    public final boolean isDoubled() {
        return this.doubled;
    }

    public final boolean isPass() {
        return Intrinsics.areEqual(new PassBid(), this);
    }

    public final String describe() {
        final String s = this.toString();
        return this.doubled ? s + " (Doubled)" : s;
    }

    public final void markDoubled() {
        this.doubled = true;
    }

    /**
     * Suits are compared by reference; for passes and doubles both suits are null, so level alone
     * decides.
     */
    public boolean equals(Object other) {
        return other instanceof Bid ? this.level == ((Bid) other).level && this.suit == ((Bid) other).suit : super.equals(other);
    }

    public int hashCode() {
        int result = this.level;
        result = result * 31 + (this.suit != null ? this.suit.hashCode() : 0);
        return result;
    }

    public String toString() {
        return Integer.toString(this.level) + " " + this.suit;
    }

    public static final class BidFactory {
        private BidFactory() {}

        /**
         * Suited calls are rebuilt; a pass or double becomes a fresh instance of that subclass,
         * and a call with no suit that is neither gives null.
         */
        public final Bid copyBid(Bid bid) {
            Intrinsics.checkNotNullParameter(bid, "bid");
            return bid.hasSuit() ? new Bid(bid.getLevel(), bid.getSuit(), bid.getOrder()) :
                    bid.isPass() ? new PassBid() : bid.isDoubleBid() ? new DoubleBid(bid.getOrder()) : null;
        }

        /**
         * Text matching either label, in any case, yields that call and ignores level; any other
         * text goes to SuitHolding.parse.
         */
        @SuppressLint({"DefaultLocale"})
        public final Bid parseBid(int level, String text, int order) {
            Intrinsics.checkNotNullParameter(text, "text");
            return Intrinsics.areEqual(PassBid.factory.getLabel(), text.toUpperCase()) ? new PassBid() : Intrinsics.areEqual(DoubleBid.factory.getLabel(), text.toUpperCase()) ? new DoubleBid(order) : new Bid(level, SuitHolding.Companion.parse(text), order);
        }
    }
}
