/*
 * Singleton seat whose index is 1. The only instance lives in the nested NorthHolder class and is
 * reached through Companion.getInstance(), so it is created when the holder class is first used.
 */
package solrerix;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class North extends Direction {
    public static final NorthFactory Companion = new NorthFactory(null);

    @Override
    public int index() {
        return 1;
    }

    private North() {
        super();
    }

    public North(DefaultConstructorMarker marker) {
        this();
    }

    public static final class NorthFactory  {
        private NorthFactory() {
        }

        public NorthFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final North getInstance() {
            return NorthHolder.INSTANCE.get();
        }
    }

    private static final class NorthHolder  {
        public static final NorthHolder INSTANCE = new NorthHolder();
        /**
         * Built during NorthHolder's class initialization, which the JVM runs once, on first
         * access.
         */
        private static final North north = new North(null);

        public final North get() {
            return north;
        }
    }
}
