/*
 * Base for persisted, managed tasks. It keeps an integer status code and a one-shot finish
 * listener. start only records status 1, while pause, cancel, succeed, fail and stop each write
 * their own code and then pass the task to the stored listener. Status is volatile so readers on
 * other threads see the latest write without locking, and trySetStatus accepts any value.
 */
package com.tencent.radio.download.task;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;
import com.tencent.component.db.annotation.Transient;

import zalrenix.ManagedTask;
import zalrenix.TaskExecutor;

/**
 * 任务基类
 */
@Table
public abstract class BaseTask implements ManagedTask {

    /**
     * Declared unique for the database table, so two persisted tasks must not share an id;
     * subclasses fill it in their constructors.
     */
    @Column(unique = true)
    protected String mTaskId;
    private volatile int status;
    /**
     * 任务执行结束后的回调
     */
    @Transient
    protected volatile TaskExecutor.TaskFinishListener<ManagedTask> mITaskExecuteCallback;

    @Override
    public boolean isAsync() {
        // True only while status is still 0, which holds from construction until start, a finish
        // method or trySetStatus writes another code.
        return status == 0;
    }

    @Override
    public void start() {
        status = 1;
    }

    public void pause() {
        status = 5;
        notifyCallback();
    }

    public void cancel() {
        status = 6;
        notifyCallback();
    }

    public void succeed() {
        status = 2;
        notifyCallback();
    }

    public void fail() {
        status = 3;
        notifyCallback();
    }

    public void stop() {
        status = 4;
        notifyCallback();
    }

    @Override
    public String getTaskId() {
        return mTaskId;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public boolean trySetStatus(int status) {
        this.status = status;
        // Never refuses: any code, including one outside 1 to 6, is stored and true is returned.
        return true;
    }

    @Override
    public void setCallback(TaskExecutor.TaskFinishListener ITaskExecuteCallback) {
        mITaskExecuteCallback = ITaskExecuteCallback;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    /**
     * 该任务是需要持久化
     */
    @Override
    public boolean isPersistent() {
        return true;
    }

    /**
     * The callback fires at most once per setCallback because it is cleared before the call. A
     * later pause, cancel, succeed, fail or stop only changes status.
     */
    private void notifyCallback() {
        TaskExecutor.TaskFinishListener<ManagedTask> callback;
        // Reading and clearing under one lock means two threads finishing the task at once cannot
        // both obtain the same listener.
        synchronized (this) {
            callback = mITaskExecuteCallback;
            mITaskExecuteCallback = null;
        }
        if (callback != null) {
            // The listener runs outside the lock, so code it calls on this task does not run while
            // the monitor is held.
            callback.onTaskFinish(this);
        }
    }
}
