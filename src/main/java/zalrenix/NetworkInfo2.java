package zalrenix;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.tencent.base.os.info.NetworkType;
import com.tencent.base.os.info.ServiceProvider;

/**
 * A snapshot of the device's network, read from ConnectivityManager and TelephonyManager: kind,
 * availability, access point name and operator.
 */
public class NetworkInfo2 {
    private final NetworkType type;
    private final boolean available;
    private final String apnName;
    private final ServiceProvider provider;

    NetworkInfo2(NetworkType type, boolean available, String apnName, ServiceProvider provider) {
        this.type = type;
        this.available = available;
        this.apnName = apnName;
        this.provider = provider;
    }

    @SuppressWarnings("deprecation")
    static NetworkInfo2 query(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        ServiceProvider provider = tm == null ? ServiceProvider.NONE : ServiceProvider.fromOperator(tm.getSimOperator());
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return new NetworkInfo2(NetworkType.NONE, false, "none", provider);
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return new NetworkInfo2(NetworkType.WIFI, true, "wifi", provider);
            case ConnectivityManager.TYPE_ETHERNET:
                return new NetworkInfo2(NetworkType.ETHERNET, true, "ethernet", provider);
            case ConnectivityManager.TYPE_MOBILE:
                String apn = info.getExtraInfo() == null ? "unknown" : info.getExtraInfo().toLowerCase();
                return new NetworkInfo2(mobileType(info.getSubtype()), true, apn, provider);
            default:
                return new NetworkInfo2(NetworkType.OTHERS, true, "unknown", provider);
        }
    }

    private static NetworkType mobileType(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS: case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA: case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkType.MOBILE_2G;
            case TelephonyManager.NETWORK_TYPE_LTE: case TelephonyManager.NETWORK_TYPE_NR:
                return NetworkType.MOBILE_4G;
            default:
                return NetworkType.MOBILE_3G;
        }
    }

    public NetworkType getType() {
        return type;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isWifi() {
        return type == NetworkType.WIFI;
    }

    public boolean isMobile() {
        return type == NetworkType.MOBILE_2G || type == NetworkType.MOBILE_3G || type == NetworkType.MOBILE_4G;
    }

    public boolean isWap() {
        return isMobile() && apnName.contains("wap");
    }

    public String getApnName() {
        return apnName;
    }

    public ServiceProvider getProvider() {
        return provider;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NetworkInfo2 && ((NetworkInfo2) o).type == type && ((NetworkInfo2) o).available == available
                && ((NetworkInfo2) o).apnName.equals(apnName);
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + apnName.hashCode();
    }

    @Override
    public String toString() {
        return "NetworkInfo2[" + type + "," + apnName + "," + provider.getName() + "]";
    }
}
