package zalrenix;

/**
 * The network's kind as a code: 1 Wi-Fi, 2 mobile, 3 other wired/unknown, 4 none. current holds the
 * code of the network NetworkUtil last saw.
 */
public class NetworkStatus {
    public static volatile int current = 4;

    public final int code;

    NetworkStatus(NetworkInfo2 info) {
        code = info == null || !info.isAvailable() ? 4 : info.isWifi() ? 1 : info.isMobile() ? 2 : 3;
    }
}
