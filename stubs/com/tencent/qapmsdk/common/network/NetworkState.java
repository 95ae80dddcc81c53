// Stand-in for the QAPM SDK's NetworkState (Tencent, not served): kind of the active network.
package com.tencent.qapmsdk.common.network;

public enum NetworkState {
    NETWORK_NONE("none"),
    NETWORK_WIFI("wifi"),
    NETWORK_MOBILE("mobile"),
    NETWORK_UNKNOWN("unknown");

    private final String value;

    NetworkState(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
