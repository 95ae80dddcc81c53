package zalrenix;

/**
 * Control point for QPlay renderers: searches devices and follows the play state of subscribed ones.
 */
public interface QPlayController {
    /**
     * Play state of a subscribed renderer. state: 2 paused, 1 playing, 0 stopped, -1 unknown.
     */
    class StatusInfo {
        public int state = -1;
        public String statusText;
    }

    interface StatusListener {
        void onStatusChanged(StatusInfo info);
    }

    void start();

    void stop();

    void addDeviceListener(DeviceFoundListener listener);

    void addListener(StatusListener listener);

    void removeListener(StatusListener listener);

    void subscribeDevice(DmrDevice device);

    void unsubscribeDevice(DmrDevice device);
}
