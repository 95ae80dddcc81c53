package zalrenix;

import android.content.Context;

/**
 * Remembers whether the push SDK's default notification channel has been made, so that it is
 * made once per install.
 */
public final class ChannelFlags {
    private static final String PREFS = "push_notification_channel";
    private static final String KEY_CREATED = "default_channel_created";

    private ChannelFlags() {
    }

    public static boolean isCreated(Context context) {
        return context != null
                && context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_CREATED, false);
    }

    public static void setCreated(Context context, boolean created) {
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_CREATED, created).apply();
        }
    }
}
