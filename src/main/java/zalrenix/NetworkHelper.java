package zalrenix;

/**
 * Network and device facts for the upload and WNS parts. current answers for the network now.
 */
public final class NetworkHelper {
    public static final NetworkMonitor networkMonitor = new NetworkMonitor();

    public static final Current current = new Current();

    public static final class Current {
        public boolean isAvailable() { return NetworkUtil.isAvailable(); }

        public boolean isWap() { return NetworkUtil.isWap(); }

        public boolean isMobile() { return NetworkUtil.isMobile(); }

        public boolean isWifi() { return NetworkUtil.isWifi(); }
    }

    public static String getChannel() {
        return AppConfig.getInstance().getQua().getChannel();
    }

    public static String getDeviceInfo() {
        return DeviceInfos.getInstance().getDeviceInfo(false);
    }
}
