package zalrenix;

import android.os.Handler;
import android.os.Looper;

/**
 * One-shot timer on the main thread: each schedule(value) fires Callback.onTimer(value) once after
 * the interval; a callback that wants a period calls schedule again.
 */
public abstract class DelayTimer<T> {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval;
    private Callback<T> callback;

    public void setInterval(long intervalMs) {
        interval = intervalMs;
    }

    public void setCallback(Callback<T> callback) {
        this.callback = callback;
    }

    public void schedule(final T value) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Callback<T> c = callback;
                if (c != null) {
                    c.onTimer(value);
                }
            }
        }, interval);
    }

    public interface Callback<T> {
        void onTimer(T value);
    }
}
