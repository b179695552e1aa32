/*
 * Singleton seat whose index is 2. The only instance lives in the nested EastHolder class and is
 * reached through Companion.getInstance(), so it is created when the holder class is first used.
 */
package solrerix;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class East extends Direction {
    public static final EastFactory Companion = new EastFactory(null);
    
    @Override
    public int index() {
        return 2;
    }

    private East() {
        super();
    }

    public East(DefaultConstructorMarker marker) {
        this();
    }

    public static final class EastFactory  {
        private EastFactory() {
        }

        public EastFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final East getInstance() {
            return EastHolder.INSTANCE.get();
        }
    }

    private static final class EastHolder  {
        public static final EastHolder INSTANCE = new EastHolder();
        /**
         * Built during EastHolder's class initialization, which the JVM runs once, on first
         * access.
         */
        private static final East east = new East(null);

        public final East get() {
            return east;
        }
    }
}
