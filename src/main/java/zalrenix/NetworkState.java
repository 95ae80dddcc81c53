/*
 * Caches a snapshot of the active network in static fields. refreshNetworkState rewrites those
 * fields, and the getters read them without locking. A refresh classifies the connection as Wi-Fi,
 * as a mobile link graded by subtype, or as unknown. For mobile links it also records the APN, an
 * operator code from getOperatorType and a proxy host for WAP-style APNs. The rewrite is
 * synchronized on the class, so concurrent refreshes cannot interleave, and the most-read ints and
 * flags are volatile so other threads see new values. Until the first refresh, the state reads as
 * connected with type 0.
 */
package zalrenix;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class NetworkState {
    /**
     * Starts true, so the device reads as online before any refresh has run.
     */
    private static volatile boolean connected = true;
    private static String apn = "";
    private static String networkName = "unknown";
    private static volatile int networkType = 0;
    private static volatile int apnType = 0;
    /**
     * Set only while handling a mobile APN, and cleared by resetState.
     */
    public static volatile boolean isWap = false;
    private static volatile int subtype = -1;
    /**
     * Written only while handling a mobile APN that contains wap.
     */
    public static String proxyHost = "";
    public static String apnCmwap = "cmwap";
    public static String apn3gwap = "3gwap";
    public static String apnUniwap = "uniwap";
    public static String apnCtwap = "ctwap";

    /**
     * Drops any Throwable that escapes the refresh, so a caller's task keeps running.
     */
    public static void refreshQuietly() {
        try {
            refreshNetworkState();
        } catch (Throwable e) {
        }
    }

    public static String getNetworkName() {
        return networkName;
    }

    /**
     * Maps the cached type to a label: 1 gives wifi, 2 to 4 give the stored APN, and 0 (before a
     * refresh or after a reset) gives the literal text null.
     */
    public static String getApnName() {
        String name = "null";
        switch (networkType) {
            case 1:
                name = "wifi";
                break;
            case 2:
            case 3:
            case 4:
                name = apn;
                break;
            default:
                break;
        }
        return name;
    }

    public static synchronized void refreshNetworkState() {
        try {
            // Before SdkBaseInfo.init sets the environment, this throws; the catch below only
            // prints the stack trace and leaves the state unchanged.
            Context context = SdkBaseInfo.getContext();
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            // A network that is not both available and connected, including no active network at
            // all, resets the fields and marks the device offline.
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected()) {
                connected = true;
                int type = activeNetworkInfo.getType();
                // WiFi is reported as network type 1 with apnType 4.
                if (type == ConnectivityManager.TYPE_WIFI) {
                    networkType = 1;
                    subtype = 0;
                    apnType = 4;
                    isWap = false;
                    WifiInfo connectionInfo = ((WifiManager) context.getSystemService("wifi")).getConnectionInfo();
                    // The label joins SSID and BSSID, so two access points that share a name still
                    // give different labels.
                    networkName = "ssid_" + connectionInfo.getSSID() + connectionInfo.getBSSID();
                } else {
                    String extraInfo = activeNetworkInfo.getExtraInfo();
                    // Missing extra info, or any type other than TYPE_MOBILE, resets to
                    // unknown while the network still counts as connected.
                    if (extraInfo != null) {
                        // Trimmed and lower-cased with Locale.US, so the contains checks below and
                        // in getOperatorType match regardless of case or the device locale.
                        apn = extraInfo.trim().toLowerCase(Locale.US);
                        if (type == ConnectivityManager.TYPE_MOBILE) {
                            networkName = "apn_" + apn;
                            apnType = getOperatorType(context, apn);
                            int networkSubtype = activeNetworkInfo.getSubtype();
                            subtype = networkSubtype;
                            // 按子类型区分 2G(2)、3G(3)、4G(4)
                            if (networkSubtype != 1 && networkSubtype != 2 && networkSubtype != 4) {
                                if (networkSubtype != 13 && networkSubtype != 19) {
                                    networkType = 3;
                                } else {
                                    networkType = 4;
                                }
                            } else {
                                networkType = 2;
                            }
                            // Any APN containing wap counts as WAP; the known names below are then
                            // tried in order to choose the proxy host, and an unmatched WAP APN
                            // empties it.
                            isWap = apn.contains("wap");
                            if (isWap) {
                                if (apn.contains(apn3gwap)) {
                                    proxyHost = "10.0.0.172";
                                } else if (apn.contains(apnCmwap)) {
                                    proxyHost = "10.0.0.172";
                                } else if (apn.contains(apnUniwap)) {
                                    proxyHost = "10.0.0.172";
                                } else if (apn.contains(apnCtwap)) {
                                    proxyHost = "10.0.0.200";
                                } else {
                                    proxyHost = "";
                                }
                            }
                        } else {
                            // A connected network that is neither Wi-Fi nor mobile arrives here
                            // after apn has already been set; resetState then overwrites apn with
                            // unknown.
                            resetState();
                        }
                    } else {
                        resetState();
                    }
                }
            } else {
                resetState();
                // resetState leaves connected alone, so the offline flag is set here; the other
                // reset paths keep it true.
                connected = false;
            }
        } catch (Throwable e) {
            // A failure part way through leaves the fields written so far in place; nothing is
            // rolled back.
            e.printStackTrace();
        }
    }

    /**
     * Restores the unknown snapshot; connected and proxyHost are not touched.
     */
    private static void resetState() {
        apn = "unknown";
        networkType = 0;
        apnType = 0;
        subtype = -1;
        networkName = "unknown";
        isWap = false;
    }

    public static int getNetworkType() {
        return networkType;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static int getApnType() {
        return apnType;
    }

    // 运营商：1 移动，2 联通，3 电信，0 未知；先看SIM卡，再看APN名称
    private static Integer getOperatorType(Context context, String apnName) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        // Without a ready SIM, or with an operator code that is not listed, the APN name decides.
        if (telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
            String simOperator = telephonyManager.getSimOperator();
            if (simOperator.length() > 0) {
                if (simOperator.equals("46000") || simOperator.equals("46002")) {
                    return 1;
                }
                if (simOperator.equals("46001")) {
                    return 2;
                }
                if (simOperator.equals("46003")) {
                    return 3;
                }
            }
        }
        if (apnName != null) {
            String lowerApn = apnName.toLowerCase();
            // The groups are tried in order and the first matching substring wins; a name that
            // matches none returns 0.
            if (lowerApn.contains("cmnet") || lowerApn.contains("cmwap")) {
                return 1;
            }
            if (lowerApn.contains("uninet") || lowerApn.contains("uniwap") || lowerApn.contains("3gnet")
                    || lowerApn.contains("3gwap")) {
                return 2;
            }
            if (lowerApn.contains("ctnet") || lowerApn.contains("ctwap")) {
                return 3;
            }
        }
        return 0;
    }
}
