/*
 * Tracks the device's current connection as an ApnInfo and reports transitions to the
 * NetworkMonitor singleton. The class detects once when it is loaded, through the application
 * context. Each refresh() call detects again, compares the old and new APN (and SSID on Wi-Fi),
 * and raises at most one callback: connected, disconnected or changed. detectApnInfo gives
 * NO_NETWORK when there is no usable active network or the query throws, and WIFI with BSSID/SSID
 * for Wi-Fi. Any other connection is classed as mobile, using the telephony network type, the
 * operator code and whether a default proxy host is set.
 */
package com.tencent.qqlive.mediaplayer.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tencent.qqlive.mediaplayer.config.TencentVideo;

public class NetworkDetector {
    /**
     * Overwritten by every detectApnInfo run: false on the NO_NETWORK paths, true once an
     * available active network is found.
     */
    private static boolean hasNetwork = true;
    /**
     * Detected during class initialization, so the first refresh() compares against the state seen
     * when the class was loaded.
     */
    private static ApnInfo currentApnInfo = detectApnInfo(TencentVideo.getApplicationContext());
    private static boolean initialized = false;

    /**
     * Example: a previous NO_NETWORK and a new WIFI calls onNetworkConnected(WIFI); WIFI then
     * CMNET calls onNetworkChanged(WIFI, CMNET); an unchanged non-Wi-Fi APN raises nothing.
     */
    public static void refresh() {
        // The previous APN and SSID must be read before currentApnInfo is replaced, or the
        // comparison below would see only the new values.
        APN preApn = currentApnInfo.apn;
        String preSsid = currentApnInfo.ssid;
        currentApnInfo = detectApnInfo(TencentVideo.getApplicationContext());
        if (preApn != currentApnInfo.apn) {
            if (preApn == APN.NO_NETWORK) {
                NetworkMonitor.getInstance().onNetworkConnected(currentApnInfo.apn);
            } else if (currentApnInfo.apn == APN.NO_NETWORK) {
                NetworkMonitor.getInstance().onNetworkDisconnected(preApn);
            } else {
                NetworkMonitor.getInstance().onNetworkChanged(preApn, currentApnInfo.apn);
            }
        } else if (preApn == APN.WIFI && currentApnInfo.apn == APN.WIFI && !TextUtils.isEmpty(preSsid) && !preSsid.equals(currentApnInfo.ssid)) {
            // Same APN but a different Wi-Fi SSID is reported as a WIFI-to-WIFI change. This is
            // skipped when the old SSID was empty, so a first successful SSID read does not fire.
            NetworkMonitor.getInstance().onNetworkChanged(preApn, currentApnInfo.apn);
        }

    }

    private static ApnInfo detectApnInfo(Context context) {
        // -1 means no recognised operator code, which sends the switch below to its default
        // branch.
        byte networkCode = -1;
        ApnInfo apnInfo = new ApnInfo();

        NetworkInfo manager = null;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
            if(connectivityManager != null) {
                manager = connectivityManager.getActiveNetworkInfo();
            } else {
                manager = null;
            }

            // Without an available active network, the result keeps every field at its default
            // except apn.
            if(manager == null || !manager.isAvailable()) {
                hasNetwork = false;
                apnInfo.apn = APN.NO_NETWORK;
                return apnInfo;
            }
        } catch (Exception ignored) {
            // Any exception while querying connectivity is treated the same as having no network.
            hasNetwork = false;
            apnInfo.apn = APN.NO_NETWORK;
            return apnInfo;
        }

