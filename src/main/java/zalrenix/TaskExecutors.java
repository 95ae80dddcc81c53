package zalrenix;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A shared background executor for short tasks that must not run on the caller's thread.
 */
public final class TaskExecutors {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "TaskExecutors");
        t.setDaemon(true);
        return t;
    });

    private TaskExecutors() {
    }

    public static Executor get() {
        return EXECUTOR;
    }
}
