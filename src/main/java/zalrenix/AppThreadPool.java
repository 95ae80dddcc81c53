/*
 * Runs tasks on a named worker pool and, in builds that are not debug builds, wraps each task so
 * that an exception it throws is logged instead of escaping to the worker thread. Both
 * constructors pass their limits to the base pool. They then install a named thread factory, so
 * threads created afterwards carry the given name.
 */
package zalrenix;

import android.annotation.TargetApi;

import java.util.concurrent.TimeUnit;

public class AppThreadPool extends WorkerThreadPool {

    /**
     * 工作线程池
     *
     * @param name       名称
     * @param maxThreads 最大工作线程个数
     */
    public AppThreadPool(String name, int maxThreads) {
        super(maxThreads);
        setThreadName(name);
    }

    /**
     * 工作线程池
     *
     * @param name          名称
     * @param maxThreads    最大工作线程个数
     * @param keepAliveTime 线程空闲存活时间
     * @param unit          keepAliveTime单位
     */
    @TargetApi(9)
    public AppThreadPool(String name, int maxThreads, long keepAliveTime, TimeUnit unit) {
        super(maxThreads, keepAliveTime, unit);
        setThreadName(name);
    }

    private void setThreadName(String name) {
        setThreadFactory(new NamedThreadFactory(name, 10));
    }

    @Override
    public void execute(Runnable runnable, ThreadPools.TaskContext taskContext) {
        // The wrapping is decided for each call, so the debug flag is read again every time a task
        // is submitted.
        super.execute(wrap(runnable), taskContext);
    }

    private Runnable wrap(Runnable origin) {
        if (!AppConfig.getInstance().getApp().isDebug()) {
            return new SafeRunnable(origin);
        } else {
            return origin;
        }
    }

    static class SafeRunnable implements Runnable {
        private final Runnable task;

        public SafeRunnable(Runnable origin) {
            this.task = origin;
        }

        @Override
        public void run() {
            // Throwable is caught, including Errors, so in release builds a failing task only
            // produces a warning naming the task.
            try {
                task.run();
            } catch (Throwable e) {
                Logger3.warn("AppThreadPool", "fail to execute runnable " + task, e);
            }
        }
    }

}
