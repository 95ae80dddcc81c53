/*
 * Sets up the app's services in two phases that run in every process, before and after the shared
 * deferred initialisation. onPreCreate and onPostCreate each check whether they are in the main
 * process, and the heavy wiring (receivers, managers, downloaders, push, ads, mini-program
 * runtime) happens only there. Other processes get a delayed drawable cleanup and crash reporting
 * tagged with the logged-in user. Both phases are bracketed by begin/end launch-scene calls so
 * their time can be measured. The connection receiver built here feeds network state to the
 * download manager through the NetworkStatusProvider contract.
 */
package com.tencent.radio;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.tg.TangramUtil;
import com.qq.e.tg.tangram.TangramAdManager;
import com.tencent.component.account.Account;
import com.tencent.component.privacy.aop.DataCrossProcessCache;
import com.tencent.qqmini.sdk.MiniSDK;
import com.tencent.radio.bluetooth.BluetoothStateReceiver;
import com.tencent.radio.common.arch.wns.InitWnsRepository;
import com.tencent.radio.common.downloader.NetworkStatusProvider;
import com.tencent.radio.common.notification.RadioNotificationManager;
import com.tencent.radio.lockscreen.service.LockScreenStateReceiver;
import com.tencent.radio.network.NetworkStatistics;
import com.tencent.radio.push.hw.HuaWeiPushManager;

import zalrenix.AppConfig;
import zalrenix.AppContext;
import zalrenix.UgcImageDownloadStrategy;
import zalrenix.CrashReporter;
import zalrenix.DebugState;
import zalrenix.DownloaderFactory;
import zalrenix.Logger3;
import zalrenix.NetworkUtils2;
import zalrenix.ProcessUtils;
import zalrenix.MainThreadUtils;
import zalrenix.AppServiceManager;
import zalrenix.RadioContext;
import zalrenix.RadioGlobalReceiver;
import zalrenix.BatteryOptimizationsMonitor;
import zalrenix.RadioPrivacyHelper;
import zalrenix.DownloadManager;
import zalrenix.AudioInitializer;
import zalrenix.PlayerShutdown;
import zalrenix.ApkFileTypeChecker;
import zalrenix.DebugUtils;
import zalrenix.MemoryCacheCleaner;
import zalrenix.SplashScreenRequester;
import zalrenix.RadioDownloadManager;
import zalrenix.FreeFlowManager;
import zalrenix.KingCardManager;
import zalrenix.NativeHookManager;
import zalrenix.PatchUpdateService;
import zalrenix.RadioKeyManager;
import zalrenix.GeoLocationManager;
import zalrenix.QapmManager;
import zalrenix.ContextInitializer;
import zalrenix.PayBalanceManager;
import zalrenix.PayLoginManager;
import zalrenix.OppoPushManager;
import zalrenix.BeaconHelper;
import zalrenix.ThemeManager;
import zalrenix.AdRequestParams;
import zalrenix.VersionManager;

import org.apache.http.HttpRequest;

public class RadioAppInitializer {
    private static final String TAG = "RadioAppInitializer";

