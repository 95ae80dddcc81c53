/*
 * Supplies threads in three ways. startThread creates a new unpooled thread for each call, execute
 * queues work on one shared pool of five fixed threads, and createHandlerThread returns a
 * HandlerThread that is not yet started. Null runnables are ignored.
 */
package zalrenix;

import android.os.HandlerThread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorThreadFactory implements ExecutorFactory {
    private ExecutorService executor = Executors.newFixedThreadPool(5);

    @Override
    public final void startThread(Runnable runnable) {
        if (runnable != null) {
            new Thread(runnable).start();
        }
    }

    @Override
    public final HandlerThread createHandlerThread(String name, int priority) {
        return new HandlerThread(name, priority);
    }

    @Override
    public final void execute(Runnable runnable) {
        if (runnable != null) {
            this.executor.execute(runnable);
        }
    }
}
