// Stand-in for the GDT / Tangram ad SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.e.tg;

public class TangramUtil {
    private static volatile boolean personalAdRecommend = true;

    public static void setNoLoginPersonalAdRecommendStatus(boolean enabled) { personalAdRecommend = enabled; }

    public static boolean getNoLoginPersonalAdRecommendStatus() { return personalAdRecommend; }

    /** No ad server key exists here, so user data is passed on as given. */
    public static String encryptUserData(String data) { return data; }
}