        hasNetwork = true;
        if(manager != null && manager.getType() == ConnectivityManager.TYPE_WIFI) {
            apnInfo.apn = APN.WIFI;

            // Wi-Fi details come from the application context rather than the context that was
            // passed in.
            WifiManager wifiManager = (WifiManager)TencentVideo.getApplicationContext().getSystemService("wifi");
            if(wifiManager != null) {
                // If reading the connection info throws, the result stays WIFI with empty bssid
                // and ssid.
                try {
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    if(wifiInfo != null) {
                        apnInfo.bssid = wifiInfo.getBSSID();
                        apnInfo.ssid = wifiInfo.getSSID();
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        } else {
            apnInfo = new ApnInfo();
            // A non-empty default proxy host selects the WAP-style value instead of the NET-style
            // one in every branch below.
            apnInfo.proxyEnabled = !TextUtils.isEmpty(Proxy.getDefaultHost());
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
            String operatorCode = telephonyManager.getNetworkOperator();
            apnInfo.operatorCode = operatorCode;
            int networkType = telephonyManager.getNetworkType();
            apnInfo.networkType = networkType;
            // LTE wins before the operator is looked at.
            if(networkType == TelephonyManager.NETWORK_TYPE_LTE) {
                apnInfo.apn = APN.LTE;
            } else {
                // Operator codes are sorted into groups: 0, 1 or 2. An empty string or any other
                // code leaves networkCode at -1.
                if(!TextUtils.isEmpty(operatorCode)) {
                    if(!operatorCode.equals("46000") && !operatorCode.equals("46002") && !operatorCode.equals("46007")) {
                        if(operatorCode.equals("46001")) {
                            networkCode = 1;
                        } else if(operatorCode.equals("46003")) {
                            networkCode = 2;
                        }
                    } else {
                        networkCode = 0;
                    }
                }

                // Worked case: operatorCode "46001" with networkType 3 and no proxy gives
                // networkCode 1, then case 3 of the inner switch, so NET3G; with a proxy host set
                // it gives WAP3G.
                switch(networkCode) {
                    case 0:
                        // In group 0 only raw types 1 and 2 give CMWAP/CMNET. Every other type,
                        // including 3 through 14, reaches the default unknown values.
                        switch(networkType) {
                            case 1:
                            case 2:
                                if(apnInfo.proxyEnabled) {
                                    apnInfo.apn = APN.CMWAP;
                                } else {
                                    apnInfo.apn = APN.CMNET;
                                }
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            default:
                                if(apnInfo.proxyEnabled) {
                                    apnInfo.apn = APN.UNKNOW_WAP;
                                } else {
                                    apnInfo.apn = APN.UNKNOWN;
                                }
                        }
                        break;
                    case 1:
                        // Group 1 splits by type: 1 and 2 give UNIWAP/UNINET, 3, 8, 10 and 15 give
                        // WAP3G/NET3G, and the rest are unknown.
                        switch(networkType) {
                            case 1:
                            case 2:
                                if(apnInfo.proxyEnabled) {
                                    apnInfo.apn = APN.UNIWAP;
                                } else {
                                    apnInfo.apn = APN.UNINET;
                                }
                                break;
                            case 3:
                            case 8:
                            case 10:
                            case 15:
                                if(apnInfo.proxyEnabled) {
                                    apnInfo.apn = APN.WAP3G;
                                } else {
                                    apnInfo.apn = APN.NET3G;
                                }
                                break;
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 9:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            default:
                                if(apnInfo.proxyEnabled) {
                                    apnInfo.apn = APN.UNKNOW_WAP;
                                } else {
                                    apnInfo.apn = APN.UNKNOWN;
                                }
                        }
                        break;
                    // Group 2 ignores the network type and depends only on the proxy flag.
                    case 2:
                        if(apnInfo.proxyEnabled) {
                            apnInfo.apn = APN.CTWAP;
                        } else {
                            apnInfo.apn = APN.CTNET;
                        }
                        break;
                    // Unmatched operators (networkCode -1) still record the proxy flag as
                    // UNKNOW_WAP versus UNKNOWN.
                    default:
                        if(apnInfo.proxyEnabled) {
                            apnInfo.apn = APN.UNKNOW_WAP;
                        } else {
                            apnInfo.apn = APN.UNKNOWN;
                        }
                }
            }
        }

        return apnInfo;
    }
}
