// Stand-in for the GDT / Tangram ad SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.e.comm;

import android.os.Build;

/**
 * Device facts of the ad SDK. The app's privacy aspect wove its reads of Build fields into
 * closures (DeviceInfoClosureN); these are the bodies those closures run.
 */
public class DeviceInfo {
    public static String RELEASE_aroundBody0(Object joinPoint) { return Build.VERSION.RELEASE; }
    public static String BRAND_aroundBody2(Object joinPoint) { return Build.BRAND; }
    public static String MANUFACTURER_aroundBody4(Object joinPoint) { return Build.MANUFACTURER; }
    public static String RELEASE_aroundBody6(Object joinPoint) { return Build.VERSION.RELEASE; }
    public static String BRAND_aroundBody8(Object joinPoint) { return Build.BRAND; }
    public static String MANUFACTURER_aroundBody10(Object joinPoint) { return Build.MANUFACTURER; }
}
