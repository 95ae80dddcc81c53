// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): factory of the SDK's named preference stores.
package zalrenix;

import android.content.Context;

public final class hyl {
    public static hys a(Context context, String name) {
        return new hys(context, name);
    }
}
