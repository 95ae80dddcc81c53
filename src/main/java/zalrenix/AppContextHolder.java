package zalrenix;

import android.content.Context;

/**
 * The application context of the KingCard SDK parts, set once when the SDK starts.
 */
public final class AppContextHolder
{
    public static Context appContext;

    public static Context context;

    public static void setContext(Context ctx)
    {
        Context app = ctx != null && ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        appContext = app;
        context = app;
    }

    /**
     * The permission a receiver must hold for the SDK's broadcasts; null, as they go to the
     * app's own receivers.
     */
    public static String getBroadcastPermission()
    {
        return null;
    }
}
