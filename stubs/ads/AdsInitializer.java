// Stand-in for the ads SDK's initializer: the ad service is not rebuilt. It reports a
// status to its listener at once and keeps the last request configuration.
package ads;

import android.content.Context;

import adstatus.InitializationStatus;

public final class AdsInitializer {
    private static AdRequestConfiguration requestConfiguration;

    public interface InitializationListener {
        void onInitializationComplete(InitializationStatus status);
    }

    private AdsInitializer() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }

    public static void setRequestConfiguration(AdRequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
