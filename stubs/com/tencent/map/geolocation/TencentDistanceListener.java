// Stand-in for the Tencent Map geolocation SDK (Tencent, not served): hands on to android.location.
package com.tencent.map.geolocation;

public interface TencentDistanceListener {
    void onDistanceChanged(TencentLocation location, double distance, int error, String reason);
}
