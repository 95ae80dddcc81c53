// Stand-in for the Tencent Map geolocation SDK (Tencent, not served): hands on to android.location.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    int STATUS_DISABLED = 0;
    int STATUS_ENABLED = 1;

    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
