// Stand-in for the TuringFD SDK's BatteryInfo (Tencent, not served): battery level in percent from BatteryManager (-1 when unknown).
package com.tencent.turingfd.sdk.base;

import android.content.Context;
import android.os.BatteryManager;

public class BatteryInfo {
    public static int getLevel(Context context) {
        BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return bm == null ? -1 : bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }
}
