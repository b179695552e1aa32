/*
 * A Direction with index 0, created once. The factory in Companion returns the instance held by a
 * private nested holder, which builds it when the holder class is first initialised.
 */
package solrerix;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** The West seat (index 0) */
public final class NoTrumpMode extends Direction {
    public static final NoTrumpModeFactory Companion = new NoTrumpModeFactory(null);

    @Override
    public int index() {
        return 0;
    }

    private NoTrumpMode() {
        super();
    }

    public NoTrumpMode(DefaultConstructorMarker marker) {
        this();
    }

    public static final class NoTrumpModeFactory {
        private NoTrumpModeFactory() {
        }

        public NoTrumpModeFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final NoTrumpMode getInstance() {
            return NoTrumpModeHolder.INSTANCE.get();
        }
    }

    private static final class NoTrumpModeHolder {
        public static final NoTrumpModeHolder INSTANCE = new NoTrumpModeHolder();
        /**
         * Created when the holder class is initialised, so every getInstance call returns this
         * same object.
         */
        private static final NoTrumpMode west = new NoTrumpMode(null);

        public final NoTrumpMode get() {
            return west;
        }
    }
}