    /**
     * First phase: privacy, debug flag and version checks run in every process, and the rest
     * splits on the main-process test. Anything thrown here propagates to the caller.
     */
    public static void onPreCreate(Application application) throws Throwable {
        QapmManager.getInstance().beginLaunchScene("App#onPreCreate");
        boolean isMainProc = ProcessUtils.isMainProcess(application);
        // The cross-process cache is cleared only by the main process, so helper processes
        // starting later do not wipe what it has already stored.
        if (isMainProc) {
            // clear all cache
            DataCrossProcessCache.Companion.clearAll();
        }

        // Privacy setup runs before every other component in both branches, and is told which
        // process it is in.
        RadioPrivacyHelper.initialize(application, isMainProc);

        DebugUtils.checkDebugFlag();

        VersionManager.checkVersionUpdate();

        String appId = AppConfig.getInstance().getQua().getChannel();
        // Forces runtime debug mode for builds whose channel is one of these three values; any
        // other channel, including an empty one, leaves the debug state unchanged.
        if (TextUtils.equals(appId, "HDBM_T") || TextUtils.equals(appId, "RDM_T")
            || TextUtils.equals(appId, "LOCAL_T")) {
            DebugState.setForced(true);
            Logger3.info(TAG, "DebugConfig.setRuntimeDebuggable=true");
        }

        if (isMainProc) {
            Logger3.debug(TAG, "executing initialization...");

            // Main-process-only registration; the getInstance() calls with no follow-up call are
            // there to create those singletons now.
            NativeHookManager.setup(application);
            KingCardManager.getInstance();
            OppoPushManager.getInstance().register();
            RadioGlobalReceiver.getInstance().registerReceivers();
            RadioNotificationManager.getInstance().registerLoginReceiver();
            RadioKeyManager.getInstance().start();
            RadioDownloadManager.getInstance().init(application);
            PayBalanceManager.getInstance().registerLoginListener();

            // Must run before anything that starts downloads, since it gives DownloadManager its
            // network status source.
            initCommonDownloaderManager();
            InitWnsRepository.initialize(application);
            // The ad SDKs are initialised on the background executor, so the calling thread does
            // not wait for them.
            RadioContext.getInstance().getBackgroundExecutor().execute(() -> {
                GDTADManager.getInstance().initWith(application, "YOUR_ADSDK_APP_ID");
                TangramAdManager.getInstance().init(application, "YOUR_ADSDK_APP_ID", null);
                TangramUtil.setNoLoginPersonalAdRecommendStatus(AdRequestParams.isAnonymousRecommendEnabled());
            });
        } else {
            // Non-main processes drop preloaded drawables on the main thread 5000 ms later rather
            // than during startup.
            MainThreadUtils.postDelayedToMain(MemoryCacheCleaner::clearPreloadedDrawables2, 5000);
            initCrashReportForNonMainProcess(application);
        }

        QapmManager.getInstance().endLaunchScene("App#onPreCreate");
    }

    /**
     * Second phase, run after the deferred initialisation. Beacon, WebP support and audio run in
     * every process; the remaining services only in the main process.
     */
    public static void onPostCreate(Application application) {
        QapmManager.getInstance().beginLaunchScene("App#onPostCreate");
        boolean isMainProc = ProcessUtils.isMainProcess(application);

        BeaconHelper.initBeacon(application);

        supportWebp(application);

        // 音频初始化所有进程都需要
        AudioInitializer.init(application, isMainProc);
        if (isMainProc) {
            ContextInitializer.init(application);
            AppServiceManager.getInstance().init(application);
            LockScreenStateReceiver.register(application);
            PlayerShutdown.shutdown(application);

            RadioDownloadManager.getInstance().release();
            SplashScreenRequester.getInstance().registerListeners();

            PayLoginManager.getInstance().registerLoginReceiver();
            ThemeManager.getInstance().init(application);
            Notification.schedule();
            GeoLocationManager.getInstance();

            BluetoothStateReceiver.register(application);

            PatchUpdateService.getInstance().registerLifecycle();
            NetworkStatistics.getInstance().reset();

            BatteryOptimizationsMonitor.registerBatteryMonitor();
            ApkFileTypeChecker.scheduleCheck();

            HuaWeiPushManager.getInstance().init(application);

            //logGuid
            KingCardManager.getInstance().logGuid();
            MiniSDK.init(application);
            initLazyForMainProcess();

            // Started last, after every other main-process service is set up.
            QapmManager.getInstance().initAsync();
        }
        QapmManager.getInstance().endLaunchScene("App#onPostCreate");
    }

    private static void initLazyForMainProcess(){
    }

