/*
 * Gives each suit an index from 0 to 3, and isMajor and isMinor follow from it: indexes 2 and 3
 * (hearts, spades) are major, 0 and 1 (clubs, diamonds) minor. Each concrete suit keeps its single
 * instance in a SuitConstants companion, and Holder builds its arrays from those instances.
 */
package bidding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * One of the four suits, ordered clubs (0), diamonds, hearts, spades (3).
 */
public abstract class Suit extends SuitHolding {
    public static final Holder Companion = new Holder(null);
    private final int index;

    protected Suit(String name, int index) {
        super(name);
        this.index = index;
    }

    @Override
    public final Suit getSuit() {
        return this;
    }

    @Override
    public final boolean isMajor() {
        return this.index >= 2;
    }

    @Override
    public final boolean isMinor() {
        return this.index < 2;
    }

    /** The suits from clubs up to spades */
    public static final class Holder {
        private Holder() {
        }

        public Holder(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a new array on each call, so a caller may change it freely. Each suit sits at its
         * own index: clubs at 0, spades at 3.
         */
        public final Suit[] getAll() {
            return new Suit[]{Clubs.Companion.getInstance(), Diamonds.Companion.getInstance(), Hearts.Companion.getInstance(), Spades.Companion.getInstance()};
        }

        public final Suit[] getMAJOR_SUITS() {
            return new Suit[]{Hearts.Companion.getInstance(), Spades.Companion.getInstance()};
        }

        public final Suit[] nonClubs() {
            return new Suit[]{Diamonds.Companion.getInstance(), Hearts.Companion.getInstance(), Spades.Companion.getInstance()};
        }

        public final int indexOf(Suit suit) {
            Intrinsics.checkNotNullParameter(suit, "suit");
            // Holder is nested in Suit, so it can read the private index directly.
            return suit.index;
        }
    }

    /** Hands out the one instance of a suit */
    public static class SuitConstants {
        private final Suit suit;

        public SuitConstants(Suit suit) {
            Intrinsics.checkNotNullParameter(suit, "suit");
            this.suit = suit;
        }

        public final Suit getInstance() {
            return this.suit;
        }
    }
}
