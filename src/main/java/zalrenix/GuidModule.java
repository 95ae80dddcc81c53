package zalrenix;

/**
 * The card SDK's link to its backend: the device GUID and the requests sent with it.
 */
public interface GuidModule {
    void start();

    void refresh();

    void onPermissionChanged();

    void requestGuid(GuidCallback callback);

    String getGuid();

    /** Sends request cmd; the callback (may be null) gets the outcome and the filled response. */
    void request(int cmd, Object request, Object response, int flags, IpCheckCallback callback);

    void sendRequest(int cmd, Object request, Object response, int flags, IpCheckCallback callback);
}
