/*
 * Exposes one id resource from the app's generated R class as a static constant.
 */
package app.resources;

public final class ResourceIds {
    public static final int resourceId;

    static {
        resourceId = com.selrotor.alphabridge.R.id.radioSquare;
    }

}
