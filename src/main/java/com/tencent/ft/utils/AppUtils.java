/*
 * Gathers app and network facts from Android system services: the package name, permission checks,
 * the device's IPv4 address, the current process name and whether the app is in the foreground.
 * The IP is cached in a volatile static field. getLocalIp queries only when that cache is empty,
 * while refreshLocalIp forces a new query through queryIpAddress, which picks its source by the
 * active network type. A missing context, permission or service yields an empty string, null or
 * false rather than an exception.
 */
package com.tencent.ft.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class AppUtils {
    /**
     * Empty means not yet known; because a failed query also stores an empty string, getLocalIp
     * re-queries on every call until one succeeds.
     */
    private static volatile String localIp = "";

    public static String getPackageName(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    public static boolean hasPermission(Context context, String permission) {
        // 0 is PackageManager.PERMISSION_GRANTED; unlike getPackageName, a null context throws
        // here.
        return context.checkCallingOrSelfPermission(permission) == 0;
    }

    public static String getLocalIp(Context context) {
        String ip;
        if (!TextUtils.isEmpty(localIp)) {
            ip = localIp;
        } else {
            refreshLocalIp(context);
            ip = localIp;
        }
        return ip;
    }

    public static void refreshLocalIp(Context context) {
        localIp = queryIpAddress(context);
    }

    @SuppressLint({"MissingPermission"})
    private static String queryIpAddress(Context context) {
        if (context == null || !hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            return "";
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (connectivityManager == null) {
                return "";
            }
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnected()) {
                return "";
            }
            String networkInterfaceIp;
            // Type 0 is ConnectivityManager.TYPE_MOBILE, for which the first non-loopback IPv4
            // address of any interface is used; if none is found, the wifi branch is skipped
            // because the type differs, and an empty string results.
            if (networkInfo.getType() == 0) {
                networkInterfaceIp = getNetworkInterfaceIp();
                if (networkInterfaceIp != null) {
                    return networkInterfaceIp;
                }
            }
            // Type 1 is TYPE_WIFI, and reading the Wi-Fi address also needs ACCESS_WIFI_STATE;
            // every other network type falls through to an empty string.
            if (networkInfo.getType() == 1 && hasPermission(context, "android.permission.ACCESS_WIFI_STATE")) {
                networkInterfaceIp = getWifiIp(context);
                if (networkInterfaceIp != null) {
                    return networkInterfaceIp;
                }
            }
            return "";
        } catch (SocketException e) {
            if (LogUtils.logWarning(e)) {
                return "";
            }
            e.printStackTrace();
            return "";
        }
    }

    private static String getWifiIp(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
        if (wifiManager == null) {
            return null;
        }
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        if (connectionInfo == null) {
            return null;
        }
        // The int holds the first octet in its low byte, and each shift with & 255 extracts one
        // octet, the mask also dropping sign bits copied in by >>. For example, 0x0101A8C0 gives
        // 192.168.1.1.
        int ipAddress = connectionInfo.getIpAddress();
        return ((ipAddress & 255) + "." + ((ipAddress >> 8) & 255)) + "." + ((ipAddress >> 16) & 255) + "." + ((ipAddress >> 24) & 255);
    }

    private static String getNetworkInterfaceIp() throws SocketException {
        Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
        while (networkInterfaces.hasMoreElements()) {
            Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
            while (inetAddresses.hasMoreElements()) {
                InetAddress inetAddress = inetAddresses.nextElement();
                // Interfaces and addresses are scanned in enumeration order and the first match
                // wins, so on a device with several interfaces the result depends on that order.
                if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address) && inetAddress.getHostAddress() != null) {
                    return inetAddress.getHostAddress().trim();
                }
            }
        }
        return null;
    }

    public static boolean isMainProcess(Context context) {
        // With no context or package name the caller is treated as the main process.
        if (context == null || context.getPackageName() == null) {
            return true;
        }
        // The main process is the one whose name equals the package name; a null name from
        // getCurrentProcessName gives false.
        return context.getPackageName().equals(getCurrentProcessName(context));
    }

    public static String getCurrentProcessName(Context context) {
        int myPid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        if (activityManager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return null;
        }
        Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
        while (it.hasNext()) {
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = it.next();
            // This process's name is found by matching its pid in the running-process list; with
            // no match the result is null.
            if (runningAppProcessInfo.pid == myPid) {
                return runningAppProcessInfo.processName;
            }
        }
        return null;
    }

    private static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses2(Context context) {
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService("activity")).getRunningAppProcesses();
        return runningAppProcesses == null ? null : runningAppProcesses;
    }

    public static boolean isAppForeground(Context context) {
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses2 = getRunningAppProcesses2(context);
        if (runningAppProcesses2 == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses2) {
            // Importance 100 is IMPORTANCE_FOREGROUND; the app counts as foreground when any such
            // process lists this package in pkgList.
            if (runningAppProcessInfo.importance == 100) {
                for (String pkg : runningAppProcessInfo.pkgList) {
                    if (pkg.equals(packageName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
