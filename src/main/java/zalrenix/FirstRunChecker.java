package zalrenix;

import android.content.Context;

/**
 * Process checks as the start-up and safe-mode code names them: the first-run process is the
 * app's main process, the one that logs in and decides about safe mode.
 */
public final class FirstRunChecker {
    private FirstRunChecker() {
    }

    public static String getProcessName(Context context) {
        return ProcessUtils.getProcessName(context);
    }

    public static boolean isMainProcess(Context context) {
        return ProcessUtils.isMainProcess(context);
    }

    public static boolean isFirstRun(Context context) {
        return ProcessUtils.isMainProcess(context);
    }

    /** The key that tells this app's entries apart in shared stores: its package name. */
    public static String getAppKey(Context context) {
        return context == null ? "" : context.getPackageName();
    }
}
