package zalrenix;

import com.tencent.map.geolocation.TencentLocation;

/**
 * Receives the progress of a location request: fixes, provider state and the end of updates.
 */
public interface LocateStateListener {
    void onLocationChanged(TencentLocation location, int resultCode, String reason);

    void onStatusUpdate(String name, int status, String desc);

    void onGpsStateChanged(boolean isAvailable);

    void onNetworkStateChanged(boolean isAvailable);

    void onStopped();
}
