package zalrenix;

/**
 * 网络状态，同 {@link NetworkUtils2}
 */
public final class NetworkUtils extends NetworkUtils2 {
    private NetworkUtils() {
    }
}
