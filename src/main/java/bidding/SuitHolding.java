/*
 * Gives a strain a name, used both by toString and by parsing. isSuit and isNoTrump both rest on
 * whether getSuit returns null. Companion.parse matches the text against each suit's name and then
 * against the no-trump name.
 */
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

    /**
     * Suit overrides both; Strain does not, so no-trump is neither major nor minor.
     */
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
            for (Suit suit : Suit.Companion.getAll()) {
                if (suit.toString().equalsIgnoreCase(value)) {
                    return suit;
                }
            }
            if (Strain.Companion.getInstance().toString().equalsIgnoreCase(value)) {
                return Strain.Companion.getInstance();
            }
            // Matching ignores case. For example, "hearts" returns the hearts instance, "nt" the
            // no-trump instance, and any other text reaches this throw.
            throw new RuntimeException("'" + value + "' is not a valid strain");
        }
    }
}
