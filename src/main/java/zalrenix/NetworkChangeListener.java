package zalrenix;

/**
 * Told of network changes by NetworkUtil / NetworkMonitor. Implementers take the form they need:
 * the snapshots (either name) or the status codes.
 */
public interface NetworkChangeListener {
    default void onNetworkChanged(NetworkInfo2 oldInfo, NetworkInfo2 newInfo) {
        onNetworkStateChanged(oldInfo, newInfo);
    }

    default void onNetworkStateChanged(NetworkInfo2 oldInfo, NetworkInfo2 newInfo) {
        onNetworkChanged(new NetworkStatus(oldInfo), new NetworkStatus(newInfo));
    }

    default void onNetworkChanged(NetworkStatus oldStatus, NetworkStatus newStatus) {
    }
}
