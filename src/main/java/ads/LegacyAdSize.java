/*
 * Wraps an AdDimensions value and offers fixed, shared size constants. Width, height, equality,
 * hash and text all pass straight through to the wrapped dimensions. The constants are built by a
 * private constructor that makes a new AdDimensions from a width and a height, while the public
 * constructor wraps a given instance. Two wrappers therefore compare equal whenever their
 * dimensions do.
 */
package ads;

import androidx.annotation.RecentlyNonNull;

import adformats.AdDimensions;

/**
 * Wrapper around {@link AdDimensions} that holds predefined size constants.
 */
@Deprecated
public final class LegacyAdSize {
    /**
     * These are shared instances, so compare against them with equals: a wrapper built separately
     * with the same dimensions is a different object.
     */
    @RecentlyNonNull
    public static final LegacyAdSize FLUID = new LegacyAdSize(-1, -2, "mb");
    @RecentlyNonNull
    public static final LegacyAdSize BANNER = new LegacyAdSize(320, 50, "mb");
    @RecentlyNonNull
    public static final LegacyAdSize MEDIUM_RECTANGLE = new LegacyAdSize(300, 250, "as");
    @RecentlyNonNull
    public static final LegacyAdSize FULL_BANNER = new LegacyAdSize(468, 60, "as");
    @RecentlyNonNull
    public static final LegacyAdSize LEADERBOARD = new LegacyAdSize(728, 90, "as");
    @RecentlyNonNull
    public static final LegacyAdSize WIDE_SKYSCRAPER = new LegacyAdSize(160, 600, "as");

    private final AdDimensions size;

    private LegacyAdSize(int width, int height, String unusedAdSizeString) {
        // Delegates to the public constructor, giving each constant its own AdDimensions.
        this(new AdDimensions(width, height));
    }

    /**
     * @param size The actual size object the ad is based on
     */
    public LegacyAdSize(@RecentlyNonNull AdDimensions size) {
        this.size = size;
    }

    public int getWidth() {
        return size.getWidth();
    }

    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public boolean equals(@RecentlyNonNull Object object) {
        // instanceof is false for null, so a null argument returns false here instead of throwing.
        if (!(object instanceof LegacyAdSize)) {
            return false;
        }

        LegacyAdSize other = (LegacyAdSize) object;
        // Equality rests only on the wrapped dimensions, and hashCode below follows the same rule,
        // so equal sizes hash alike.
        return size.equals(other.size);
    }

    @Override
    public int hashCode() {
        return size.hashCode();
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        return size.toString();
    }
}
