package zalrenix;

/**
 * Told when a search finds a renderer or loses one.
 */
public interface DeviceFoundListener {
    void onDeviceFound(DmrDevice device);

    void onDeviceLost(DmrDevice device);
}
