package bidding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * One of the four suits, ordered clubs (0), diamonds, hearts, spades (3).
 */
public abstract class Suit extends SuitHolding {
    public static final Companion Companion = new Companion(null);
    public static final Companion CONSTANTS = Companion;
    public static final Companion companion = Companion;
    public static final Companion holder = Companion;
    public static final Companion ALL = Companion;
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

    /** The suits from clubs up to spades, under each name that callers use */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Suit[] all() {
            return new Suit[]{Clubs.CONSTANTS.suit(), Diamonds.CONSTANTS.suit(), Hearts.CONSTANTS.suit(), Spades.CONSTANTS.suit()};
        }

        public final Suit[] getAll() {
            return this.all();
        }

        public final Suit[] getALL_SUITS() {
            return this.all();
        }

        public final Suit[] getSuits() {
            return this.all();
        }

        public final Suit[] getOrderedSuits() {
            return this.all();
        }

        public final Suit[] allSuits() {
            return this.all();
        }

        public final Suit[] candidates() {
            return this.all();
        }

        public final Suit[] get() {
            return this.all();
        }

        public final Suit[] values() {
            return this.all();
        }

        public final Suit[] ordered() {
            return this.all();
        }

        public final Suit[] getMAJOR_SUITS() {
            return new Suit[]{Hearts.CONSTANTS.suit(), Spades.CONSTANTS.suit()};
        }

        public final Suit[] nonClubs() {
            return new Suit[]{Diamonds.CONSTANTS.suit(), Hearts.CONSTANTS.suit(), Spades.CONSTANTS.suit()};
        }

        public final int indexOf(Suit suit) {
            Intrinsics.checkNotNullParameter(suit, "suit");
            return suit.index;
        }
    }

    /** Hands out the one instance of a suit, under each name that callers use */
    public static class SuitConstants {
        private final Suit suit;

        public SuitConstants(Suit suit) {
            Intrinsics.checkNotNullParameter(suit, "suit");
            this.suit = suit;
        }

        public final Suit getInstance() {
            return this.suit;
        }

        public final Suit get() {
            return this.suit;
        }

        public final Suit getSuit() {
            return this.suit;
        }

        public final Suit suit() {
            return this.suit;
        }

        public final Suit value() {
            return this.suit;
        }
    }
}
