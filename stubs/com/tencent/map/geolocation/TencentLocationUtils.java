// Stand-in for the Tencent Map geolocation SDK (Tencent, not served): hands on to android.location.
package com.tencent.map.geolocation;

import android.content.Context;
import android.content.pm.PackageManager;

public class TencentLocationUtils {
    public static boolean isSupportGps(Context context) {
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
    }

    public static boolean isFromGps(TencentLocation location) {
        return location != null && TencentLocation.GPS_PROVIDER.equals(location.getProvider());
    }
}
