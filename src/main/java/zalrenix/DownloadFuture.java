package zalrenix;

/**
 * 提交给 DownloadExecutor 的一次下载：可取消，完成后给出结果
 */
public class DownloadFuture<T> implements Runnable {
    private final DownloadExecutor.Job<T> job;
    private final FutureCallback<T> callback;
    private static final java.util.concurrent.atomic.AtomicLong sequence = new java.util.concurrent.atomic.AtomicLong();
    final int priority;
    /** 同优先级按提交顺序运行 */
    final long order = sequence.incrementAndGet();
    private volatile boolean cancelled;
    private volatile boolean done;
    private volatile T result;

    DownloadFuture(DownloadExecutor.Job<T> job, FutureCallback<T> callback, int priority) {
        this.job = job;
        this.callback = callback;
        this.priority = priority;
    }

    @Override
    public void run() {
        // 开始前已取消的下载不再运行，也不回调
        if (cancelled) {
            return;
        }
        if (callback != null) {
            callback.onStarted(this);
        }
        try {
            result = job.run(this);
        } catch (Throwable t) {
            DownloadLog.error("Downloader", "download job failed", t);
        } finally {
            done = true;
            if (callback != null) {
                callback.onDone(this);
            }
        }
    }

    /**
     * 取消：未开始的不再运行，运行中的由任务自己检查 isCancelled 后停止
     */
    public void cancel() {
        if (!done) {
            cancelled = true;
            job.cancel();
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isDone() {
        return done;
    }

    public T getResult() {
        return result;
    }
}
