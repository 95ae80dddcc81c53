package zalrenix;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

/**
 * The SIM facts the phone reports itself (no dual-SIM adapter): the subscriber id of the default
 * SIM, read only with the phone-state permission.
 */
public class LocalSimInfo {

    /** The IMSI, or null without permission or when the system refuses. */
    public static String getImsi(Context context) {
        if (context == null || context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getSubscriberId();
        } catch (SecurityException e) {
            return null;
        }
    }
}
