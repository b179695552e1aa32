package bidding;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The no-trump strain: one instance, also handed out by NoTrump.
 */
public final class Strain extends SuitHolding {
    public static final Holder Companion = new Holder(null);
    public static final Holder NOTRUMP = Companion;
    public static final Holder holder = Companion;
    public static final Holder notrump = Companion;
    public static final Holder CONSTANTS = Companion;
    private static final Strain instance = new Strain();

    private Strain() {
        super("NT");
    }

    @Override
    public final Suit getSuit() {
        return null;
    }

    /** Hands out the no-trump strain under each name that callers use */
    public static final class Holder {
        private Holder() {
        }

        public Holder(DefaultConstructorMarker marker) {
            this();
        }

        public final Strain getInstance() {
            return Strain.instance;
        }

        public final Strain get() {
            return Strain.instance;
        }

        public final Strain getSuit() {
            return Strain.instance;
        }

        public final Strain suit() {
            return Strain.instance;
        }

        public final Strain value() {
            return Strain.instance;
        }

        public final Strain notrump() {
            return Strain.instance;
        }

        public final Strain getNoTrump() {
            return Strain.instance;
        }

        /** A random strain: one of the four suits or no-trump */
        public final SuitHolding pickTrump() {
            int index = (int) Math.floor(Math.random() * 5);
            return index < 4 ? Suit.Companion.all()[index] : Strain.instance;
        }
    }
}
