/*
 * Acts as a process-wide hub, built once through a lazy singleton, that turns app, login, network
 * and config events into calls on many managers. registerReceivers wires every listener; none of
 * the handlers runs before it is called. The app-state callbacks toggle inBackground. startIntent
 * reads that flag to decide whether an activity starts now or is queued in pendingIntents until
 * the next return to the foreground. Login-finished and logout-finished broadcasts fan out to
 * setup and teardown of the user's services. The class also listens for its own show-history query
 * result to refresh player spend data.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GlobalAdvertInfo;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.R;
import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizResult;
import com.tencent.component.account.login.LoginBasic;
import com.tencent.component.account.login.LoginManager;
import com.tencent.component.cache.file.FileStorageService;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.midas.api.request.APMidasNetRequest;
import com.tencent.radio.common.notification.RadioNotificationManager;
import com.tencent.radio.common.ui.SplashActivity;
import com.tencent.radio.kidmode.KidModeTimeLimitManager;
import com.tencent.radio.push.hw.HuaWeiPushManager;
import com.tencent.radio.setting.GlobalActivityDialog;

import java.util.ArrayList;
import java.util.Date;

/**
 * AppContext里面广播的全局接收器,统一初始化
 */
public class RadioGlobalReceiver implements BizResultListener {

    private static final String TAG = "RadioGlobalReceiver";

    /**
     * True between a background callback and the next foreground callback. It decides both whether
     * startIntent queues and whether a foreground entry counts as the first.
     */
    private boolean inBackground = false;
    /**
     * Activities deferred while in the background. They are started in insertion order on the next
     * non-first foreground entry, then cleared.
     */
    private final ArrayList<Intent> pendingIntents = new ArrayList<Intent>();
    /**
     * Lets the first login finish after process start skip the login-gift query; every later login
     * finish runs it.
     */
    private boolean firstLaunch = true;

    private static final LazySingleton<RadioGlobalReceiver, ObjectUtils.Null> instanceHolder =
            new LazySingleton<RadioGlobalReceiver, ObjectUtils.Null>() {
                @Override
                protected RadioGlobalReceiver create(ObjectUtils.Null use) {
                    return new RadioGlobalReceiver();
                }
            };

    public static RadioGlobalReceiver getInstance() {
        // ObjectUtils.a is passed only because LazySingleton.get needs an argument; create ignores
        // it and builds a plain instance.
        return instanceHolder.get(ObjectUtils.a);
    }

    /**
     * Each call creates and registers fresh receiver and listener objects, so a second call would
     * register a second set alongside the first.
     */
    public void registerReceivers() {
        registerAppStateListener();
        registerAccountReceiver();
        registerLoginReceiver();
        registerShowDialogReceiver();
        registerNetworkReceivers();
        registerMediaSessionWhitelist();
    }

