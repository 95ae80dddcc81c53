// Stand-in for Tinker's ShareTinkerInternals (Tencent, not served): runtime checks and process helpers.
package com.tencent.tinker.loader.shareutil;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Process;

import java.util.List;

public class ShareTinkerInternals {
    /** Whether the VM is ART (version 2 or later). */
    public static boolean a() {
        String version = System.getProperty("java.vm.version");
        return version != null && version.matches("^([2-9])\\..*");
    }

    public static boolean b(String s) {
        return s == null || s.length() <= 0;
    }

    /** The TINKER_ID of the installed apk's manifest meta-data, or null. */
    public static String e(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object id = info.metaData == null ? null : info.metaData.get("TINKER_ID");
            return id == null ? null : String.valueOf(id);
        } catch (Exception e) {
            return null;
        }
    }

    /** Whether the tinker flags enable any patch type. */
    public static boolean f(int tinkerFlags) {
        return tinkerFlags != 0;
    }

    /** Kills the app's other processes. */
    public static void f(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.uid == Process.myUid() && info.pid != Process.myPid()) {
                Process.killProcess(info.pid);
            }
        }
    }

    /** Turns patching off for this install. */
    public static void k(Context context) {
        context.getSharedPreferences("tinker_share_config", Context.MODE_MULTI_PROCESS).edit()
                .putBoolean("tinker_enable", false).commit();
    }
}
