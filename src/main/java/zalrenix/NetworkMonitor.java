package zalrenix;

import com.tencent.base.os.info.NetworkType;

/**
 * The WNS side's view of the network: its kind now, and change listeners (kept by NetworkUtil).
 */
public class NetworkMonitor {
    public static void addListener(NetworkChangeListener listener) {
        NetworkUtil.addListener(listener);
    }

    public NetworkType getNetworkType() {
        return NetworkUtil.getNetworkType();
    }
}
