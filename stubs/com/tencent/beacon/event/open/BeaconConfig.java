// Stand-in for the Beacon reporting SDK's BeaconConfig (Tencent, not served): start options (none are used).
package com.tencent.beacon.event.open;

public class BeaconConfig {
    private BeaconConfig() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public BeaconConfig build() {
            return new BeaconConfig();
        }
    }
}
