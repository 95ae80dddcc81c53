/*
 * Reports whether the app is debuggable, caching the first answer read from ApplicationInfo, and
 * holds a process-wide force switch that isDebugOrForced checks first.
 */
package zalrenix;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Debug state helper */
public final class DebugState {
    private DebugState() {

    }

    /**
     * A null context or missing ApplicationInfo returns false without caching, so a later call
     * with a usable context can still resolve the flag; after that the cached value is returned
     * and the context is ignored.
     */
    public static boolean isDebuggable(Context context) {
        boolean debug = false;
        if (debuggableCache != null) {
            debug = debuggableCache;
        } else synchronized (DebugState.class) {
            if (debuggableCache != null) {
                debug = debuggableCache;
            } else {
                ApplicationInfo appInfo = context != null? context.getApplicationInfo() : null;
                if (appInfo != null) {
                    debug = (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                    debuggableCache = debug;
                }
            }
        }
        return debug;
    }

    public static boolean isDebugOrForced(Context context) {
        return isForced() || isDebuggable(context);
    }

    public static boolean isForced() {
        return forced;
    }

    public static void setForced(boolean forced) {
        DebugState.forced = forced;
    }

    private static boolean forced = false;
    private static volatile Boolean debuggableCache = null;
}
