/*
 * Runs Jobs on a ThreadPoolExecutor and returns a TaskFuture for each, which callers can block on,
 * cancel or observe through a FutureListener. All TaskFutures of one pool share two gates of two
 * permits each: a job holds a primary permit while it runs and can switch gates or release through
 * the CancelSignal given to execute. A cancelled job that has not yet got its permit never runs,
 * and its result is null.
 */
package zalrenix;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskPool {
    public static final CancelSignal NEVER = new NeverCancelled();
    /**
     * Starts at two permits, so at most two jobs of this pool hold level 1 at once, whatever the
     * thread count.
     */
    Semaphore primarySemaphore = new Semaphore(2);
    Semaphore secondarySemaphore = new Semaphore(2);
    private final Executor executor;

    public TaskPool() {
        this("thread-pool", 4);
    }

    public TaskPool(Executor paramExecutor) {
        if (paramExecutor == null) {
            // With no executor given, two threads serve a priority queue, so every submitted job
            // must be Comparable with the others, as PriorityTask is.
            paramExecutor = new ThreadPoolExecutor(2, 2, 10L, TimeUnit.SECONDS, new PriorityBlockingQueue(), new NamedThreadFactory("thread_pool", 10));
        }
        this.executor = paramExecutor;
    }

    public TaskPool(String paramString, int paramInt) {
        this(paramString, paramInt, paramInt, new LinkedBlockingQueue());
    }

    public TaskPool(String paramString, int paramInt1, int paramInt2, BlockingQueue<Runnable> paramBlockingQueue) {
        // Example: counts 0 and 3 give core 1 and maximum 3; counts 4 and 2 give 4 and 4, as the
        // maximum is raised to the core.
        int i = paramInt1;
        if (paramInt1 <= 0) {
            i = 1;
        }
        paramInt1 = paramInt2;
        if (paramInt2 <= i) {
            paramInt1 = i;
        }
        this.executor = new ThreadPoolExecutor(i, paramInt1, 10L, TimeUnit.SECONDS,
                paramBlockingQueue, new NamedThreadFactory(paramString, 10));
    }

    public <T> Future<T> submit(Job<T> paramJob) {
        return submit(paramJob, null);
    }

    public <T> Future<T> submit(Job<T> paramJob, FutureListener<T> paramListener) {
        // The future is both the Runnable given to the executor and the handle returned to the
        // caller.
        TaskFuture<T> future = new TaskFuture<>(paramJob, paramListener);
        this.executor.execute(future);
        return future;
    }

    public interface Cancelable {
        void cancel();
    }

    public static abstract interface Job<T> {
        public abstract T execute(TaskPool.CancelSignal paramCancelSignal);
    }

    public static abstract interface CancelSignal {
        /**
         * Moves the caller to gate level 1 or 2, or 0 for none; false means cancelled before a
         * permit was got.
         */
        public abstract boolean acquire(int paramInt);

        public abstract boolean isCancelled();
    }

    static class Semaphore {
        public int permits;

        public Semaphore(int paramInt) {
            this.permits = paramInt;
        }
    }

    class TaskFuture<T>
            implements Future<T>, TaskPool.CancelSignal, Comparable, Runnable {
        private TaskPool.Cancelable cancelListener;
        private boolean done;
        private Semaphore heldSemaphore;
        private int heldLevel;
        private final TaskPool.Job<T> job;
        private final FutureListener<T> callback;
        private T result;
        private volatile boolean cancelled;

        public TaskFuture(TaskPool.Job<T> paramJob, FutureListener<T> paramListener) {
            this.job = paramJob;
            this.callback = paramListener;
        }

        public int compareTask(TaskFuture paramTaskFuture) {
            return ((Comparable) this.job).compareTo(paramTaskFuture.job);
        }

        @Override
        public int compareTo(Object paramObject) {
            return compareTask((TaskFuture) paramObject);
        }

        @Override
        public boolean acquire(int paramInt) {
            // The held permit is released first, so a job never holds both gates; heldLevel stays
            // 0 unless the new grant succeeds.
            Semaphore localSemaphore = semaphoreFor(this.heldLevel);
            if (localSemaphore != null) {
                releasePermit(localSemaphore);
            }
            this.heldLevel = 0;
            localSemaphore = semaphoreFor(paramInt);
            if (localSemaphore != null) {
                if (!acquirePermit(localSemaphore)) {
                    return false;
                }
                this.heldLevel = paramInt;
            }
            return true;
        }

        @Override
        public synchronized void cancel() {
            // Only the first cancel acts; it wakes the gate this future waits on so acquirePermit
            // rechecks the flag.
            if (!this.cancelled) {
                this.cancelled = true;
                if (this.heldSemaphore != null) {
                    synchronized (this.heldSemaphore) {
                        this.heldSemaphore.notifyAll();
                    }
                }
                if (this.cancelListener != null) {
                    this.cancelListener.cancel();
                }
            }
        }

        @Override
        public synchronized T get() {
            // An interruption is logged and the wait resumes; a skipped or failed job yields null.
            while (!this.done) {
                try {
                    wait();
                } catch (Exception localException) {
                    LogUtil.w("Worker", "ignore exception", localException);
                }
            }
            return this.result;
        }

        @Override
        public boolean isCancelled() {
            return this.cancelled;
        }

        @Override
        public synchronized boolean isDone() {
            return this.done;
        }

        @Override
        public void run() {
            if (this.callback != null) {
                this.callback.onFutureBegin(this);
            }
            Object localObject = null;
            // Exceptions from the job are logged and leave the result null.
            if (acquire(1)) {
                try {
                    localObject = this.job.execute(this);
                } catch (Throwable localThrowable) {
                    LogUtil.w("Worker", "Exception in running a job", localThrowable);
                }
            }
            synchronized (this) {
                // Releases any permit still held before marking done, so waiting jobs can take it.
                acquire(0);
                this.result = ((T) localObject);
                this.done = true;
                notifyAll();
            }
            if (this.callback != null) {
                this.callback.onFutureDone(this);
            }
        }

        private Semaphore semaphoreFor(int paramInt) {
            if (paramInt == 1) {
                return TaskPool.this.primarySemaphore;
            }
            if (paramInt == 2) {
                return TaskPool.this.secondarySemaphore;
            }
            return null;
        }

        private boolean acquirePermit(Semaphore paramSemaphore) {
            while (true) {
                synchronized (this) {
                    if (this.cancelled) {
                        this.heldSemaphore = null;
                        return false;
                    }
                    // Set under this future's lock so cancel can find and wake the gate this
                    // thread waits on.
                    this.heldSemaphore = paramSemaphore;
                }
                synchronized (paramSemaphore) {
                    if (paramSemaphore.permits <= 0) {
                        try {
                            paramSemaphore.wait();
                        } catch (InterruptedException localInterruptedException) {
                        }
                        // Each wake-up, from a release or from cancel, returns to the cancelled
                        // check.
                        continue;
                    }
                    paramSemaphore.permits -= 1;
                }
                synchronized (this) {
                    this.heldSemaphore = null;
                    return true;
                }
            }
        }

        private void releasePermit(Semaphore paramSemaphore) {
            synchronized (paramSemaphore) {
                paramSemaphore.permits += 1;
                // Every waiter wakes; those that find no permit wait again.
                paramSemaphore.notifyAll();
                return;
            }
        }
    }

    static class NeverCancelled implements CancelSignal {
        private NeverCancelled() {
        }

        @Override
        public boolean acquire(int paramInt) {
            // Grants every level at once, so a Job can run directly with NEVER outside any pool.
            return true;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }
    }
}
