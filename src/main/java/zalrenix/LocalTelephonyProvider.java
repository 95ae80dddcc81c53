package zalrenix;

import android.content.Context;
import android.os.Build;
import android.os.IBinder;

import com.android.internal.telephony.ITelephony;

/**
 * The phone facts the dual-SIM code reads on the device itself: maker, model and the telephony
 * service.
 */
public final class LocalTelephonyProvider {
    private LocalTelephonyProvider() {
    }

    public static String getManufacturer() {
        return DeviceInfoUtils2.getManufacturer();
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /** The system telephony service, or null where it cannot be reached. */
    public static ITelephony getTelephony(Context context) {
        try {
            IBinder binder = (IBinder) Class.forName("android.os.ServiceManager")
                    .getMethod("getService", String.class).invoke(null, Context.TELEPHONY_SERVICE);
            return binder == null ? null : ITelephony.Stub.asInterface(binder);
        } catch (Throwable e) {
            Logger.w("LocalTelephonyProvider", "telephony service unavailable", e);
            return null;
        }
    }
}
