// Stand-in for the GDT / Tangram ad SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.e.comm.managers.setting;

import com.qq.e.comm.managers.status.TGDeviceInfo;
import com.qq.e.comm.pi.CustomLandingPageListener;

public class GlobalSetting {
    private static volatile CustomLandingPageListener landingPageListener;
    private static volatile TGDeviceInfo deviceInfo;

    public static void setCustomLandingPageListener(CustomLandingPageListener listener) { landingPageListener = listener; }
    public static CustomLandingPageListener getCustomLandingPageListener() { return landingPageListener; }
    public static void setTGDeviceInfo(TGDeviceInfo info) { deviceInfo = info; }
}
