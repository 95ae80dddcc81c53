package zalrenix;

/**
 * Listener a Connection reports to: the data it receives and when it closes.
 */
public interface KeyValueStore {
    void onReceived(byte[] data);

    void onClosed();
}
