package zalrenix;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * 网络状态工具。网络类型码：-2 无网络，-1 未知，0 WIFI，1 未知移动网络，2 2G，3 3G，4 4G
 */
public class NetworkUtils2 {
    public static final int TYPE_NONE = -2;
    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_WIFI = 0;
    public static final int TYPE_MOBILE_UNKNOWN = 1;
    public static final int TYPE_2G = 2;
    public static final int TYPE_3G = 3;
    public static final int TYPE_4G = 4;

    /** 网络描述：类型名与附加信息（如 APN） */
    public static class NetworkDesc {
        public String typeName;
        public String extraInfo;
    }

    /** 代理地址 */
    public static class ProxyInfo {
        public String host;
        public int port;

        public ProxyInfo(String host, int port) {
            this.host = host;
            this.port = port;
        }
    }

    protected NetworkUtils2() {
    }

    @SuppressWarnings("deprecation")
    public static NetworkInfo getNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm != null ? cm.getActiveNetworkInfo() : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        return getNetworkInfo(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static int getNetworkType(Context context) {
        return getNetworkTypeCode(context, getNetworkInfo(context));
    }

    /**
     * 由给定的网络信息得出类型码，未连接时为 -2
     */
    @SuppressWarnings("deprecation")
    public static int getNetworkTypeCode(Context context, NetworkInfo info) {
        if (info == null || !info.isConnected()) {
            return TYPE_NONE;
        }
        int type = info.getType();
        if (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET) {
            return TYPE_WIFI;
        }
        if (type != ConnectivityManager.TYPE_MOBILE) {
            return TYPE_UNKNOWN;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return TYPE_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return TYPE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_NR:
                return TYPE_4G;
            default:
                return TYPE_MOBILE_UNKNOWN;
        }
    }

    public static boolean isWifi(Context context) {
        return getNetworkType(context) == TYPE_WIFI;
    }

    public static boolean isWifiConnected(Context context) {
        return isWifi(context);
    }

    public static boolean isWifiNetwork(Context context) {
        return isWifi(context);
    }

    public static boolean isMobileNetwork(Context context) {
        int type = getNetworkType(context);
        return type >= TYPE_MOBILE_UNKNOWN && type <= TYPE_4G;
    }

    /**
     * 按流量计费的网络（系统判断）
     */
    public static boolean isMeteredNetwork(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null && cm.isActiveNetworkMetered();
    }

    public static boolean isMobile(Context context) {
        return isMobileNetwork(context);
    }

    /**
     * 日志用的网络状态描述，如 "MOBILE/CONNECTED/cmnet"
     */
    @SuppressWarnings("deprecation")
    public static String getNetworkState(Context context, NetworkInfo info) {
        if (info == null) {
            return "none";
        }
        return info.getTypeName() + "/" + info.getState() + "/" + info.getExtraInfo() + "/" + getNetworkTypeCode(context, info);
    }

    @SuppressWarnings("deprecation")
    public static NetworkDesc getNetworkDesc(Context context) {
        NetworkDesc desc = new NetworkDesc();
        NetworkInfo info = getNetworkInfo(context);
        if (info != null) {
            desc.typeName = info.getTypeName();
            desc.extraInfo = info.getExtraInfo();
        }
        return desc;
    }

    public static boolean isNetworkUrl(String url) {
        return url != null && (url.regionMatches(true, 0, "http://", 0, 7) || url.regionMatches(true, 0, "https://", 0, 8));
    }

    /**
     * 只有移动网络下且系统设了代理时需要走代理
     */
    public static boolean needsProxy(Context context) {
        return isMobileNetwork(context) && getProxy(context, true) != null;
    }

    /**
     * 系统代理；preferDefaultProxy 时先取系统默认代理，否则先取 JVM 的 http.proxyHost
     */
    @SuppressWarnings("deprecation")
    public static ProxyInfo getProxy(Context context, boolean preferDefaultProxy) {
        String host = System.getProperty("http.proxyHost");
        int port = parsePort(System.getProperty("http.proxyPort"));
        String defHost = android.net.Proxy.getDefaultHost();
        int defPort = android.net.Proxy.getDefaultPort();
        if ((preferDefaultProxy || TextUtils.isEmpty(host)) && !TextUtils.isEmpty(defHost) && defPort > 0) {
            return new ProxyInfo(defHost, defPort);
        }
        if (!TextUtils.isEmpty(host) && port > 0) {
            return new ProxyInfo(host, port);
        }
        return null;
    }

    /**
     * 本机的 IPv4 地址（第一个非回环地址），取不到时为空串
     */
    public static String getClientInfo() {
        try {
            java.util.Enumeration<java.net.NetworkInterface> nis = java.net.NetworkInterface.getNetworkInterfaces();
            while (nis != null && nis.hasMoreElements()) {
                java.util.Enumeration<java.net.InetAddress> addrs = nis.nextElement().getInetAddresses();
                while (addrs.hasMoreElements()) {
                    java.net.InetAddress addr = addrs.nextElement();
                    if (!addr.isLoopbackAddress() && addr instanceof java.net.Inet4Address) {
                        return addr.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // 取不到时为空串
        }
        return "";
    }

    private static int parsePort(String s) {
        try {
            return s == null ? -1 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
