// Stand-in for the Weibo SDK's AccessTokenKeeper (Sina, not served; the callers name it in zalrenix): keeps the last
// token in the app's preferences.
package zalrenix;

import android.content.Context;
import android.content.SharedPreferences;

public class AccessTokenStore {
    private static final String PREFS = "com_weibo_sdk_android";

    public static void write(Context context, AccessTokenInfo info) {
        if (context == null || info == null) {
            return;
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("uid", info.uid)
                .putString("access_token", info.token)
                .putString("refresh_token", info.refreshToken)
                .putLong("expires_at", info.expiresAt)
                .apply();
    }

    /** The stored token; an empty (invalid) one when none was stored. */
    public static AccessTokenInfo read(Context context) {
        AccessTokenInfo info = new AccessTokenInfo();
        if (context == null) {
            return info;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        info.uid = prefs.getString("uid", "");
        info.token = prefs.getString("access_token", "");
        info.refreshToken = prefs.getString("refresh_token", "");
        info.expiresAt = prefs.getLong("expires_at", 0);
        return info;
    }
}
