package bidding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The strain of a bid: one of the four suits or no-trump.
 */
public abstract class SuitHolding {
    public static final Companion Companion = new Companion(null);
    private final String name;

    protected SuitHolding(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    /** The suit itself, or null for no-trump */
    public abstract Suit getSuit();

    public final Suit toSuit() {
        return this.getSuit();
    }

    public boolean isMajor() {
        return false;
    }

    public boolean isMinor() {
        return false;
    }

    public final boolean isSuit() {
        return this.getSuit() != null;
    }

    public final boolean isNoTrump() {
        return this.getSuit() == null;
    }

    // The rules' other names for these predicates: a suit
    public final boolean hasHonorPair() {
        return this.isSuit();
    }

    public final boolean hasHonor() {
        return this.isSuit();
    }

    public final boolean isValid() {
        return this.isSuit();
    }

    public final boolean isSolid() {
        return this.isSuit();
    }

    public final boolean isSupported() {
        return this.isSuit();
    }

    public final boolean isLong() {
        return this.isSuit();
    }

    public final boolean isLongSuit() {
        return this.isSuit();
    }

    public final boolean isStrong() {
        return this.isSuit();
    }

    // a major (game at the four level)
    public final boolean hasAce() {
        return this.isMajor();
    }

    // a minor (game at the five level)
    public final boolean hasKing() {
        return this.isMinor();
    }

    // no-trump
    public final boolean hasQueen() {
        return this.isNoTrump();
    }

    public final boolean isNotrump() {
        return this.isNoTrump();
    }

    public final boolean isNotrumpSuit() {
        return this.isNoTrump();
    }

    public final boolean isBlocked() {
        return this.isNoTrump();
    }

    @Override
    public String toString() {
        return this.name;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final SuitHolding parse(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            for (Suit suit : Suit.Companion.all()) {
                if (suit.toString().equalsIgnoreCase(value)) {
                    return suit;
                }
            }
            if (Strain.NOTRUMP.get().toString().equalsIgnoreCase(value)) {
                return Strain.NOTRUMP.get();
            }
            throw new RuntimeException("'" + value + "' is not a valid strain");
        }
    }
}
