package zalrenix;

import android.os.Looper;

/**
 * The card SDK's worker thread.
 */
public interface HandlerModule {
    Looper getLooper();

    /** Queues the task on the worker looper; false when it could not be queued. */
    boolean post(Runnable task, String name);

    void execute(Runnable task, String name);
}
