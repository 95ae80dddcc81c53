package zalrenix;

import android.os.SystemClock;

/**
 * Marks steps of the app's start with the time since the process started, in the log.
 */
public final class LaunchTracer {
    private LaunchTracer() {
    }

    public static void mark(String step) {
        long sinceStart = SystemClock.elapsedRealtime() - android.os.Process.getStartElapsedRealtime();
        Logger.i("LaunchTracer", step + " at " + sinceStart + " ms");
    }
}
