package zalrenix;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 共用的定时任务线程（单线程）
 */
public final class ScheduledPool {
    private static final ScheduledExecutorService POOL = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "ScheduledPool");
        t.setDaemon(true);
        return t;
    });

    private ScheduledPool() {
    }

    public static ScheduledExecutorService get() {
        return POOL;
    }
}
