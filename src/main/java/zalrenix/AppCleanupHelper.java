package zalrenix;

import android.app.Application;

/**
 * Debug-build hook run once per process after startup. Nothing in the app names files it should
 * remove, so it only records that it ran.
 */
public final class AppCleanupHelper {
    private AppCleanupHelper() {
    }

    public static void clean(Application application) {
        Logger3.debug("AppCleanupHelper", "debug cleanup for " + ProcessUtils.getProcessName(application));
    }
}
