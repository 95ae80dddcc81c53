package com.tencent.component.thread;

import zalrenix.AppThreadPool;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * 在线程池中执行的任务。execute() 把 onExecute() 放到线程池里执行；子类在得到结果后调用
 * scheduleFinish()，结果随后在线程池中交给回调 {@link Callback#onTaskDone}。
 * 一次性任务只能执行和结束一次。
 */
public abstract class WorkerTask<T> implements Externalizable {
    private static final long serialVersionUID = 4412399460178224471L;

    /** 尚未执行 */
    public static final int STATUS_IDLE = 0;
    /** 已提交或正在执行 */
    public static final int STATUS_RUNNING = 1;
    /** 已结束 */
    public static final int STATUS_FINISHED = 2;

    private static final Object DEFAULT_POOL_LOCK = new Object();
    private static AppThreadPool sDefaultPool;

    private int mId;
    private Priority mPriority = Priority.DEFAULT;
    private boolean mOneShot = true;
    private volatile int mStatus = STATUS_IDLE;
    private transient AppThreadPool mThreadPool;
    private transient volatile Callback<T> mCallback;

    public WorkerTask() {
        this(-1);
    }

    public WorkerTask(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }

    public Priority getPriority() {
        return mPriority;
    }

    public WorkerTask<T> setPriority(Priority priority) {
        mPriority = priority == null ? Priority.DEFAULT : priority;
        return this;
    }

    public void setThreadPool(AppThreadPool pool) {
        mThreadPool = pool;
    }

    public boolean isOneShot() {
        return mOneShot;
    }

    public void setOneShot(boolean oneShot) {
        mOneShot = oneShot;
    }

    public int getStatus() {
        return mStatus;
    }

    public Callback<T> getCallback() {
        return mCallback;
    }

    public void setCallback(Callback<T> callback) {
        mCallback = callback;
    }

    /**
     * 执行任务，结果不回调
     */
    public void execute() {
        execute(mCallback);
    }

    /**
     * 执行任务，结束后把结果交给 callback
     *
     * @throws IllegalStateException 一次性任务已经执行过
     */
    public void execute(Callback<T> callback) {
        synchronized (this) {
            if (mStatus != STATUS_IDLE && mOneShot) {
                throw new IllegalStateException("task " + mId + " already executed, status " + mStatus);
            }
            mStatus = STATUS_RUNNING;
        }
        mCallback = callback;
        getPool().execute(this::runExecute);
    }

    /**
     * 再次把任务放入线程池执行（例如重试、下一块数据）。
     */
    protected void scheduleExecute() {
        synchronized (this) {
            mStatus = STATUS_RUNNING;
        }
        getPool().execute(this::runExecute);
    }

    /**
     * 任务得到结果。结果在线程池中交给回调。
     *
     * @throws IllegalStateException 一次性任务已经结束过
     */
    protected void scheduleFinish(final boolean success, final T result) {
        synchronized (this) {
            if (mStatus == STATUS_FINISHED && mOneShot) {
                throw new IllegalStateException("task " + mId + " already finished");
            }
            mStatus = STATUS_FINISHED;
        }
        getPool().execute(() -> {
            onFinish(success, result);
            Callback<T> callback = mCallback;
            if (callback != null) {
                callback.onTaskDone(WorkerTask.this, result);
            }
        });
    }

    private void runExecute() {
        try {
            onExecute();
        } catch (Throwable e) {
            onExecuteException(e);
        }
    }

    private AppThreadPool getPool() {
        AppThreadPool pool = mThreadPool;
        if (pool != null) {
            return pool;
        }
        synchronized (DEFAULT_POOL_LOCK) {
            if (sDefaultPool == null) {
                sDefaultPool = new AppThreadPool("worker-task", 2);
            }
            return sDefaultPool;
        }
    }

    /**
     * 在工作线程中执行任务
     */
    protected abstract void onExecute();

    /**
     * onExecute() 抛出异常；默认以失败结束任务。
     */
    public void onExecuteException(Throwable e) {
        scheduleFinish(false, null);
    }

    /**
     * 结果交给回调之前调用
     */
    protected void onFinish(boolean success, T result) {
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        mId = in.readInt();
        mPriority = new Priority(in.readInt(), in.readBoolean());
        mOneShot = in.readBoolean();
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeInt(mId);
        out.writeInt(mPriority.value);
        out.writeBoolean(mPriority.fifo);
        out.writeBoolean(mOneShot);
    }

    /**
     * 任务优先级：value 越大越优先；fifo 表示同优先级按先来先执行。
     */
    public static class Priority {
        static final Priority DEFAULT = new Priority(0, true);

        public final int value;
        public final boolean fifo;

        public Priority(int value, boolean fifo) {
            this.value = value;
            this.fifo = fifo;
        }
    }

    /**
     * 任务结束的回调
     */
    public interface Callback<T> {
        void onTaskDone(WorkerTask<T> task, T result);
    }

    public interface OnTaskDoneListener<T> extends Callback<T> {
    }

    public interface TaskListener<T> extends Callback<T> {
    }

    public interface OnTaskFinishedListener<T> extends Callback<T> {
        void onTaskFinished(WorkerTask<T> task, T result);

        @Override
        default void onTaskDone(WorkerTask<T> task, T result) {
            onTaskFinished(task, result);
        }
    }

    public interface ResultListener<T> extends Callback<T> {
        void onWorkerTaskResult(WorkerTask<T> task, T result);

        @Override
        default void onTaskDone(WorkerTask<T> task, T result) {
            onWorkerTaskResult(task, result);
        }
    }

    public interface OnTaskResultListener<T> extends Callback<T> {
        void onTaskResult(WorkerTask<T> task, T result);

        @Override
        default void onTaskDone(WorkerTask<T> task, T result) {
            onTaskResult(task, result);
        }
    }

    public interface OnActionDoneListener<T> extends Callback<T> {
        void onActionDone(WorkerTask<T> task, T result);

        @Override
        default void onTaskDone(WorkerTask<T> task, T result) {
            onActionDone(task, result);
        }
    }

    public interface a<T> extends Callback<T> {
    }
}
