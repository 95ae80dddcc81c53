// Stand-in for the Tangram ad SDK bundled with the mini-program SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.tangram.comm.managers.setting;

import com.qq.tangram.comm.pi.ICustomAdDataGenerator;

public class GlobalSetting {
    private static volatile ICustomAdDataGenerator generator;

    public static void setiCustomAdDataGenerator(ICustomAdDataGenerator g) { generator = g; }
    public static void releaseCustomAdDataGenerator() { generator = null; }
    public static void setCustomADActivityClassName(String name) { }
    public static void setCustomRewardvideoPortraitActivityClassName(String name) { }
    public static void setCustomRewardvideoLandscapeActivityClassName(String name) { }
}
