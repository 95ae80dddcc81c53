/*
 * Simulates playback progress by adding 1000 ms to progress each second on a Debouncer thread,
 * reporting percent and position to a Listener, and firing onFinished when progress reaches
 * duration. start creates the Debouncer lazily and starts the loop. pause makes the loop poll
 * every 500 ms without advancing, and reset zeroes progress and pauses. resume posts a tick only
 * while running is false, which is only before the first tick. setDuration needs a positive value
 * before start; otherwise start does nothing.
 */
package zalrenix;

public class ProgressHelper {
    private volatile long progress = 0;
    private volatile long duration;
    private volatile boolean paused = false;
    private volatile Listener listener;
    private volatile Debouncer<Void> refreshTask;
    private volatile boolean running = false;
    private final Debouncer.Callback<Void> refreshCallback = new Debouncer.Callback<Void>() {
        @Override
        public void onValue(Void value) {
            if (refreshTask == null) {
                running = false;
                return;
            }
            running = true;
            // While paused, the loop reschedules itself every 500 ms without touching progress, so
            // resume takes effect within half a second.
            if (paused) {
                refreshTask.setDelay(500);
                refreshTask.post(null);
                return;
            }

            // The lock matches setProgress and reset, so the read-add-write cannot interleave with
            // them. The clamp makes the last tick land exactly on duration. Example: with duration
            // 2500, ticks give 1000, 2000, then 3000, which is clamped to 2500, which is 100
            // percent.
            synchronized (ProgressHelper.this) {
                progress = progress + 1000;
                // 播放结束统一时间数值
                if (progress >= duration) {
                    progress = duration;
                }
            }
            // When this tick finishes playback, notifyProgress calls reset, which sets paused, so
            // the repost below only resumes the 500 ms polling.
            notifyProgress();
            refreshTask.setDelay(1000);
            refreshTask.post(null);
        }
    };

    public void start() {
        if (duration <= 0) {
            // 时长未知时不刷新进度
        } else {
            paused = false;
            if (refreshTask == null) {
                refreshTask = new Debouncer<Void>("ProgressRefreshHelper-Thread") {
                };
                refreshTask.setCallback(refreshCallback);
            }
            refreshTask.post(null);
        }
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        if (!running && refreshTask != null) {
            refreshTask.post(null);
        }
    }

    public void reset() {
        synchronized (this) {
            paused = true;
            progress = 0;
        }
        notifyProgress();
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Notifies only once duration is known. setProgress(duration) finishes playback at once. A
     * value above duration reports 100 percent but does not finish, because progress is not equal
     * to duration.
     */
    public void setProgress(long progress) {
        synchronized (this) {
            this.progress = progress;
        }
        if (duration > 0){
            notifyProgress();
        }
    }

    public long getProgress() {
        return progress;
    }

    /**
     * Null is ignored, so a listener cannot be removed once it is set.
     */
    public void setListener(Listener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    private void notifyProgress() {
        if (duration <= 0) {
            Logger5.warn("ProgressRefreshHelper","Illegal state duration:" + duration);
            return;
        }
        // Dividing as float keeps long division from rounding down to 0 before scaling. Example:
        // progress 1500 with duration 4000 gives 37.5, which is cast to 37.
        int percent = (int) (progress / (float) duration * 100);
        if (percent > 100) {
            percent = 100;
        }
        if (listener != null) {
            listener.onProgress(percent, progress);
        }
        // On finishing, the listener sees onProgress(100, duration), then onProgress(0, 0) from
        // reset's own notify, then onFinished.
        if (percent == 100 && progress == duration){
            reset();
            if (listener != null){
                listener.onFinished();
            }
        }
    }

    public static abstract class Listener {
        public void onProgress(int percent, long progress) {
        }

        public void onFinished(){
        }
    }
}
