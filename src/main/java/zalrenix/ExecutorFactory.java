package zalrenix;

import android.os.HandlerThread;

/**
 * Threads of the SDK: plain threads, handler threads and pooled jobs.
 */
public interface ExecutorFactory {
    void startThread(Runnable runnable);

    HandlerThread createHandlerThread(String name, int priority);

    void execute(Runnable runnable);
}
