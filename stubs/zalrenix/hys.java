// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): the SDK's named preference store; the stand-in keeps it in the app's shared preferences.
package zalrenix;

import android.content.Context;
import android.content.SharedPreferences;

public class hys {
    final SharedPreferences prefs;

    hys(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