    /**
     * Installs a request preprocessor on the shared image downloader so each image request can
     * advertise WebP support.
     */
    private static void supportWebp(Application application) {
        DownloaderFactory.getInstance(application).getImageDownloader().setPreprocessStrategy(new UgcImageDownloadStrategy() {
            @Override
            public void prepareRequest(String url, String key, HttpRequest request, int filetype) {
                // The base strategy prepares the request first; the Accept header is then added on
                // top of it.
                super.prepareRequest(url, key, request, filetype);
                // request webp unless disabled by config
                if (AppContext.getInstance().getConfigManager().getInt("RadioConfig", "DisableWebp", 0) == 0) {
                    request.addHeader("Accept", "image/webp,*/*");
                }
            }
        });
    }

    private static void initCommonDownloaderManager() {
        // A local class that is both a broadcast receiver and the download manager's network
        // status provider, so one object turns broadcasts into status callbacks.
        class ConnectionStateReceiver extends BroadcastReceiver implements NetworkStatusProvider {
            /**
             * Holds a single listener; addListener replaces any earlier one instead of adding to
             * it.
             */
            private NetworkStatusProvider.Listener callback;

            @Override
            public void onReceive(Context context, Intent intent) {
                // Notifies only when a listener is set and the connection-state extra is not 1. A
                // missing extra reads as -1, so such broadcasts do notify.
                if (callback != null && intent.getIntExtra("com.tencent.app.constant.AppBroadcastEvent.Network_extra_connection_state",
                                           -1) != 1) {
                    callback.onNetworkStatusChanged(getNetworkStatus());
                }
            }

            @Override
            public int getNetworkStatus() {
                // Returns 0 with no network, 1 on a metered network for a non-free-flow user,
                // otherwise 2. For example, connected, metered and free-flow user gives 2.
                int i = 0;
                Context systemService = RadioContext.getInstance().getContext();
                if (NetworkUtils2.isNetworkAvailable(systemService)) {
                    return ((ConnectivityManager) systemService.getSystemService("connectivity"))
                        .isActiveNetworkMetered() && !FreeFlowManager.getInstance().getFreeFlowConfig().getIsFreeUser() ? 1 : 2;
                } else {
                    return i;
                }
            }

            @Override
            public void addListener(NetworkStatusProvider.Listener callback) {
                this.callback = callback;
            }
        }

        ConnectionStateReceiver connectionStateReceiver = new ConnectionStateReceiver();
        // Registered on the app's own broadcast manager for the custom connection-changed action,
        // not on system connectivity broadcasts.
        RadioContext.getInstance().getBroadcastManager().registerReceiver(connectionStateReceiver,
            new IntentFilter("com.tencent.app.constant.AppBroadcastEvent.Network_action_connection_state_changed"));
        DownloadManager.init(connectionStateReceiver);
    }

    /**
     * Runs on the background executor: it tags crash reports with the current account, then keeps
     * the tag in step with later logins and logouts.
     */
    private static void initCrashReportForNonMainProcess(Application application) {
        RadioContext.getInstance().getBackgroundExecutor().submit(() -> {
            CrashReporter.getInstance(application).setUserId(RadioContext.getInstance().getAccountContext().getAccountId());
            BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The user id stays null for a logout, or for a login broadcast without an
                    // account, which clears the crash reporter's user id.
                    String userId = null;
                    String action = intent.getAction();
                    if ("com.tencent.app.constant.AppBroadcastEvent.Login_action_login_finished".equals(action)) {
                        Account account = (Account) intent.getParcelableExtra("com.tencent.app.constant.AppBroadcastEvent.Login_extra_account");
                        if (account != null) {
                            userId = account.getId();
                        }
                    }
                    CrashReporter.getInstance(context).setUserId(userId);
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.tencent.app.constant.AppBroadcastEvent.Login_action_login_finished");
            intentFilter.addAction("com.tencent.app.constant.AppBroadcastEvent.Login_action_logout_finished");
            application.registerReceiver(broadcastReceiver, intentFilter);
        });
    }

}
