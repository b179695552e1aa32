// Stand-in for the ads SDK's request configuration: holds the test device ids it is built with.
package ads;

import java.util.ArrayList;
import java.util.List;

public final class AdRequestConfiguration {
    private final List<String> testDeviceIds;

    private AdRequestConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public static final class AdRequestConfigBuilder {
        private final List<String> testDeviceIds = new ArrayList<>();

        public AdRequestConfigBuilder setTestDeviceIds(List<String> ids) {
            testDeviceIds.clear();
            testDeviceIds.addAll(ids);
            return this;
        }

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration(new ArrayList<>(testDeviceIds));
        }
    }
}
