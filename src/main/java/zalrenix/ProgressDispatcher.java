/*
 * Forwards a phase-and-progress report to each listener in list order, synchronously on the
 * caller's thread.
 */
package zalrenix;

import java.util.ArrayList;

public class ProgressDispatcher {
    private static ArrayList<Listener> listeners;

    public static void dispatchProgress(int phase, int totalPhase, int progress, int totalProgress) {
        // While there is no listener list, reports are dropped silently.
        if (listeners != null) {
            for (Listener listener : listeners) {
                listener.onProgress(phase, totalPhase, progress, totalProgress);
            }
        }
    }
    public interface Listener {

        /**
         * 回调进度
         * @param phase 当前阶段
         * @param totalPhase 总阶段
         * @param progress 当前阶段的进度
         * @param totalProgress 当前阶段的总进度
         */
        public void onProgress(int phase, int totalPhase, int progress, int totalProgress);
    }
}
