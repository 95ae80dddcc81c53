/*
 * Declares a device discovery service with start, stop, pause, refresh and release controls.
 * Listeners can be registered to receive each list of found DmrDevice entries, and errors tied to
 * a device with their Throwable.
 */
package zalrenix;

import java.util.List;

public interface DeviceDiscovery {

    void releaseDiscovery();

    void startDiscovery();

    void stopDiscovery();

    void refresh();

    void pauseDiscovery();

    void addDeviceListener(DeviceListListener deviceListListener);

    void removeDeviceListener(DeviceListListener deviceListListener);

    void addErrorListener(DiscoveryErrorListener discoveryErrorListener);

    void removeErrorListener(DiscoveryErrorListener discoveryErrorListener);

    interface DeviceListListener {
        void onDevicesFound(List<DmrDevice> list);
    }

    interface DiscoveryErrorListener {
        void onDiscoveryError(DmrDevice dmrDevice, Throwable th);
    }
}
