package zalrenix;

import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 下载线程池：按优先级（数值大的先）运行下载任务，或交给调用方给定的 Executor
 */
public class DownloadExecutor {

    /**
     * 在线程池中运行的任务
     */
    public interface Job<T> {
        T run(DownloadFuture<T> future);

        void cancel();
    }

    private final Executor executor;

    public DownloadExecutor(Executor executor) {
        this.executor = executor;
    }

    public DownloadExecutor(final String name, int poolSize) {
        final AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = r -> {
            Thread t = new Thread(r, name + "-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        };
        int size = Math.max(1, poolSize);
        ThreadPoolExecutor pool = new ThreadPoolExecutor(size, size, 60L, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>(11, DownloadExecutor::compare), factory);
        pool.allowCoreThreadTimeOut(true);
        this.executor = pool;
    }

    private static int compare(Runnable a, Runnable b) {
        DownloadFuture<?> x = (DownloadFuture<?>) a;
        DownloadFuture<?> y = (DownloadFuture<?>) b;
        return x.priority != y.priority ? Integer.compare(y.priority, x.priority) : Long.compare(x.order, y.order);
    }

    public <T> DownloadFuture<T> submit(Job<T> job, FutureCallback<T> callback, int priority) {
        DownloadFuture<T> future = new DownloadFuture<>(job, callback, priority);
        executor.execute(future);
        return future;
    }
}
