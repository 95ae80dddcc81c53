// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.utils;

import android.content.Context;

public class VcSystemInfo {
    public static int getPlayerLevel() { return 0; }
    public static boolean isNetworkAvailable(Context a0) { return false; }
    public static int getNetworkClass(Context a0) { return 0; }
    public static int getCpuArchitecture() { return 0; }
    public static int getOsVerInt() { return 0; }
    public static long getMaxCpuFreq() { return 0L; }
    public static String getDeviceID(Context a0) { return null; }
    public static String getOsVersion() { return null; }
    public static String getRomInfo() { return null; }
    public static int getNumCores() { return 0; }
    public static int getWifiNetStrength(Context a0) { return 0; }
    public static int getNetWorkType(Context a0) { return 0; }
    public static String getCpuHarewareName() { return null; }
    public static long getRxBytesFromNetwork(Context a0) { return 0L; }
    public static boolean isNetworkTypeMobile(Context a0) { return false; }
    public static double getSystemCpuUsage(String statA, String statB) { return 0d; }
    public static String getDeviceIMEI(Context context) { return ""; }
    public static String getDeviceMacAddr(Context context) { return ""; }
    public static String getDeviceNameForConfigSystem() { return android.os.Build.MODEL; }
    public static int GetNetAP(Context context) { return getNetWorkType(context); }
    public float readUsage() { return 0f; }
    public static int readSystemStat() { return 0; }
    public static int getMCC(Context context) { return 0; }
    public static int getMNC(Context context) { return 0; }
    public static int getMarketId(Context context) { return 0; }
    public static void writeGuidToStorage(Context a0, String a1) { }
    public static String getDeviceIMSI(Context a0) { return null; }
    public static int getScreenWidth(Context a0) { return 0; }
    public static int getScreenHeight(Context a0) { return 0; }
    public static String getAppVersionName(Context a0) { return null; }
}
