package zalrenix;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 工作线程池：固定个数的工作线程，任务按提交顺序排队；空闲线程在存活时间后退出。
 */
public abstract class WorkerThreadPool extends ThreadPoolExecutor {

    public WorkerThreadPool(int maxThreads) {
        this(maxThreads, 60L, TimeUnit.SECONDS);
    }

    public WorkerThreadPool(int maxThreads, long keepAliveTime, TimeUnit unit) {
        super(maxThreads, maxThreads, keepAliveTime, unit, new LinkedBlockingQueue<Runnable>());
        allowCoreThreadTimeOut(true);
    }

    /**
     * 执行任务；taskContext 可为 null。
     */
    public void execute(Runnable runnable, ThreadPools.TaskContext taskContext) {
        super.execute(runnable);
    }

    @Override
    public void execute(Runnable runnable) {
        execute(runnable, null);
    }
}
