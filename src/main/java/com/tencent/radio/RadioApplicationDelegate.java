/*
 * Acts as the patch-aware application delegate, wiring process-wide context, config, patching and
 * startup phases. Attaching the base context installs MultiDex, creates the global AppContext and
 * AppConfig once per process, and installs patch support. onCreate runs core and config init, then
 * three phases in order: the pre phase is invoked reflectively on RadioAppInitializer, then the
 * deferred init, then the post phase. Memory-trim callbacks are turned into four levels for the
 * app's trim dispatcher.
 */
package com.tencent.radio;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation;
import com.tencent.tinker.entry.ApplicationLike;

import zalrenix.AppConfig;
import zalrenix.AppContext;
import zalrenix.AppInitializer;
import zalrenix.ImageLoadReporter;
import zalrenix.LaunchEvent;
import zalrenix.ActivityTracker;
import zalrenix.Logger3;
import zalrenix.ProcessUtils;
import zalrenix.AppCleanupHelper;
import zalrenix.RadioAppDelegate;
import zalrenix.RadioContext;
import zalrenix.TinkerLogger;
import zalrenix.TinkerManager;
import zalrenix.QapmManager;
import zalrenix.ViewAutoMonitor;
import zalrenix.CostTimeReporter;
import zalrenix.MultiProcessCheck;
import zalrenix.TinkerLoadReporter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

public class RadioApplicationDelegate extends ApplicationLike {

    private static final String TAG = "ApplicationDelegate";
    private static final String PROCESS_KEY_WORD = "mini";
    private Class<?> mAppInitializerClass;
    private static final AtomicBoolean sHandleOnCreate = new AtomicBoolean(false);
    /**
     * Static, so the once-only check covers every delegate instance in the process.
     */
    private static final AtomicBoolean sInitialized = new AtomicBoolean(false);

    public RadioApplicationDelegate(Application application, int tinkerFlags,
                                    boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime,
                                    Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime,
            tinkerResultIntent);
    }

    @Override
    public void onBaseContextAttached(Context base) {
        QAPMAppInstrumentation.attachBaseContextBeginIns(base);
        CostTimeReporter.getInstance().markStart(3, System.currentTimeMillis());
        // MultiDex is installed before the superclass attach and before any other app class is
        // used, so classes in secondary dex files can be loaded.
        MultiDex.install(base);
        super.onBaseContextAttached(base);
        ActivityTracker.getInstance().attach(getApplication());

        // The first attach creates the global context and config. A repeat attach throws in debug
        // builds and only logs a warning otherwise.
        if (sInitialized.compareAndSet(false, true)) {
            AppContext.setInstance(onCreateContext(getApplication()));
            AppConfig.setInstance(onCreateConfig());
        } else {
            if (AppConfig.getInstance().getApp().isDebug()) {
                throw new IllegalStateException("AppApplication can only be initialized once");
            } else {
                Logger3.warn(TAG, "AppApplication is being re-initialized! Is this ok?");
            }
        }

        initTinker();
        ViewAutoMonitor.startAll();
        QAPMAppInstrumentation.attachBaseContextEndIns();
    }

    @Override
    public void onCreate() {
        QAPMAppInstrumentation.applicationCreateBeginIns();
        super.onCreate();

        Application application = getApplication();
        int myPid = android.os.Process.myPid();
        String myPName = ProcessUtils.getProcessName(application);
        Logger3.info(TAG, "myPid=" + myPid + " myPName=" + myPName);

        // 安全模式中不初始化APP
        if (!TextUtils.equals(application.getPackageName() + ":safemode", myPName)) {
            AppInitializer.initCore(application);
            AppInitializer.initConfig(application);
            long appStartTime = System.currentTimeMillis();
            // Order matters: onPreCreate loads the initializer class that onPostCreate later
            // reuses, and the deferred init runs between the two phases.
            onPreCreate();
            onDurCreate(application);
            onPostCreate();
            Logger3.info(TAG,
                "Application onCreate cost = " + (System.currentTimeMillis() - appStartTime));
            QAPMAppInstrumentation.applicationCreateEndIns();
        }
    }

    /**
     * Launch events are recorded only in the main process. Non-main processes whose name contains
     * "mini" get an image-load reporter, and debug builds also run the cleanup helper.
     */
    private void onDurCreate(Application application) {
        QapmManager.getInstance().beginLaunchScene("App#onDurCreate");

        boolean isMainProcess = ProcessUtils.isMainProcess(application);

        if (isMainProcess) {
            AppContext.getInstance().getEventTracker().record(new LaunchEvent("Application create"));
        }

        AppInitializer.initDeferred(application);

        if (isMainProcess) {
            AppContext.getInstance().getEventTracker().record(new LaunchEvent("Application initialize"));
        } else {
            String processName = ProcessUtils.getProcessName(application);
            if (processName.contains(PROCESS_KEY_WORD)) {
                AppContext.getInstance().getImageLoader().register(new ImageLoadReporter());
            }
        }

        if (AppConfig.getInstance().getApp().isDebug()) {
            AppCleanupHelper.clean(application);
        }

        QapmManager.getInstance().endLaunchScene("App#onDurCreate");
    }

    private AppContext onCreateContext(Application application) {
        return new RadioContext(application);
    }

    private AppConfig onCreateConfig() {
        return new RadioAppDelegate();
    }

    @SuppressLint("NewApi")
    private void onPreCreate() {
        try {
            // Loaded through the class loader returned by getClassLoader, without running static
            // initialisers yet. The static methods are then called with a null receiver.
            mAppInitializerClass =
                Class.forName("com.tencent.radio.RadioAppInitializer", false, getClassLoader(getApplication().getClassLoader()));
            Logger3.debug(TAG, mAppInitializerClass.getClassLoader().toString());
            Method preCreateMethod = mAppInitializerClass.getDeclaredMethod("onPreCreate", Application.class);
            preCreateMethod.setAccessible(true);
            preCreateMethod.invoke(null, getApplication());
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // Reflection failures, and any Throwable thrown by the initializer (wrapped in
            // InvocationTargetException), surface as an IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    @SuppressLint("NewApi")
    private void onPostCreate() {
        try {
            Method postCreateMethod = mAppInitializerClass.getDeclaredMethod("onPostCreate", Application.class);
            postCreateMethod.setAccessible(true);
            postCreateMethod.invoke(null, getApplication());
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }

        ViewAutoMonitor.stopAll();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // Maps system levels to dispatcher levels: COMPLETE and above gives 0, MODERATE 1,
        // UI_HIDDEN 2, anything lower 3. For example, TRIM_MEMORY_BACKGROUND (40) gives 2.
        if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
            AppContext.getInstance().getMemoryTrimDispatcher().trimMemory(0);
        } else if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            AppContext.getInstance().getMemoryTrimDispatcher().trimMemory(1);
        } else if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            AppContext.getInstance().getMemoryTrimDispatcher().trimMemory(2);
        } else {
            AppContext.getInstance().getMemoryTrimDispatcher().trimMemory(3);
        }
    }

    private void initTinker() {
        // The delegate, uncaught handler, patch source and logger are set before installation so
        // the install can use them; the multi-process check runs afterwards.
        TinkerManager.setApplicationLike(this);
        TinkerManager.installUncaughtHandler();
        TinkerManager.setSdcardPatchEnabled(true);
        TinkerLoadReporter.setLogger(new TinkerLogger());
        TinkerManager.installTinker(this);
        MultiProcessCheck.check(getApplication());
    }
}
