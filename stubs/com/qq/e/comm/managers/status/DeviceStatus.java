// Stand-in for the GDT / Tangram ad SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.e.comm.managers.status;

import android.content.Context;
import android.provider.Settings;

/** Device identifiers the ad SDK would report; only the Android ID is known here. */
public class DeviceStatus {
    private final Context context;

    public DeviceStatus(Context context) { this.context = context; }

    public String getDid() { return ""; }

    public String getUid() {
        String id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public double getLat() { return 0d; }

    public double getLng() { return 0d; }
}
