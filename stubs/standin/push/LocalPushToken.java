// Shared helper of the push vendor stand-ins (not an SDK class): local registration ids.
package standin.push;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

/** Registration ids handed out by the push stand-ins: one per vendor, kept for the install. */
public final class LocalPushToken {
    private static final String PREFS = "push_stand_in";

    private LocalPushToken() { }

    public static synchronized String obtain(Context context, String vendor) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = sp.getString(vendor, null);
        if (token == null) {
            token = vendor + "-" + UUID.randomUUID();
            sp.edit().putString(vendor, token).apply();
        }
        return token;
    }

    public static synchronized String peek(Context context, String vendor) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(vendor, null);
    }

    public static synchronized void clear(Context context, String vendor) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(vendor).apply();
    }
}
