package bidding;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The no-trump strain: one instance.
 */
public final class Strain extends SuitHolding {
    public static final Holder Companion = new Holder(null);
    private static final Strain instance = new Strain();

    private Strain() {
        super("NT");
    }

    @Override
    public final Suit getSuit() {
        // Null is what isSuit and isNoTrump test, so only no-trump may return it.
        return null;
    }

    /** Hands out the no-trump strain */
    public static final class Holder {
        private Holder() {
        }

        public Holder(DefaultConstructorMarker marker) {
            this();
        }

        public final Strain getInstance() {
            return Strain.instance;
        }

        /** A random strain: one of the four suits or no-trump */
        public final SuitHolding pickTrump() {
            // Math.random is in [0, 1), so the index is 0 to 4, each with chance 1/5. Index 4
            // picks no-trump, and 0 to 3 pick suits by their index.
            int index = (int) Math.floor(Math.random() * 5);
            return index < 4 ? Suit.Companion.getAll()[index] : Strain.instance;
        }
    }
}