    private void registerLoginReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tencent.app.constant.AppBroadcastEvent.Login_action_need_login");
        filter.addAction("com.tencent.app.constant.AppBroadcastEvent.Login_action_need_relogin");
        // Registered on the in-process broadcaster. need_login carries no extras; need_relogin
        // carries a notify-server flag (read as false when absent), a title and a message.
        RadioContext.getInstance().getLocalBroadcaster().registerReceiver(
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        String action = intent.getAction();
                        Logger3.info(TAG, "mNeedLoginReceiver " + action);
                        if ("com.tencent.app.constant.AppBroadcastEvent.Login_action_need_login".equals(action)) {
                            handleNotifyLogin();
                        } else if ("com.tencent.app.constant.AppBroadcastEvent.Login_action_need_relogin".equals(action)) {
                            boolean notify = intent.getBooleanExtra(
                                    "com.tencent.app.constant.AppBroadcastEvent.Login_extra_notify_server",
                                    false);
                            String title = intent.getStringExtra(
                                    "com.tencent.app.constant.AppBroadcastEvent.Login_extra_relogin_title");
                            String msg = intent.getStringExtra(
                                    "com.tencent.app.constant.AppBroadcastEvent.Login_extra_relogin_msg");
                            handleNotifyLogout(notify, title, msg);
                        }
                    }
                }, filter);
    }

    private void handleNotifyLogin() {
        LoginManager.LoginStatus status = AppContext.getInstance().createLoginManager().getLoginStatus();
        // Acts only when the user is neither logged in nor logging in. It then opens the main
        // screen through startIntent with caching, so from the background the intent waits in
        // pendingIntents.
        if (status == LoginManager.LoginStatus.LOGIN_SUCCEED ||
                status == LoginManager.LoginStatus.LOGIN_PENDING) {
            Logger3.warn(TAG, "handleNotifyLogin but status=" + status);
        } else {
            Intent intent = AppIntents.createMainIntent(AppContext.getInstance().getContext());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startIntent(intent, true);
        }
    }

    private void handleNotifyLogout(boolean notifyServer, String title, String msg) {
        LoginManager.LoginStatus status = AppContext.getInstance().createLoginManager().getLoginStatus();
        // Acts only for a logged-in or pending session. notifyServer is inverted into the
        // fast-logout flag: true gives a normal logout, false a fast one.
        if (status == LoginManager.LoginStatus.LOGIN_SUCCEED ||
                status == LoginManager.LoginStatus.LOGIN_PENDING) {
            performSilentLogout(!notifyServer);
            Context context = AppContext.getInstance().getContext();
            Intent intent = new Intent(context, GlobalActivityDialog.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("dialog_type", 1);
            intent.putExtra("extra_dialog_title", title);
            intent.putExtra("extra_dialog_msg", msg);
            intent.putExtra("extra_re_login_notify_server", notifyServer);
            // startIntent returns false only when the dialog was queued because the app is in the
            // background. The user is then also told through a system notification.
            if (!startIntent(intent, true)) {
                Intent mainIntent = AppIntents.createMainIntent(context);
                // Empty strings fall back to resources. For example, a null title becomes the app
                // name, and the notification shows the logout text as its title, the title as its
                // message and msg as its hint.
                title = TextUtils.isEmpty(title) ?
                        context.getResources().getString(R.string.app_name) : title;
                msg = TextUtils.isEmpty(msg) ? context.getResources().getString(
                        com.tencent.radio.R.string.logout_notification) : msg;
                ActionItem actionItem = new ActionItem("notification_log_out", 0, "other");
                actionItem.setTitle((CharSequence) context.getString(com.tencent.radio.R.string.logout_notification))
                        .setMessage(title)
                        .setHint(msg).setIntent(mainIntent).setFlags(3).setVisible(true);
                RadioNotificationManager.getInstance().sendNotification(actionItem);
            }
        } else {
            Logger3.warn(TAG, "handleNotifyLogout but status=" + status);
        }
    }

    private void performSilentLogout(boolean fastLogout) {
        Logger3.info(TAG, "performSilentLogout, fastLogout = " + fastLogout);
        // Logs the current account out silently, with no automatic re-login and no remembered
        // token, passing no callbacks to the login manager.
        LoginBasic.LogoutArgs params = new LoginBasic.LogoutArgs();
        params.accountId = AppContext.getInstance().createAccountManager().b();
        params.a().putBoolean("fast_logout", fastLogout);
        params.a().putBoolean("silent_logout", true);
        params.a().putBoolean("auto_re_login", false);
        params.a().putBoolean("remember_token", false);
        AppContext.getInstance().createLoginManager().logout(params, null, null);
    }

    /**
     * Example: inBackground true with cacheBackground true queues the intent and returns false.
     * inBackground true with cacheBackground false starts it immediately and logs that. In the
     * foreground it always starts and returns true.
     */
    private boolean startIntent(Intent intent, boolean cacheBackground) {
        boolean ret;
        if (inBackground && cacheBackground) {
            Logger3.info(TAG, "startIntent cache background: " + intent);
            ret = false;
            pendingIntents.add(intent);
        } else {
            if (inBackground) {
                Logger3.info(TAG, "startIntent in background: " + intent);
            }
            AppContext.getInstance().getContext().startActivity(intent);
            ret = true;
        }
        return ret;
    }

    private void registerAppStateListener() {
        ActivityTracker.AppStateListener listener = new ActivityTracker.AppStateListener() {
            @Override
            public void onAppForeground(Application application) {
                onApplicationEnterForeground(application);
            }

            @Override
            public void onAppBackground(Application application) {
                onApplicationEnterBackground(application);
            }
        };
        AppContext.getInstance().getActivityTracker().addAppStateListener(listener);
    }

    private void onApplicationEnterForeground(Application application) {
        Logger3.info(TAG, "onApplicationEnterForeground");
        // firstEnter is true on the first foreground callback after process start, because
        // inBackground starts false, and false after every background callback.
        boolean firstEnter = !inBackground;
        inBackground = false;
        boolean logged = false;
        // When there is no account, isAnonymous stays false, so the user-data sync at the end
        // still runs for a logged-out user.
        boolean isAnonymous = false;
        AppAccount account = AppContext.getInstance().createAccountManager().getActiveAccount();
        if (account != null) {
            logged = true;
            isAnonymous = TextUtils.equals("anonymous", account.getType());
        }
        if (firstEnter) {
            // Only on the first entry: anonymous request setup and the storage warning run, and no
            // queued intents exist yet. Only on returning: queued intents are started and the
            // login gift is queried.
            anonymousInitMidas();
        }
        if (!firstEnter) {
            startPendingIntents();
        }
        FileStorageService service = FileCacheManager.getStorageService(RadioContext.getInstance().getApplication());
        if (service != null) {
            if (firstEnter) {
                service.a(com.tencent.radio.R.string.storage_warn);
            }
            service.a(FileStorageService.Mode.BOTH, true);
        }
        if (logged && !firstEnter) {
            LogInGiftTipManager.getInstance().queryLoginGift();
        }
        if (logged) {
            SplashScreenRequester.getInstance().requestSplashData(false);
        }
        RedPointManager.INSTANCE.preCollectBusinessRedPointInfoDelay(5000);
        FontDownloadManager.getInstance().refreshDefaultFont();
        if (logged && !isAnonymous) {
            ImService.getInstance().tryLogin();
        }
        PendingReportQueue.getInstance().flush();
        if (!isAnonymous) {
            syncUserData(false);
        }
        // firstEnter is passed as the parameter named inBackground. The splash path is therefore
        // tried only when returning from the background, while a first entry goes straight to the
        // advert check.
        showSplashOrAdvert(firstEnter);
        SchemaRouter.checkInviteCode(false);
    }

    private void showSplashOrAdvert(boolean inBackground) {
        // 没有可用的Activity显示开屏时, 仍然尝试显示运营位弹框
        if (!inBackground && SplashActivity.shouldShowSplash()) {
            final Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            if (activity != null) {
                SplashActivity.showSplashPage(activity);
                return;
            }
        }
        GlobalAdvertDataManager advertManager = GlobalAdvertDataManager.getInstance();
        Logger3.info(TAG, "try to get advert");
        GlobalAdvertInfo advertInfo = advertManager.getGlobalAdvert(0);
        if (advertInfo != null) {
            showAdvertDialog(advertInfo);
        }
        // On first entry, a listener is also installed so an advert that arrives later opens the
        // same dialog.
        if (inBackground) {
            advertManager.setListener(this::showAdvertDialog);
        }
    }

    private void onApplicationEnterBackground(Application application) {
        Logger3.info(TAG, "onApplicationEnterBackground");
        // Set first so that any startIntent call during the work below is already queued.
        inBackground = true;
        SplashScreenRequester.getInstance().notifyListenersRefreshed();
        PlayerInfoService playerInfoService = RadioContext.getInstance().getServiceInstance(PlayerInfoService.class);
        if (playerInfoService != null) {
            playerInfoService.trimShowBizCache();
        }
        PlayShowSpendService playShowSpendService = RadioContext.getInstance().getService(PlayShowSpendService.class);
        if (playShowSpendService != null) {
            playShowSpendService.deleteOldShowHistory();
        }
        GlobalAdvertDataManager.getInstance().requestGlobalAdvert();
        // The background moment is stored as epoch milliseconds under the default preferences;
        // apply writes it asynchronously.
        long time = new Date().getTime();
        AppContext.getInstance().getPreferenceProvider().getDefaultPreferences().edit().putLong("KEY_LAST_ENTER_BACKGROUND_TIME", time).apply();
    }

    private void anonymousInitMidas() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        // Needs a live, non-finishing activity, and is skipped when the anonymous request
        // parameters are null.
        if (activity != null && !activity.isFinishing()) {
            MidasRequestParams requestArgs = MidasGamesApi.getInstance().getAnonymousRequest();
            if (requestArgs != null) {
                APMidasNetRequest request = requestArgs.toFixedSessionRequest();
                MidasGamesApi.getInstance().initMidas(activity, request);
            }
        } else {
            Logger3.info(TAG, "anonymousInitMidas,activity is null or finish");
        }
    }

    private void startPendingIntents() {
        // Each intent was built by its caller with FLAG_ACTIVITY_NEW_TASK, which starting from the
        // application context needs.
        for (Intent intent : pendingIntents) {
            Logger3.info(TAG, "startPendingIntents: " + intent);
            AppContext.getInstance().getContext().startActivity(intent);
        }
        pendingIntents.clear();
    }

    /**
     * 显示全局运营位弹框
     */
    private void showAdvertDialog(GlobalAdvertInfo advertInfo) {
        // Dialog type 35 carries the advert encoded by WupCodec as an extra. NEW_TASK is required
        // because the start comes from the application context.
        Context context = RadioContext.getInstance().getApplication().getApplicationContext();
        Intent intent = new Intent(context, GlobalActivityDialog.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("dialog_type", 35);
        intent.putExtra("extra_global_advertise", WupCodec.encode(advertInfo));
        RadioContext.getInstance().getApplication().startActivity(intent);
    }

    private void registerAccountReceiver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.tencent.app.constant.AppBroadcastEvent.Login_action_login_finished");
        filter.addAction("com.tencent.app.constant.AppBroadcastEvent.Login_action_logout_finished");
        // Listens on the in-process broadcaster for the end of a login or a logout and runs the
        // matching setup or teardown.
        AppContext.getInstance().getLocalBroadcaster().registerReceiver(
                new BroadcastReceiver() {

                    @Override
                    public void onReceive(Context context, Intent intent) {
                        String action = intent.getAction();
                        if ("com.tencent.app.constant.AppBroadcastEvent.Login_action_login_finished".equals(action)) {
                            onLoginFinish();
                        } else if ("com.tencent.app.constant.AppBroadcastEvent.Login_action_logout_finished".equals(action)) {
                            onLogoutFinish2(intent);
                        }
                    }
                }, filter);
    }

    private void onLogoutFinish2(Intent intent) {
        Logger3.info(TAG, "onLogoutFinish");
        //清除令牌    置空
        EncryptTokenService.saveEncryptToken("");
        AlbumListManager.getInstance().stop();
        RadioKeyManager.getInstance().stop();
        RedPointManager.INSTANCE.getSettingCollector().reset();
        RadioNotificationManager.cancelAll();
        IMNotificationHelper.cancelAllImNotifications();
        // The "account_type" extra tells whether the ended session was anonymous. Only a
        // non-anonymous one also triggers the charge check and IM disconnect, while every push
        // manager is unbound in both cases.
        String type = intent.getStringExtra("account_type");
        if (!"anonymous".equals(type)) {
            PlayControllerImpl.getInstance().checkChargeShow();
            ImService.getInstance().disconnect();
            Logger3.info(TAG, "onLogoutFinish()");
        }
        MiPushManager.getInstance().onLogout();
        HuaWeiPushManager.getInstance().onLogout();
        OppoPushManager.getInstance().onLogout();
        VivoPushManager.INSTANCE.unregisterAsync();
        BizRewardAdvertManager.INSTANCE.reset();
        KidModeTimeLimitManager.INSTANCE.reset();
    }

    private void onLoginFinish() {
        AppAccount account = AppContext.getInstance().createAccountManager().getActiveAccount();
        // Nothing runs when no account is active. For an anonymous account, coupon sync,
        // push-setting sync, IM login, recent-item sync and reward-advert login are skipped;
        // everything else runs.
        if (account != null) {
            String uid = account.getId();
            boolean isAnoymous = RadioAccountManager.isAnonymousAccount(account);
            Logger3.info(TAG, "onLoginFinish uid=" + uid);
            //sync turing openId
            RadioIdManager.getInstance().syncTuringOpenId(uid);
            RadioIdManager.getInstance().reportQimei();
            BeaconHelper.setUserId(uid);

            initPushSdk();

            TimeCheckManager.getInstance().requestRealTime();
            // Fetched here rather than on every login because ensureTokenFetched asks the server
            // only when no token is stored for this uid.
            ensureTokenFetched();
            FreeFlowManager.getInstance().onLoginFinished();
            RadioKeyManager.getInstance().init();
            SplashScreenRequester.getInstance().requestSplashData(false);
            AlbumListManager.getInstance().start();
            uploadDeviceInfo();
            PayBalanceManager.getInstance().resetBalance();
            RedPointManager.INSTANCE.preCollectBusinessRedPointInfo();
            RedPointManager.INSTANCE.getSettingCollector().refreshAndNotify();
            if (!isAnoymous) {
                syncUserData(true);
            }
            QapmManager.getInstance().setUserId();
            TimeCheckManager.getInstance().getRealTimeMillis();

            AutoPurchaseManager.getInstance().loadFromDb();

            if (!isAnoymous) {
                pushSettingsSync();
            }
            // The first pass only clears the flag, so the gift query starts from the second login
            // finish onward.
            if (firstLaunch) {
                firstLaunch = false;
            } else {
                LogInGiftTipManager.getInstance().queryLoginGift();
            }
            if (!isAnoymous) {
                ImService.getInstance().tryLogin();
            }
            if (!isAnoymous) {
                RecentSyncTask task = new RecentSyncTask();
                task.startSync();
            }
            registerPlayerListener();
            startDapService();
            MiPushManager.getInstance().onLogin(uid);
            HuaWeiPushManager.getInstance().onLogin(uid);
            OppoPushManager.getInstance().onLogin(uid);
            VivoPushManager.INSTANCE.bindAccount(uid);
            ChannelTabHelper.getInstance().reportHobbies();
            if (!isAnoymous) {
                BizRewardAdvertManager.INSTANCE.onUserLogin(uid);
            }
            // Checked only in the foreground; a background login leaves the invite check to the
            // next onApplicationEnterForeground, which always runs it.
            if (ActivityTracker.getInstance().isAppInForeground()) {
                SchemaRouter.checkInviteCode(false);
            }

            RainbowOperationConfig.INSTANCE.requestConfig();

            RadioToggleHelper.INSTANCE.updateAccountId(uid);

            KidModeManager.INSTANCE.syncKidModeStatus();
        }
    }

    private void registerPlayerListener() {
        PlayShowSpendService playShowSpendService = RadioContext.getInstance()
                .getServiceInstance(PlayShowSpendService.class);
        if (playShowSpendService != null) {
            // Passes this object as the listener. onBizResult reacts to results with id 7005 by
            // refreshing the player spend data.
            playShowSpendService.queryShowHistory(this);
        }
    }

    private void refreshPlayerState() {
        PlayShowSpendService playShowSpendService = RadioContext.getInstance()
                .getServiceInstance(PlayShowSpendService.class);
        if (playShowSpendService != null) {
            playShowSpendService.fetchPlayShowSpend();
        }
    }

    private static void startDapService() {
        // Any exception is swallowed so that a failure here cannot stop the rest of onLoginFinish.
        try {
            BookBroadcastShowService service = RadioContext.getInstance().getService(BookBroadcastShowService.class);
            if (service != null) {
                service.syncBookedShows();
            }
        } catch (Exception ignored) {
        }
    }

    // 设置同步
    private void pushSettingsSync() {
        PushSettingService settingService = RadioContext.getInstance().getService(PushSettingService.class);
        if (settingService != null) {
            // Sends the message-config request with neither a CommonInfo nor its own listener.
            settingService.requestMsgConf((CommonInfo) null, (BizResultListener) null);
        } else {
            Logger3.error(TAG, "getPushSetting service is null");
        }
    }

    private void initPushSdk() {
        Application application = RadioContext.getInstance().getApplication();
        // The push outbox is initialised with the uid of the account that just logged in and the
        // app's URL cache config.
        String uid = RadioContext.getInstance().getAccountContext().b();
        UrlCacheQuery queryHook = RadioAppDelegate.getInstance().getConfig();
        OutboxManager2.getInstance().initialize(application, uid, queryHook);
    }

    private void ensureTokenFetched() {
        String uid = RadioContext.getInstance().getAccountContext().b();
        // A null or empty stored token both trigger a forced refresh request, with no redirect key
        // and no listener.
        if (TextUtils.isEmpty(EncryptTokenService.getEncryptToken(uid))) {
            EncryptTokenService service = RadioContext.getInstance().getService(EncryptTokenService.class);
            if (service != null) {
                service.requestEncryptToken(true, null, null);
            }
        }
    }

    /**
     * The parameter named logger is true only from onLoginFinish, which adds the coupon popup
     * fetch; foreground entries pass false and only refresh the list.
     */
    private void syncUserData(boolean logger) {
        CouponService couponService = RadioContext.getInstance().getService(CouponService.class);
        if (couponService != null) {
            couponService.fetchCouponList();
            if (logger) {
                couponService.fetchCouponPopup();
            }
        }
    }


    private void registerShowDialogReceiver() {
        RadioContext.getInstance().getLocalBroadcaster().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Dialog type 18 shows the broadcast's title and content with the platform OK
                // label as its only button.
                Intent dialog = RadioIntents.getGlobalDialogWithButtonsIntent(
                        18,
                        intent.getStringExtra("com.tencent.app.constant.AppBroadcastEvent.App_show_dialog_title"),
                        intent.getStringExtra("com.tencent.app.constant.AppBroadcastEvent.App_show_dialog_content"),
                        RadioUtil.getString3(android.R.string.ok), null);
                RadioContext.getInstance().getApplication().startActivity(dialog);
            }
        }, new IntentFilter("com.tencent.app.constant.AppBroadcastEvent.App_show_dialog"));
    }

    private void registerMediaSessionWhitelist() {
        // Mirrors the config's whitelist into the default preferences on every config change, and
        // removes the key when the value is empty or missing.
        RadioContext.getInstance().getConfigManager().addConfigListener(config -> {
            String wl = config.getString("RadioConfig", "MediaSessionWhiteList");
            if (!TextUtils.isEmpty(wl)) {
                RadioContext.getInstance().getPreferenceProvider().getDefaultPreferences().edit().putString("media_session_client_wl", wl).apply();
            } else {
                RadioContext.getInstance().getPreferenceProvider().getDefaultPreferences().edit().remove("media_session_client_wl").apply();
            }
        });
    }

    private void registerNetworkReceivers() {
        // 监听系统网络状态
        RadioContext.getInstance().getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                NetworkInfo networkInfo = NetworkUtils2.getActiveNetworkInfo(context);
                onConnectivityChanged(networkInfo);
            }
        }, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        // 监听网络状态改变
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.tencent.app.constant.AppBroadcastEvent.Network_action_connection_state_changed");
        filter.addAction("com.tencent.app.constant.AppBroadcastEvent.Network_action_unavailable_wifi");
        AppContext.getInstance().getLocalBroadcaster().registerReceiver(
                new BroadcastReceiver() {

                    @Override
                    public void onReceive(Context context, Intent intent) {
                        String action = intent.getAction();
                        if ("com.tencent.app.constant.AppBroadcastEvent.Network_action_connection_state_changed".equals(action)) {
                            // A missing state extra reads as -1, which matches no branch in
                            // onNetworkStateChanged.
                            int state = intent.getIntExtra(
                                    "com.tencent.app.constant.AppBroadcastEvent.Network_extra_connection_state",
                                    -1);
                            onNetworkStateChanged(state);
                        } else if ("com.tencent.app.constant.AppBroadcastEvent.Network_action_unavailable_wifi".equals(action)) {
                            String errMsg = intent.getStringExtra(
                                    "com.tencent.app.constant.AppBroadcastEvent.Network_action_unavailable_wifi_err_msg");
                            Logger3.info(TAG, "receive notify to auth wifi");
                            WifiAuthManager.getInstance().onUnavailableWifi(errMsg);
                        }
                    }
                }, filter);
    }

    private void onNetworkStateChanged(int state) {
        AppAccount account = AppContext.getInstance().createAccountManager().getActiveAccount();
        boolean isAnonymous = false;
        boolean isLogin = false;
        if (account != null) {
            isLogin = true;
            isAnonymous = TextUtils.equals("anonymous", account.getType());
        }
        // 2 表示网络已连接
        if (2 == state && isLogin && !isAnonymous) {
            AlbumListManager.getInstance().onNetworkConnected();
        }
        if (2 == state && isLogin) {
            RadioKeyManager.getInstance().refreshIfExpired();
        }
        if (2 == state && isLogin) {
            OutboxManager2.getInstance().getCallback().onSuccess();
        }
        if (2 == state) {
            WifiAuthManager.getInstance().checkAuth();
        }

        if (2 == state && isLogin) {
            AutoPurchaseManager.getInstance().refreshPurchaseList();
        }
        if (2 == state && isLogin) {
            MiPushManager.getInstance().onAppStart();
            HuaWeiPushManager.getInstance().onNetworkConnected();
            OppoPushManager.getInstance().onAppStart();
        }
        if (2 == state && isLogin && !isAnonymous) {
            BizRewardAdvertManager.INSTANCE.registerBizListener();
        }

    }

    private void onConnectivityChanged(@Nullable NetworkInfo networkInfo) {
    }

    // 上报设备信息
    private void uploadDeviceInfo() {
        RadioAccountManager accountManager = RadioContext.getInstance().getAccountContext();
        // Requests the user's "mine" data for the logged-in uid with a fresh CommonInfo and no
        // listener.
        if (accountManager.isLoggedIn()) {
            AlbumDetailLoader service = RadioContext.getInstance().getService(AlbumDetailLoader.class);
            if (service != null) {
                service.getMine2(new CommonInfo(), accountManager.b(), 8, null, null);
            }
        }
    }

    @Override
    public void onBizResult(@NonNull BizResult result) {
        // Results with any id other than 7005 are ignored.
        switch (result.getId()) {
            case 7005: {
                refreshPlayerState();
                break;
            }
        }
    }
}
