package zalrenix;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Operator of the current network as its numeric MCC+MNC code (e.g. "46000"); empty when unknown.
 */
public final class OperatorInfo {

    public static String getWifiOperator() {
        Context context = AppContext.getInstance().getApplication();
        TelephonyManager manager = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String code = manager == null ? null : manager.getNetworkOperator();
        return code == null ? "" : code;
    }
}
