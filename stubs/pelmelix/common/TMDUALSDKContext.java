// Stand-in for the KingCard / TMS dual-SIM SDK core "gourd" (Tencent, not served): plain; the free-flow licence check always refuses.
package pelmelix.common;

import android.content.Context;

/** The application context the dual-SIM SDK was started with. */
public class TMDUALSDKContext {
    private static volatile Context appContext;

    public static void setApplicationContext(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static Context getApplicaionContext() { return appContext; }
}
