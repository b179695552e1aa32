package solrerix;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class North extends Direction {
    public static final NorthFactory factory3 = new NorthFactory(null);
    public static final NorthFactory factory = factory3;
    public static final NorthFactory Companion = factory3;
    public static final North INSTANCE = factory3.getInstance();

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
        private static final North north = new North(null);

        public final North get() {
            return north;
        }
    }
}
