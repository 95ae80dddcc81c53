/*
 * Acts as the app-wide service locator around the Application. One instance is registered through
 * setInstance and read back with getInstance. Most services sit behind LazySingleton fields whose
 * create methods build them, and the public getters call get with null, except the preference
 * provider, which receives the Application. Other services come from their own static getInstance
 * methods, and the login and account managers must come from a subclass that overrides the create
 * methods. The long run of one-line methods near the end only forwards to these getters.
 */
package zalrenix;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.app.account.AppAccount;
import com.tencent.app.trigger.AppTriggerManager;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class AppContext
{
    private final Application application;
    /**
     * Each factory field below pairs a service type with a create method. Callers reach them only
     * through the matching getter, which passes null because these factories take no parameter.
     */
    private final LazySingleton<TransferManager, Void> transferManagerFactory = new LazySingleton<TransferManager, Void>()
    {
        @Override
        protected TransferManager create(Void prm)
        {
            return new TransferManager();
        }
    };

    private final LazySingleton<AccountBusinessManager, Void> userManagerFactory = new LazySingleton<AccountBusinessManager, Void>()
    {
        @Override
        protected AccountBusinessManager create(Void prm)
        {
            return new AccountBusinessManager();
        }
    };

    private final LazySingleton<AppThreadPool, Void> ioExecutorFactory = new LazySingleton<AppThreadPool, Void>()
    {
        @Override
        protected AppThreadPool create(Void prm)
        {
            // The pool size comes from the static ioPoolSize, which the static block fills at
            // class initialization, before any instance or factory exists. The 60L and
            // TimeUnit.SECONDS pair is handed to AppThreadPool as given.
            return new AppThreadPool("app-io", ioPoolSize, 60L, TimeUnit.SECONDS);
        }
    };

    private final LazySingleton<AppThreadPool, Void> computeExecutorFactory = new LazySingleton<AppThreadPool, Void>()
    {
        @Override
        protected AppThreadPool create(Void prm)
        {
            // Built like the IO pool but sized with computePoolSize, which is half the processor
            // count with a floor of one.
            return new AppThreadPool("app-compute", computePoolSize, 60L, TimeUnit.SECONDS);
        }
    };

    private final LazySingleton<Looper, Void> reportLooperFactory = new LazySingleton<Looper, Void>()
    {
        @Override
        protected Looper create(Void prm)
        {
            // lowest thread priority
            HandlerThread result = new HandlerThread("report", 19);
            // The thread must be started before getLooper is called, because a HandlerThread's
            // Looper exists only once its run method has prepared it. getLooper blocks until that
            // has happened.
            result.start();
            return result.getLooper();
        }
    };

    private final LazySingleton<PreferenceProvider, Context> preferenceProviderFactory = new LazySingleton<PreferenceProvider, Context>()
    {
        @Override
        protected PreferenceProvider create(Context context)
        {
            // The context is always the Application, passed in by getPreferenceProvider.
            PreferenceProvider helper = new PreferenceProvider(context);
            helper.setRecordLimit(1);
            return helper;
        }
    };

    private final LazySingleton<AppConfigManager, Void> configManagerFactory = new LazySingleton<AppConfigManager, Void>()
    {
        @Override
        protected AppConfigManager create(Void prm)
        {
            return new AppConfigManager();
        }
    };

    private final LazySingleton<DeferredIntentHandler, Void> downloadManagerFactory = new LazySingleton<DeferredIntentHandler, Void>()
    {
        @Override
        protected DeferredIntentHandler create(Void prm)
        {
            return new DeferredIntentHandler();
        }
    };

    private final LazySingleton<TickScheduler, Void> timingTrackerFactory = new LazySingleton<TickScheduler, Void>()
    {
        @Override
        protected TickScheduler create(Void prm)
        {
            return new TickScheduler("timing");
        }
    };

    private final LazySingleton<LogReporter, Void> logReporterFactory = new LazySingleton<LogReporter, Void>()
    {
        @Override
        protected LogReporter create(Void prm)
        {
            return new LogReporter();
        }
    };

    private final LazySingleton<ReportEventRegistry, Void> eventTrackerFactory = new LazySingleton<ReportEventRegistry, Void>()
    {
        @Override
        protected ReportEventRegistry create(Void prm)
        {
            return new ReportEventRegistry();
        }
    };
    /**
     * Both sizes are derived once, in the static block at the end of the class.
     */
    private static final int ioPoolSize;
    private static final int computePoolSize;
    private static final AtomicReference<AppContext> instance;

    /**
     * Only stores the application and registers nothing, so callers still need setInstance before
     * getInstance works.
     */
    public AppContext(Application application)
    {
        Preconditions2.check(application != null, "Invalid application.");
        this.application = application;
    }

    public ActivityTracker getActivityTracker()
    {
        return ActivityTracker.getInstance();
    }

    public Application getApplication()
    {
        return this.application;
    }

    public Resources getResources()
    {
        return getApplication().getResources();
    }

    public TransferManager getTransferManager()
    {
        return this.transferManagerFactory.get(null);
    }



    /**
     * The base versions of both create methods throw, so a subclass must override them to supply
     * the login and account managers.
     */
    public AppLoginManager createLoginManager()
    {
        throw new RuntimeException("Override this to provide your own login manager.");
    }

    public AccountManager createAccountManager()
    {
        throw new RuntimeException("Override this to provide your own account manager.");
    }

    public AccountBusinessManager getUserManager()
    {
        return this.userManagerFactory.get(null);
    }

    /**
     * Forwards the class key to getService on the same user manager that getUserManager returns.
     */
    public Callback<AppAccount> getAccountService(Class<? extends Callback<AppAccount>> cls)
    {
        return this.userManagerFactory.get(null).getService(cls);
    }

    public SafeModeManager getSafeModeManager()
    {
        return SafeModeManager.getInstance(getApplication());
    }


    public AppThreadPool getIoExecutor()
    {
        return this.ioExecutorFactory.get(null);
    }

    public AppThreadPool getComputeExecutor()
    {
        return this.computeExecutorFactory.get(null);
    }

    public Handler getMainHandler()
    {
        return MainThreadUtils.getMainHandler();
    }

    public Looper getReportLooper()
    {
        return this.reportLooperFactory.get(null);
    }

    public LocalBroadcastManager getLocalBroadcastManager()
    {
        return LocalBroadcastManager.getInstance(getApplication());
    }

    /**
     * The Application, not a caller's context, is passed to the factory, so the provider is built
     * from the longest-lived context.
     */
    public PreferenceProvider getPreferenceProvider()
    {
        return this.preferenceProviderFactory.get(getApplication());
    }

    public AppConfigManager getConfigManager()
    {
        return this.configManagerFactory.get(null);
    }

    public DeferredIntentHandler getDownloadManager()
    {
        return this.downloadManagerFactory.get(null);
    }

    public TickScheduler getTimingTracker()
    {
        return this.timingTrackerFactory.get(null);
    }

    public ImageLoader2 getImageLoader()
    {
        return ImageLoader2.getInstance(getApplication());
    }

    public LogReporter getLogReporter()
    {
        return this.logReporterFactory.get(null);
    }

    public ReportEventRegistry getEventTracker()
    {
        return this.eventTrackerFactory.get(null);
    }

    public MemoryTrimDispatcher getMemoryTrimDispatcher()
    {
        return MemoryTrimDispatcher.getInstance();
    }

    public AppTriggerManager getTriggerManager() {
        return AppTriggerManager.getInstance();
    }

    /**
     * The broadcast is sent with sendBroadcastSync, so registered receivers run before the other
     * processes are killed and System.exit ends this one. Each step uses the registered instance
     * from getInstance rather than this, so the method fails the precondition if none is set.
     */
    public void exitApp()
    {
        getInstance().getLocalBroadcastManager().sendBroadcastSync(new Intent("com.tencent.app.constant.AppBroadcastEvent.App_exit"));
        ProcessUtils.killOtherProcesses(getInstance().getApplication());
        System.exit(0);
    }

    /**
     * Wraps the single name in a one-element array and hands it, with the registered application,
     * to ProcessUtils.killProcessesExceptNamed as the names to spare. This method itself does no
     * file work.
     */
    public void clearDirectory(String name){
        String[] names = new String[1];
        names[0] = name;
        ProcessUtils.killProcessesExceptNamed(getInstance().getApplication(), names);
    }

    // Names the callers use for the members above
    public Context getContext() { return getApplication(); }
    public Context getAppContext() { return getApplication(); }
    public Context getApplicationContext() { return getApplication(); }
    public Resources getAppResources() { return getResources(); }
    /**
     * These aliases call the create methods rather than a stored field, so each call gets whatever
     * the override returns on that call. In this base class they throw the RuntimeException.
     */
    public AccountManager getAccountManager() { return createAccountManager(); }
    public AppLoginManager getLoginManager() { return createLoginManager(); }
    public LocalBroadcastManager getLocalBroadcaster() { return getLocalBroadcastManager(); }
    public LocalBroadcastManager getBroadcastManager() { return getLocalBroadcastManager(); }
    public LocalBroadcastManager getBroadcaster() { return getLocalBroadcastManager(); }
    public AppConfigManager getConfig() { return getConfigManager(); }
    public AppThreadPool getExecutor() { return getIoExecutor(); }
    public AppThreadPool getWorkerExecutor() { return getIoExecutor(); }
    public AppThreadPool getBackgroundExecutor() { return getIoExecutor(); }
    public AppThreadPool getThreadPool() { return getIoExecutor(); }
    public ImageLoader2 getDrawableLoader() { return getImageLoader(); }
    public ImageLoader2 getImageManager() { return getImageLoader(); }
    public ActivityTracker getAppStateManager() { return getActivityTracker(); }
    public PreferenceProvider getPreferenceManager() { return getPreferenceProvider(); }
    public PreferenceProvider getPreferenceHelper() { return getPreferenceProvider(); }
    public PreferenceProvider getPreferenceStore() { return getPreferenceProvider(); }
    public PreferenceProvider getPreferenceHolder() { return getPreferenceProvider(); }
    public PreferenceProvider getPreferences() { return getPreferenceProvider(); }
    public PreferenceProvider getPrefs() { return getPreferenceProvider(); }
    public PreferenceProvider getPrefsStore() { return getPreferenceProvider(); }
    public PreferenceProvider getPrefsHelper() { return getPreferenceProvider(); }
    public PreferenceProvider getAccountPrefs() { return getPreferenceProvider(); }
    public PreferenceProvider getSettingsHolder() { return getPreferenceProvider(); }
    public PreferenceProvider getSpManager() { return getPreferenceProvider(); }
    public Handler getHandler() { return getMainHandler(); }
    public AppThreadPool getWorkerPool() { return getIoExecutor(); }
    public AppThreadPool getWorkExecutor() { return getIoExecutor(); }
    public AppConfigManager getRemoteConfig() { return getConfigManager(); }
    public AppConfigManager getConfigProvider() { return getConfigManager(); }
    public AppConfigManager getConfigs() { return getConfigManager(); }
    public android.app.Activity getCurrentActivity() { return getActivityTracker().getCurrentActivity(); }
    public ReportEventRegistry getLaunchReporter() { return getEventTracker(); }
    public AppLoginManager getLoginService() { return createLoginManager(); }
    public PreferenceProvider getPreferencesManager() { return getPreferenceProvider(); }
    public PreferenceProvider getAppPreferences() { return getPreferenceProvider(); }
    public AppConfigManager getServerConfig() { return getConfigManager(); }
    public Context getBroadcastSender() { return getApplication(); }
    public Context getBroadcastContext() { return getApplication(); }
    /**
     * Reads the app info from AppConfig's registered instance, so AppConfig.setInstance must have
     * run as well.
     */
    public AppInfo getAppInfo() { return AppConfig.getInstance().getApp(); }
    /**
     * Calls createAccountManager on every call, so in this base class it throws before any id is
     * read.
     */
    public String getAccountId() { return createAccountManager().getActiveAccountId(); }
    /**
     * Returns RadioContext's own instance, which is separate from the AppContext held in instance.
     */
    public static RadioContext get() { return RadioContext.getInstance(); }

    /**
     * Follows the same set-once rule as AppConfig: null is rejected, then compareAndSet(null,
     * context) succeeds only for the first registration, and any later call throws
     * IllegalStateException.
     */
    public static void setInstance(AppContext context)
    {
        Preconditions2.check(context != null, "Invalid context");

        if (!instance.compareAndSet(null, context))
            throw new IllegalStateException("AppContext can only be set once");
    }

    /**
     * The precondition fails if no context has been registered yet.
     */
    public static AppContext getInstance()
    {
        AppContext context = instance.get();
        Preconditions2.check(context != null, "AppContext not set yet.");
        return context;
    }

    /**
     * Runs once at class initialization. With 8 processors, ioPoolSize is 8 and computePoolSize is
     * 4. With 1 processor both are 1, because 1/2 rounds down to 0 and max lifts it back to 1.
     */
    static
    {
        int coreCount = Runtime.getRuntime().availableProcessors();
        ioPoolSize = Math.max(1, coreCount);
        computePoolSize = Math.max(1, coreCount / 2);
        instance = new AtomicReference<AppContext>();
    }
}
