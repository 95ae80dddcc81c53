/*
 * Runs background tasks one at a time, in submission order, on a single shared executor thread;
 * execute is synchronized and logs rather than throws when a task cannot be queued.
 */
package com.tencent.ft.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {
    private static final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    public static synchronized void execute(Runnable runnable) {
        // A shut-down executor or a null runnable is logged as an error and the task is dropped.
        if (singleThreadExecutor.isShutdown()) {
            LogUtils.logError("async handler was closed , should not execute task!");
        } else if (runnable == null) {
            LogUtils.logError("execute task is null");
        } else {
            try {
                singleThreadExecutor.execute(runnable);
            } catch (Throwable e) {
                if (!LogUtils.logWarning(e)) {
                    e.printStackTrace();
                }
            }
        }
    }
}
