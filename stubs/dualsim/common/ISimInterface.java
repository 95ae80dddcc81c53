// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package dualsim.common;

import android.app.Application;
import android.content.Context;
import com.android.internal.telephony.ITelephony;

public interface ISimInterface {
    public static String getActiveDataTrafficSimID(Context a0) { return null; }
    public static boolean isDual() { return false; }
    public static boolean isDualSimAdapter() { return false; }
    public static String getSlotIccId(int a0, Context a1) { return null; }
}
