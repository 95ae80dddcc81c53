// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.config;

import android.content.Context;
import java.util.Map;

public class TencentVideo {
    /** Config URLs of the player's own config server; there is none here, so they are empty. */
    public static class UrlBuilder {
        public static String makeGetAdConfigUrl() { return ""; }
        public static String makeGetPlayerConfigUrl() { return ""; }
    }
    public static String getStaGuid() { return null; }
    public static void setStaGuid(String a0, boolean a1) { }
    public static void setPlayerConfId(int a0) { }
    public static String getPlayerConfId() { return null; }
    private static Context appContext;
    private static int playerConfId;
    private static Map<String, String> reportInfoMap;
    public static void setApplicationContext(Context context) { appContext = context == null ? null : context.getApplicationContext(); }
    public static Context getApplicationContext() { return appContext; }
    public static int getConfid() { return 0; }
    public static Map<String, String> getReportInfoMap() { return reportInfoMap; }
    public static void setReportInfoMap(Map<String, String> map) { reportInfoMap = map; }
    public static void setQQ(String a0) { }
    public static void setExtraInfo(String a0) { }
    public static void setWxOpenID(String a0) { }
}
