/*
 * Stores and reads push tokens per user, using the given key as the SharedPreferences file name
 * and the uin, as a string, as the entry key.
 */
package zalrenix;

import android.content.Context;

public class PushTokenStore {
    public static String OPPO_TOKEN_KEY = "oppo_push_token";
    public static String VIVO_TOKEN_KEY = "vivo_push_token";
    public static String HUAWEI_TOKEN_KEY = "huawei_push_token";

    public static String getToken(long uin, String key) {
        // Returns an empty string when no token was saved for this uin under this key.
        return Global.getContext().getSharedPreferences(key, Context.MODE_PRIVATE).getString(uin + "", "");
    }

    public static void saveToken(long uin, String token, String key) {
        // commit writes synchronously on the calling thread.
        Global.getContext().getSharedPreferences(key, Context.MODE_PRIVATE).edit().putString(uin + "", token).commit();
    }
}
