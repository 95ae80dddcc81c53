package zalrenix;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * SIM and network facts the king-card checks read: whether a SIM is ready, the operator prefix of
 * the SIM ("cu", "cm" or "ct" followed by its MCC-MNC), the active network type and whether a
 * network is connected.
 */
public final class DiskSpaceChecker {
    /** A network interface of the device: its name and IPv4 address. */
    public static final class InterfaceInfo {
        public final String name;
        public final String address;

        public InterfaceInfo(String name, String address) {
            this.name = name;
            this.address = address;
        }
    }

    private DiskSpaceChecker() {
    }

    public static boolean hasSim(Context context) {
        TelephonyManager tm = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /** Empty when no SIM operator is known. */
    public static String getPrefix(Context context) {
        TelephonyManager tm = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        if (operator == null || operator.length() == 0) {
            return "";
        }
        switch (NumberProvinceInfo.carrierOf(operator)) {
            case NumberProvinceInfo.UNICOM:
                return "cu" + operator;
            case NumberProvinceInfo.MOBILE:
                return "cm" + operator;
            case NumberProvinceInfo.TELECOM:
                return "ct" + operator;
            default:
                return operator;
        }
    }

    /** The ConnectivityManager type of the active network; -1 when none. */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null ? -1 : info.getType();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
