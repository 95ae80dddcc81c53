/*
 * Runs jobs on a fixed-size thread pool whose waiting tasks are ordered by priority, not arrival.
 * Each Job is wrapped in a PriorityTask carrying a priority value, a fifo flag and a process-wide
 * submission number; queued TaskFutures compare through these wrappers. A shared four-thread
 * instance is created on the first getInstance call.
 */
package zalrenix;

import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

public class PriorityTaskPool
        extends TaskPool {
    public PriorityTaskPool() {
        this("priority-thread-pool", 4);
    }

    public PriorityTaskPool(Executor paramExecutor) {
        super(paramExecutor);
    }

    public PriorityTaskPool(String paramString, int paramInt) {
        // Core and maximum thread counts are both the given number.
        super(paramString, paramInt, paramInt, new PriorityBlockingQueue());
    }

    public <T> Future<T> submit(Job<T> paramJob, FutureListener<T> paramListener, Priority paramPriority) {
        Priority localPriority = paramPriority;
        // Null becomes NORMAL, which the shorter submit overloads rely on by passing null.
        if (paramPriority == null) {
            localPriority = Priority.NORMAL;
        }
        return super.submit(new PriorityTask(paramJob, localPriority.value, localPriority.fifo), paramListener);
    }

    @Override
    public <T> Future<T> submit(Job<T> paramJob) {
        return submit(paramJob, null, null);
    }

    @Override
    public <T> Future<T> submit(Job<T> paramJob, FutureListener<T> paramListener) {
        return submit(paramJob, paramListener, null);
    }

    public static PriorityTaskPool getInstance() {
        return InstanceHolder.INSTANCE;
    }

    static class InstanceHolder {
        public static final PriorityTaskPool INSTANCE = new PriorityTaskPool();
    }

    public static class Priority {
        /**
         * HIGH 1 runs before NORMAL 0, which runs before LOW -1.
         */
        public static final Priority HIGH = new Priority(1, true);
        public static final Priority LOW = new Priority(-1, false);
        public static final Priority NORMAL = new Priority(0, true);
        public final boolean fifo;
        public final int value;

        public Priority(int paramInt, boolean paramBoolean) {
            this.value = paramInt;
            this.fifo = paramBoolean;
        }
    }

    static class PriorityTask<T>
            implements TaskPool.Job<T>, Comparable {
        /**
         * Static, so numbers rise across every pool in the process; only their relative order
         * matters.
         */
        private static final AtomicLong SEQUENCE = new AtomicLong(0L);
        private final boolean fifo;
        private final int priority;
        private final long sequence;
        private final TaskPool.Job<T> task;

        public PriorityTask(TaskPool.Job<T> paramJob, int paramInt, boolean paramBoolean) {
            this.task = paramJob;
            this.priority = paramInt;
            this.fifo = paramBoolean;
            this.sequence = SEQUENCE.getAndIncrement();
        }

        public int compare(PriorityTask paramPriorityTask) {
            // The higher priority returns -1 and sorts earlier, since the priority queue takes the
            // least element first; HIGH against NORMAL gives -1.
            if (this.priority > paramPriorityTask.priority) {
                return -1;
            }
            if (this.priority < paramPriorityTask.priority) {
                return 1;
            }
            return compareSequence(paramPriorityTask);
        }

        @Override
        public int compareTo(Object paramObject) {
            return compare((PriorityTask) paramObject);
        }

        @Override
        public T execute(TaskPool.CancelSignal paramCancelSignal) {
            try {
                // Renames the worker thread to the text up to and including " sub:" plus the job's
                // class; any exception is ignored so the job still runs.
                String threadName = Thread.currentThread().getName();
                int index = threadName.indexOf(" sub:");
                threadName = threadName.substring(0, " sub:".length() + index);
                Thread.currentThread().setName(threadName + this.task.getClass().toString());
            } catch (Exception e) {

            }
            return this.task.execute(paramCancelSignal);
        }

        // Orders equal priorities by submission sequence, reversed when fifo is false.
        private int compareSequence(PriorityTask paramPriorityTask) {
            // Example: LOW tasks numbered 5 and 6: 5 against 6 gives -1, negated to 1, so task 6
            // runs first.
            int result;
            if (this.sequence < paramPriorityTask.sequence) {
                result = -1;
            } else if (this.sequence > paramPriorityTask.sequence) {
                result = 1;
            } else {
                result = 0;
            }
            return !this.fifo ? -result : result;
        }
    }
}
