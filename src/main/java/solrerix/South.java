/*
 * A Direction with index 3, created once. The factory in Companion returns the instance held by a
 * private nested holder, which builds it when the holder class is first initialised.
 */
package solrerix;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** The South seat (index 3) */
public final class South extends Direction {
    public static final SouthFactory Companion = new SouthFactory(null);

    @Override
    public int index() {
        return 3;
    }

    private South() {
        super();
    }

    public South(DefaultConstructorMarker marker) {
        this();
    }

    public static final class SouthFactory {
        private SouthFactory() {
        }

        public SouthFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final South getInstance() {
            return SouthHolder.INSTANCE.get();
        }
    }

    private static final class SouthHolder {
        public static final SouthHolder INSTANCE = new SouthHolder();
        /**
         * Created when the holder class is initialised, so getInstance always returns this same
         * object.
         */
        private static final South south = new South(null);

        public final South get() {
            return south;
        }
    }
}
