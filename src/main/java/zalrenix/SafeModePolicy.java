/*
 * Decides whether the process should exit: only when it is enabled, has run longer than
 * restartIntervalMs (12 hours by default) and is in the background.
 */
package zalrenix;

import com.tencent.wns.service.WnsGlobal;

public class SafeModePolicy {
    private static boolean enabled = true;
    private static long restartIntervalMs = 43200000L;
    private static GlobalEventSource eventSource = null;
    private static GlobalEventListener exitHandler = new GlobalEventListener() {
        @Override
        public boolean onEvent(GlobalEvent event) {
            // The process exits only when the exit is due and event 4 with its pid could not be
            // sent to a client.
            if (SafeModePolicy.shouldExitProcess() && !WnsNotify.sendEvent(4, android.os.Process.myPid())) {
                System.exit(0);
            }
            return true;
        }
    };

    public static final void setEnabled(boolean enable) {
    }

    public static final void setRestartInterval(long interval) {
        restartIntervalMs = interval;
    }

    public static boolean shouldExitProcess() {
        return enabled && WnsGlobal.getRunningTime() > restartIntervalMs && WnsGlobal.isBackground();
    }
}
