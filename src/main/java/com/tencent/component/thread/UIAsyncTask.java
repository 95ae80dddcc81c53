package com.tencent.component.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 后台执行、主线程回调的任务：doInBackground 在工作线程执行，onPreExecute 与 onPostExecute 在主线程。
 */
public abstract class UIAsyncTask<Params, Progress, Result> {

    private static final Executor EXECUTOR;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 2, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), runnable -> {
                    Thread thread = new Thread(runnable, "ui-async-task");
                    thread.setDaemon(true);
                    return thread;
                });
        executor.allowCoreThreadTimeOut(true);
        EXECUTOR = executor;
    }

    private volatile boolean mCancelled;

    @SuppressWarnings("unchecked")
    protected abstract Result doInBackground(Params... params);

    protected void onPreExecute() {
    }

    protected void onPostExecute(Result result) {
    }

    protected void onCancelled() {
    }

    public final boolean isCancelled() {
        return mCancelled;
    }

    /**
     * 取消后不再调用 onPostExecute，而是 onCancelled
     */
    public final void cancel() {
        mCancelled = true;
    }

    /**
     * 应在主线程调用
     */
    @SafeVarargs
    public final UIAsyncTask<Params, Progress, Result> execute(final Params... params) {
        onPreExecute();
        EXECUTOR.execute(() -> {
            final Result result = mCancelled ? null : doInBackground(params);
            MAIN.post(() -> {
                if (mCancelled) {
                    onCancelled();
                } else {
                    onPostExecute(result);
                }
            });
        });
        return this;
    }
}
