/*
 * Collapses a burst of post calls into one callback. Each post cancels what is pending and
 * schedules the newest value after delayMillis, 250 ms by default, on a dedicated HandlerThread.
 * Only the last value of a burst reaches Callback.onValue, and it runs on that background thread.
 */
package zalrenix;

import android.os.Handler;
import android.os.HandlerThread;

public abstract class Debouncer<T> {
    private static final String TAG = Debouncer.class.getSimpleName();
    private Handler handler = null;
    private Callback<T> callback;
    private long delayMillis = 250;

    private DelayedTask<T> postTask = new DelayedTask<T>(){
        @Override
        protected void dispatch(T value) {
            if (callback != null){
                callback.onValue(value);
            }
        }
    };

    /**
     * Each instance starts its own HandlerThread, and that thread's looper runs every callback.
     */
    public Debouncer(String threadName) {
        HandlerThread thread = new HandlerThread(threadName);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public Debouncer(){
        this(TAG);
    }

    /**
     * The single postTask is reused, so setValue after cancel replaces the earlier value.
     * synchronized stops concurrent posters from interleaving the cancel, set and schedule steps.
     * A setDelay call affects only later posts.
     */
    public synchronized void post(T value){
        cancel();
        postTask.setValue(value);
        handler.postDelayed(postTask, delayMillis);
    }

    public void cancel(){
        if (postTask != null){
            // Passing null removes every callback and message queued on this handler, not only
            // postTask.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void setCallback(Callback<T> callback) {
        this.callback = callback;
    }

    public void setDelay(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public interface Callback<T> {
        void onValue(T value);
    }

    static abstract class DelayedTask<T> implements Runnable {
        private T value;

        private DelayedTask() {
        }

        @Override
        public void run() {
            dispatch(value);
        }

        public void setValue(T value){
            this.value = value;
        }

        protected abstract void dispatch(T value);
    }
}
