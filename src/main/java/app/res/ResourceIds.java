/*
 * Holds one layout resource identifier as a compile-time int constant.
 */
package app.res;

public final class ResourceIds {
    public static final int layoutResId = 2131230861;
}
