package zalrenix;

/**
 * Receives the device GUID once it is known.
 */
public interface GuidCallback {
    void onGuid(String guid);
}
