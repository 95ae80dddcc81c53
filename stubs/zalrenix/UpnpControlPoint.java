// Stand-in for the QPlay/DLNA UPnP control-point library (outside SDK, not served): SSDP device search and GENA service subscriptions; here no device is found and subscriptions deliver no events.
package zalrenix;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class UpnpControlPoint {
    private final Set<DeviceFoundListener> deviceListeners = new CopyOnWriteArraySet<DeviceFoundListener>();

    /** Drops the known devices and subscriptions; the stand-in keeps none. */
    public void reset() {
    }

    /** Starts the device search; the stand-in has no network stack and answers false. */
    public boolean startSearch() {
        return false;
    }

    /** Sends another search request; finds nothing here. */
    public void search() {
    }

    /** Registers the handler of service events; none are delivered here. */
    public void subscribe(ServiceEventHandler handler) {
    }

    public void onEvent(UpnpEvent event) {
    }

    public void onDeviceAdded(DmrDevice device) {
    }

    public void onDeviceRemoved(DmrDevice device) {
    }

    /** Listeners told of found/lost devices; never called, as no device is found. */
    public void addDeviceListener(DeviceFoundListener listener) {
        if (listener != null) {
            deviceListeners.add(listener);
        }
    }

    /** Subscribes to the device's services; no subscription is made here. */
    public void subscribeDevice(DmrDevice device) {
    }

    /** Subscribes to one service's events; the stand-in refuses (false). */
    public boolean subscribeService(UpnpService service) {
        return false;
    }

    public boolean unsubscribeService(UpnpService service) {
        return false;
    }

    /** The known device of that UDN; none is known here. */
    public DmrDevice getDevice(String udn) {
        return null;
    }
}
