/*
 * Base Application that installs process-wide singletons and then runs a fixed startup sequence,
 * which subclasses extend through hooks. attachBaseContext stores the AppContext and AppConfig
 * from onCreateContext and onCreateConfig only on the first attach in the process. onCreate runs
 * only when the safe mode manager allows it, and it calls onPreCreate, deferred initialization and
 * onPostCreate in that order. onTrimMemory maps platform trim levels onto four dispatcher levels.
 */
package com.tencent.app;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import zalrenix.AppConfig;
import zalrenix.AppContext;
import zalrenix.AppInitializer;
import zalrenix.LaunchEvent;
import zalrenix.ActivityTracker;
import zalrenix.Logger3;
import zalrenix.ProcessUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 *
 * 应用Application基类
 * 
 */
public class AppApplication extends Application {
    private static final String TAG = "AppApplication";
    /**
     * Static, so every attach in the process shares it; compareAndSet lets only the first caller
     * build the context and config.
     */
    private static final AtomicBoolean sInitialized = new AtomicBoolean(false);
    public static final class BootReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

        }

    }
    @Override
    protected final void attachBaseContext(Context base) {
        zalrenix.ActivityTracker.getInstance().attach(this);
        super.attachBaseContext(base);
        onAttachBaseContext(base);

        // 初始化应用上下文(线程安全)
        if (sInitialized.compareAndSet(false, true)) {
            AppContext.setInstance(onCreateContext());
            AppConfig.setInstance(onCreateConfig());
        } else {
            // 重复初始化：调试模式下直接抛异常，否则仅记录警告
            if (AppConfig.getInstance().getApp().isDebug()) {
                throw new IllegalStateException("AppApplication can only be initialized once");
            } else {
                Logger3.warn(TAG, "AppApplication is being re-initialized! Is this ok?");
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // When enterSafeMode returns false, none of the hooks, launch events or deferred
        // initialization run.
        if (AppContext.getInstance().getSafeModeManager().enterSafeMode(this)) {
            // 某个进程预创建
            onPreCreate();

            if (ProcessUtils.isMainProcess(this)) {
                AppContext.getInstance().getEventTracker().track(new LaunchEvent("Application create"));
            }

            AppInitializer.initDeferred(this);

            if (ProcessUtils.isMainProcess(this)) {
                AppContext.getInstance().getEventTracker().track(new LaunchEvent("Application initialize"));
            }

            // 某个进程后创建
            onPostCreate();
        }
    }

    /**
     * 创建Application对应的上下文Context。
     */
    public AppContext onCreateContext() {
        return new AppContext(this);
    }

    /**
     * Returns null by default; subclasses override it to supply the config stored during attach.
     */
    public AppConfig onCreateConfig() {
        return null;
    }

    public void onAttachBaseContext(Context context) {
    }

    /**
     * 应用预创建(某个进程)
     */
    public void onPreCreate() {
    }

    /**
     * 应用后创建(某个进程)
     */
    public void onPostCreate() {
    }

    @Override
    @SuppressLint("NewApi")
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Higher thresholds are tested first, so each level lands in the most severe bucket it
        // reaches; for example TRIM_MEMORY_BACKGROUND (40) is below MODERATE (60) but at least
        // UI_HIDDEN (20), so it dispatches 2, and running levels below 20 dispatch 3.
        if (level >= Application.TRIM_MEMORY_COMPLETE) {
            AppContext.getInstance().getMemoryTrimDispatcher().dispatchTrimMemory(0);
        } else if (level >= Application.TRIM_MEMORY_MODERATE) {
            AppContext.getInstance().getMemoryTrimDispatcher().dispatchTrimMemory(1);
        } else if (level >= Application.TRIM_MEMORY_UI_HIDDEN) {
            AppContext.getInstance().getMemoryTrimDispatcher().dispatchTrimMemory(2);
        } else {
            AppContext.getInstance().getMemoryTrimDispatcher().dispatchTrimMemory(3);
        }
    }


}
