/*
 * Base task that runs on one static pool shared by every instance and delivers a result to a
 * business listener held either weakly or strongly. A constructor sets the pool, normal priority
 * and the listener. Subclasses hand their result to sendBizResult, which reports whether any
 * listener received it. The extras pack is serialized after the parent's state and read back in
 * that order. In debug builds an execution exception becomes an AssertionError instead of
 * finishing the task as failed.
 */
package com.tencent.app.base.business;

import com.tencent.component.thread.WorkerTask;
import com.tencent.component.utils.Pack;

import zalrenix.AppConfig;
import zalrenix.AppThreadPool;
import zalrenix.BizResultListener;
import zalrenix.Logger3;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.ref.WeakReference;

/**
 * 基础任务类，所有任务需要基于此类派生
 */
public abstract class BizTask<T extends BizResult> extends WorkerTask<T> {
    // 高优先级
    public static final Priority PRIORITY_HIGH = new Priority(16, false);
    // 普通优先级
    public static final Priority PRIORITY_NORMAL = new Priority(0, true);
    // 低优先级
    public static final Priority PRIORITY_LOW = new Priority(-8, true);
    // 最低优先级
    public static final Priority PRIORITY_LOWEST = new Priority(-16, true);
    private static final long serialVersionUID = -6050345234427848404L;
    /**
     * Static, so all tasks queue on this one pool unless a subclass calls setThreadPool again.
     */
    private static final AppThreadPool threadPool = new AppThreadPool("biz-thread-pool", 2);

    private final Pack<String> mExtras = new Pack<>();

    private WeakReference<BizResultListener> mCallbackRef;

    private BizResultListener mCallback;

    public BizTask() {
        // Uses business code -1 and no callback, which is stored as a weak reference to null.
        this(-1, null);
    }

    public BizTask(int bizCode, BizResultListener callback) {
        this(bizCode, callback, false);
    }

    public BizTask(int bizCode, BizResultListener callback, boolean isStrongRef) {
        super(bizCode);

        setThreadPool(threadPool);
        setPriority(PRIORITY_NORMAL);
        setBizCallback(callback, isStrongRef);
    }

    /**
     * 获取额外数据，通常用于业务需要放置额外的不可缺少的数据。
     */
    public final Pack<String> getExtras() {
        return mExtras;
    }

    /**
     * Exactly one of the two fields is non-null afterwards. In weak mode the listener can be
     * collected while the task is pending, and its result is then dropped.
     */
    public final void setBizCallback(BizResultListener callback, boolean isStrongRef) {
        if (!isStrongRef) {
            mCallbackRef = new WeakReference<>(callback);
            mCallback = null;
        } else {
            mCallbackRef = null;
            mCallback = callback;
        }
    }

    /**
     * 获取业务回调
     */
    public final BizResultListener getBizCallback() {
        // The strong reference wins; otherwise the weak referent is used, or null once it has been
        // cleared.
        return mCallback != null ? mCallback : ((mCallbackRef != null) ? mCallbackRef.get() : null);
    }

    /**
     * 发送结果到回调接口
     *
     * @return 是否有调用回调接口
     */
    public final boolean sendBizResult(T result) {
        BizResultListener callback = getBizCallback();
        boolean bRet = false;
        // A collected or absent listener makes this return false without delivering the result.
        if (callback != null) {
            callback.onBizResult(result);
            bRet = true;
        }

        return bRet;
    }

    /**
     * 任务出现异常
     */
    @Override
    public void onExecuteException(Throwable e) {
        Logger3.warn("BizTask", "exception occurs during execute", e);
        if (AppConfig.getInstance().getApp().isDebug()) {
            // Throwing here skips scheduleFinish, so in debug builds the task is not finished as
            // failed.
            throw new AssertionError(e);
        }
        scheduleFinish(false, null);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        super.readExternal(in);
        Pack<String> extras = null;
        // Any read failure, ClassNotFoundException included, is logged and leaves the extras as
        // they are.
        try {
            extras = (Pack<String>) in.readObject();
        } catch (Throwable e) {
            Logger3.warn("BizTask", "fail to read extras", e);
        }
        if (extras != null) {
            // Merges into the existing final pack rather than replacing it.
            mExtras.putAll(extras);
        }
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        super.writeExternal(out);

        // Must stay in step with readExternal: parent state first, then extras.
        out.writeObject(mExtras);
    }
}
