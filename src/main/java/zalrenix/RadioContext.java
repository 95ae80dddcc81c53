/*
 * Acts as the app-wide runtime. It builds its collaborators lazily and keeps database configs per
 * account. It keeps weak references to live activities, recorded by lifecycle callbacks registered
 * in the constructor. These feed finishAllActivities, which the exit and safe-mode paths use.
 * Those paths do the teardown only in the main process; other processes just broadcast an intent.
 * Many public getters are aliases that forward to a few core lookups: getAccountContext,
 * getAccountDb, getGuestDb, getFileManager and getServiceInstance.
 */
package zalrenix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qq.taf.jce.JceStruct;
import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizResult;
import com.tencent.component.db.Db;
import com.tencent.component.network.downloader.Downloader;
import com.tencent.component.network.downloader.strategy.KeepAliveStrategy;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.qqmini.sdk.MiniSDK;
import com.tencent.radio.common.db.JceColumnConverter;
import com.tencent.radio.common.notification.RadioNotificationManager;
import com.tencent.radio.ugc.RadioRecordManager;

import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public class RadioContext extends AppRuntime {

    /**
     * Static, so all instances share one DatabaseConfig per uid. The guest database uses the
     * empty-string key.
     */
    private static final ConcurrentHashMap<String, DatabaseConfig> accountServices = new ConcurrentHashMap();

    /**
     * Keys are weak, so a destroyed activity leaves the map once it is collected. WeakHashMap is
     * not synchronized, so every access locks the map itself.
     */
    private final WeakHashMap<Activity, Object> activities = new WeakHashMap();

    /**
     * Built on the first getDownloader call and then reused. ObjectUtils.NULL is the only key
     * passed.
     */
    private final LazySingleton<Downloader, ObjectUtils.Null> downloaders = new LazySingleton<Downloader, ObjectUtils.Null>() {
        @Override
        protected Downloader create(ObjectUtils.Null unused) {
            Downloader downloader = DownloaderFactory.getInstance(RadioContext.this.getApplication()).getDownloader();
            downloader.setPreprocessStrategy(new UgcImageDownloadStrategy());
            downloader.setKeepAliveStrategy(new KeepAliveStrategy());
            downloader.setSecondaryCallback(new DownloadReporter(0));
            downloader.setProxy(null);
            downloader.setMode(Downloader.DownloadMode.StrictMode);
            downloader.createTransfer(true);
            // Every URL the downloader handles is passed through IpAddressUtils.extractFileName
            // before use.
            downloader.setUrlMapper(new UrlMapper() {
                @Override
                public String mapUrl(String str) {
                    return IpAddressUtils.extractFileName(str);
                }

            });
            return downloader;
        }
    };

    /**
     * Created on the first createLoginManager call with the application as the context.
     */
    private final LazySingleton<AppLoginManager, Context> networkServices = new LazySingleton<AppLoginManager, Context>() {

        @Override
        protected AppLoginManager create(Context context) {
            return new AppLoginManager(context, new WnsLoginAgent());
        }
    };

    private final LazySingleton<WnsRequestHandlerWrapper, ObjectUtils.Null> cacheServices = new LazySingleton<WnsRequestHandlerWrapper, ObjectUtils.Null>() {
        @Override
        protected WnsRequestHandlerWrapper create(ObjectUtils.Null unused) {
            return new WnsRequestHandlerWrapper(new WnsRequestHandler(new ProfileService()));
        }
    };

    /**
     * One account manager backs getAccountContext and every alias that returns it.
     */
    private final LazySingleton<RadioAccountManager, Context> appContexts = new LazySingleton<RadioAccountManager, Context>() {
        @Override
        protected RadioAccountManager create(Context context) {
            return new RadioAccountManager(context);
        }
    };

    private final LazySingleton<RadioIntentDispatcher, ObjectUtils.Null> fileManagers = new LazySingleton<RadioIntentDispatcher, ObjectUtils.Null>() {
        @Override
        protected RadioIntentDispatcher create(ObjectUtils.Null unused) {
            return new RadioIntentDispatcher();
        }
    };
    /**
     * Shared source of every Repository returned by getService.
     */
    private final LazySingleton<RepositoryManager, ObjectUtils.Null> serviceHolders = new LazySingleton<RepositoryManager, ObjectUtils.Null>() {
        @Override
        protected RepositoryManager create(ObjectUtils.Null unused) {
            return new RepositoryManager();
        }
    };

    public RadioContext(Application application) {
        super(application);
        // Also registers the activity callbacks, so activities created after construction are
        // tracked.
        initDb();
    }

    private void initDb() {
        // Lets Db store and load JceStruct values as columns through JceColumnConverter.
        Db.registerConverter(JceStruct.class, new JceColumnConverter());
        Db.registerCallback((clazz, handled) -> handled || clazz.isAssignableFrom(JceStruct.class));
        registerActivityCallbacks();
    }

    private void registerActivityCallbacks() {
        getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                synchronized (RadioContext.this.activities) {
                    RadioContext.this.activities.put(activity, ObjectUtils.NULL);
                }
            }

            public void onActivityStarted(@NonNull Activity activity) {
            }

            public void onActivityResumed(@NonNull Activity activity) {
            }

            public void onActivityPaused(@NonNull Activity activity) {
            }

            public void onActivityStopped(@NonNull Activity activity) {
            }

            public void onActivitySaveInstanceState(@NonNull Activity activity, Bundle outState) {
            }

            public void onActivityDestroyed(@NonNull Activity activity) {
                // Destroyed activities are only handed to the leak check here; their map entries
                // go away when the weak keys are collected.
                QapmManager.getInstance().checkLeaks(activity);
            }
        });
    }

    public void finishAll() { finishAllActivities(); }

    private void finishAllActivities() {
        Logger.info("RadioContext", "finishAllActivities begin");
        // Holds the same lock as onActivityCreated, so no activity is added while the key set is
        // iterated.
        synchronized (this.activities) {
            for (Activity activity : this.activities.keySet()) {
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }

    @Override
    public AccountManager createAccountManager() {
        return getAccountContext();
    }

    /**
     * Throws IllegalStateException when the account uid is null or empty, so callers need a
     * signed-in account.
     */
    public Db getAccountDb() throws IllegalStateException {
        String uid = getAccountContext().getUid();
        if (!TextUtils.isEmpty(uid)) {
            return Db.getInstance(getDatabaseConfig(uid));
        }
        throw new IllegalStateException("No active account.");
    }

    /**
     * Uses the config under the empty uid key, which is separate from any signed-in account's
     * config.
     */
    public Db getGuestDb() {
        return Db.getInstance(getDatabaseConfig(""));
    }

    /**
     * Looks up the cached config first. On a miss it builds a new one named from the MD5 of the
     * uid and offers it with putIfAbsent. If another thread stored one in the meantime, that one
     * is returned and the new one is dropped. Each uid therefore maps to one config.
     */
    private DatabaseConfig getDatabaseConfig(String uid) {
        DatabaseConfig accountService = accountServices.get(uid);
        if (accountService == null) {
            DatabaseConfig newAccountService = new DatabaseConfig(getApplication(), DigestUtils.md5(uid), 1);
            accountService = accountServices.putIfAbsent(uid, newAccountService);
            if (accountService == null) {
                return newAccountService;
            }
        }
        return accountService;
    }

    public Downloader getDownloader() {
        return downloaders.get(ObjectUtils.NULL);
    }

    @Override
    public RadioAccountManager getAccountManager() {
        return getAccountContext();
    }

    public RadioAccountManager getAccountContext() {
        return appContexts.get(getApplication());
    }

    public RadioIntentDispatcher getFileManager() {
        return fileManagers.get(ObjectUtils.NULL);
    }

    /**
     * True only when the app is in the background and no work is running. A play state of 1 or 4
     * counts as busy, as does a recorder that is not IDLE or still holds recorded files. An active
     * service manager, an ongoing live session or an open replay room also count as busy.
     */
    public boolean isIdle() {
        if (getActivityTracker().isAppInForeground()) {
            return false;
        }
        int queryPlayState = PlayControllerImpl.getInstance().getPlayState((String) null);
        if ((queryPlayState == 1 || queryPlayState == 4) || RadioRecordManager.getInstance().getState() != RadioRecordManager.State.IDLE || RadioRecordManager.getInstance().getRecordedFileCount() != 0 || AppServiceManager.getInstance().isActive() || LiveRoomManager.getInstance().isLiving()) {
            return false;
        }
        return !AvReplayManager.getInstance().hasRoom();
    }

    @Override
    public void exitApp() {
        Context app = getApplication();
        boolean isMain = ProcessUtils.isMainProcess(app);
        Logger.info("RadioContext", "exitApplication isMainProcess=" + isMain);
        if (isMain) {
            MiniSDK.stopAllMiniApp(app);
            finishAllActivities();
            stopAllServices();
            RadioNotificationManager.cancelAll();
            ProcessUtils.killOtherProcesses(getApplication());
            System.exit(0);
            return;
        }
        app.sendBroadcast(new Intent("com.tencent.radio.SUI"));
    }

    @Override
    public void clearDirectory(String safeModeProcessName) {
        Context app = getApplication();
        boolean isMain = ProcessUtils.isMainProcess(app);
        Logger.info("RadioContext", "killAllExcludeSafeMode isMainProcess=" + isMain + " safeModeProcessName=" + safeModeProcessName);
        if (isMain) {
            finishAllActivities();
            stopAllServices();
            RadioNotificationManager.cancelAll();
            ProcessUtils.killProcessesExceptNamed(getApplication(), new String[]{safeModeProcessName});
            return;
        }
        Intent intent = new Intent("com.tencent.radio.SAFEMODE");
        intent.putExtra("EXTRA_PROCESS_NAME", safeModeProcessName);
        app.sendBroadcast(intent);
    }

    @MainThread
    private static void stopAllServices() {
        Logger.info("RadioContext", "stopAllService begin");
        PlayControllerImpl.getInstance().release();
        AppServiceManager.getInstance().stopAll();
        AudioPlayerProxy.getInstance().stopForeground();
        AudioPlayerProxy.getInstance().release();
        MediaServiceManager.getInstance().release7();
        AppWnsManager.getInstance().stopWns();
    }

    @Override
    public AppLoginManager createLoginManager() {
        return networkServices.get(getApplication());
    }

    @Override
    @Nullable
    public Callback<AppAccount> getAccountService(Class<? extends Callback<AppAccount>> serviceClass) {
        try {
            return super.getAccountService(serviceClass);
        } catch (Exception e) {
            Logger.warn("RadioContext", "getBizService ", e);
            return null;
        }
    }

    @NonNull
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> T getService(Class<? extends T> cls) throws IllegalArgumentException {
        // Repositories come from one shared RepositoryManager. An unknown class raises
        // IllegalArgumentException. Other classes are account services.
        if (!Repository.class.isAssignableFrom(cls)) {
            return getServiceInstance(cls);
        }
        // Unchecked cast; the repository is returned as whatever type the caller asked for.
        return (T) serviceHolders.get(ObjectUtils.NULL).getRepository((Class) cls);
    }


    @Override
    public DeferredIntentHandler getDownloadManager() {
        return getFileManager();
    }

    // Names the callers use for getAccountService(Class)
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> T getServiceInstance(Class<T> serviceClass) {
        // Raw cast routes any class through getAccountService, so a failed lookup yields null here
        // too.
        return (T) getAccountService((Class) serviceClass);
    }

    public <T> T getServiceByClass(Class<T> serviceClass) {
        return getServiceInstance(serviceClass);
    }

    public <T> T findService(Class<T> serviceClass) {
        return getServiceInstance(serviceClass);
    }

    public <T> T getRegisteredService(Class<T> serviceClass) {
        return getServiceInstance(serviceClass);
    }

    public <T> T getServiceOf(Class<T> serviceClass) {
        return getServiceInstance(serviceClass);
    }

    public <T> T getManager(Class<T> serviceClass) {
        return getServiceInstance(serviceClass);
    }

    public RadioAccountManager getAccountServices() {
        return getAccountContext();
    }

    /** The shared background pool for short jobs. */
    public java.util.concurrent.ExecutorService getThreadExecutor() {
        // Throws ClassCastException if TaskExecutors.get does not return an ExecutorService.
        return (java.util.concurrent.ExecutorService) TaskExecutors.get();
    }

    public String getUid() {
        return getAccountContext().getUid();
    }

    public Activity getActivity() {
        return getCurrentActivity();
    }

    public PreferenceProvider getPreferenceFactory() {
        return getPreferenceProvider();
    }

    public void killProcess() {
        exitApp();
    }

    public Db getDBService() {
        // Throws IllegalStateException when no account is active.
        return getAccountDb();
    }

    public Db getDatabase() {
        // the search history and hot words it stores are read back from the guest database
        return getGuestDb();
    }

    public Db getDbService() {
        // Same as getDBService: the account database, or IllegalStateException without an account.
        return getAccountDb();
    }

    public RadioIntentDispatcher getActionDispatcher() {
        return getFileManager();
    }

    /**
     * Callback of the service calls that hand back one BizResult.
     */
    public interface IRadioContextCallback extends BizResultListener {
        void onResult(BizResult result);

        /**
         * Lets implementers write only onResult, because the BizResultListener callback forwards
         * to it.
         */
        @Override
        default void onBizResult(BizResult result) {
            onResult(result);
        }
    }

    // Names the callers use for getInstance()
    public static RadioContext instance() {
        return getInstance();
    }

    public static RadioContext get() {
        return getInstance();
    }

    @NonNull
    public static RadioContext getInstance() {
        // Throws ClassCastException if the registered AppContext is not a RadioContext.
        return (RadioContext) AppContext.getInstance();
    }
}
