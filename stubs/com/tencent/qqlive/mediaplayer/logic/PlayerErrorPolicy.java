// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.logic;

import android.content.Context;
import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;

public class PlayerErrorPolicy {
    public static boolean adEventReport;
    public static boolean adReportEnabled;
    public static String getBizType() { return null; }
    public static boolean isDolbyAudioSupported() { return false; }
    public static boolean isDolbyVideoSupported() { return false; }
    public static String getPlayerVersion() { return null; }
    public static int getDownloadType(Context a0, TVK_PlayerVideoInfo a1) { return 0; }
    public static String getVersion() { return null; }
    public static boolean danmuEnabled;
    public static boolean adEnabled;
    public static int choosePlayerType(Context a0, TVK_PlayerVideoInfo a1, String a2, int a3) { return 0; }
    public static boolean useCompatCapture(Context a0) { return false; }
    public static int getLiveDefinition(Context context, TVK_PlayerVideoInfo info) { return 0; }
    public static boolean isVersionMatch(String a0, String a1) { return false; }
}
