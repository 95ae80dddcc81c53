package zalrenix;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * ThreadPoolExecutor 的构建器；线程名按格式串编号（如 "pool (%d)"）。
 */
class ThreadPoolBuilder {

    private int corePoolSize = 1;
    private int maxPoolSize = 1;
    private long keepAlive = 60L;
    private TimeUnit keepAliveUnit = TimeUnit.SECONDS;
    private BlockingQueue<Runnable> workQueue;
    private String nameFormat = "pool (%d)";
    private boolean daemon;

    ThreadPoolBuilder corePoolSize(int size) {
        corePoolSize = size;
        return this;
    }

    ThreadPoolBuilder maxPoolSize(int size) {
        maxPoolSize = size;
        return this;
    }

    ThreadPoolBuilder keepAlive(long time, TimeUnit unit) {
        keepAlive = time;
        keepAliveUnit = unit;
        return this;
    }

    ThreadPoolBuilder workQueue(BlockingQueue<Runnable> queue) {
        workQueue = queue;
        return this;
    }

    ThreadPoolBuilder threadName(String format, boolean daemon) {
        this.nameFormat = format;
        this.daemon = daemon;
        return this;
    }

    ThreadPoolExecutor build() {
        final AtomicInteger count = new AtomicInteger();
        final String format = nameFormat;
        final boolean isDaemon = daemon;
        ThreadFactory factory = runnable -> {
            Thread thread = new Thread(runnable, String.format(format, count.incrementAndGet()));
            thread.setDaemon(isDaemon);
            return thread;
        };
        BlockingQueue<Runnable> queue = workQueue != null ? workQueue : new LinkedBlockingQueue<Runnable>();
        int max = Math.max(1, Math.max(corePoolSize, maxPoolSize));
        ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize, max, keepAlive, keepAliveUnit, queue, factory);
        if (corePoolSize > 0 && keepAlive > 0) {
            executor.allowCoreThreadTimeOut(true);
        }
        return executor;
    }
}
