/*
 * Keeps a single binding to MediaService, exposes its remote calls as local methods, and passes
 * download events from it to registered listeners. bindMediaService starts a bind, moves
 * connectionState to BINDING and arms a ten-second timeout. onServiceConnected stores the remote
 * interface, moves to CONNECTED, cancels the timeout and registers remoteCallback. A timeout or a
 * lost connection unbinds or resets and then binds again, limited by the retryTolerance budget;
 * release7 cancels all of this and returns to IDLE. Most facade methods first call
 * postConnectCheck, which queues a bind when the state is IDLE, then call the service if
 * mediaService is set and return a default value otherwise.
 */
package zalrenix;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import com.tencent.component.ipc.MediaService;
import com.tencent.component.ipc.ProxyConfig;
import com.tencent.component.ipdc.IpSpeedStruct;
import com.tencent.component.report.ProxyReportEntity;
import com.tencent.component.report.RadioKeyData;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.network.NetworkStatistics;
import com.tencent.wns.config.Operator;

import java.util.ArrayList;
import java.util.List;

public class MediaServiceManager implements AppConfigManager.ConfigListener {
    private static final String TAG = DataSourceUtils.buildSourceTag("MediaManager");
    /**
     * Builds the manager through create with the ObjectUtils.NULL key; with the constructor
     * private, getInstance is the way other code obtains it.
     */
    private static final LazySingleton<MediaServiceManager, ObjectUtils.Null> SINGLETON = new LazySingleton<MediaServiceManager, ObjectUtils.Null>() {
        @Override
        protected MediaServiceManager create(ObjectUtils.Null key) {
            return new MediaServiceManager();
        }
    };


    /**
     * Receives the results and progress that MediaCallbackStub.onEvent takes from service intents;
     * url is never null in either call, since both notify methods drop null URLs.
     */
    public interface DownloadListener2 {
        void onDownloadResult(String url, boolean succeed, String filePath);

        void onDownloadProgress(String url, long totalSize, float percent);
    }

    /**
     * Set in onServiceConnected and cleared on disconnect and in release7; while it is null the
     * facade methods return their fallback values.
     */
    private RadioRemoteService mediaService;
    private final ThreadSafeListenerList<DownloadListener2> listeners = new ThreadSafeListenerList<>();
    private boolean enabled = true;
    /**
     * postConnectCheck binds only from IDLE, and release7 unbinds only from BINDING or CONNECTED.
     */
    private final ConnectionState connectionState = new ConnectionState(ConnectionState.STATE_IDLE);
    /**
     * Bind attempts left. bindMediaService tests the old value and then decrements, so from 5 it
     * makes five attempts, at 5, 4, 3, 2 and 1, and the sixth call gives up and sets IDLE.
     */
    private int retryTolerance = 5;

    /**
     * Handed to the service in onServiceConnected so the service can query this process and push
     * events back through onEvent.
     */
    private final IMediaServiceClient remoteCallback = new MediaCallbackStub();

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // A null binder leaves the state as it was, so the pending timeout still unbinds and
            // retries.
            if (service != null) {
                mediaService = RadioRemoteService.RadioRemoteStub.asInterface(service);
                // Returning here happens before CONNECTED is set, so the timeout stays armed and
                // will force a new bind.
                if (mediaService == null) {
                    return;
                }

                if (RadioContext.getInstance().getAccountContext().isValid()) {
                    FreeFlowManager.getInstance().checkFreeFlow(false);
                }

                // CONNECTED is set and the timeout is cancelled before the remote calls below, so
                // a RemoteException from them does not end in a timeout rebind.
                connectionState.setState(ConnectionState.STATE_CONNECTED);
                MainThreadUtils.removeFromMain(connectTimeoutRunnable);

                try {
                    // The FreeFlowManager proxy config, when there is one, is pushed before the
                    // callback is registered; a RemoteException at any step skips the remaining
                    // calls and is only logged.
                    ProxyConfig proxyConfig = FreeFlowManager.getInstance().getProxyConfig();
                    if (proxyConfig != null) {
                        mediaService.setProxyConfig(proxyConfig);
                    }

                    mediaService.registerCallback(remoteCallback);
                    mediaService.reset();
                } catch (RemoteException e) {
                    Logger3.error(TAG, "registerRemoteCallback() failed, e=", e);
                }

                Logger3.debug(TAG, "MediaService connected");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Runs only if a connection had been made. stop and unregister can fail once the
            // remote side has gone, so the rebind check sits in finally and runs either way.
            if (mediaService != null) {
                try {
                    mediaService.stop();
                    mediaService.unregisterCallback(remoteCallback);
                } catch (RemoteException e) {
                    Logger3.error(TAG, "unregisterRemoteCallback() failed, e=", e);
                } finally {
                    // an idle state means release() was called, so don't bind again
                    if (!connectionState.isIdle()) {
                        connectionState.setState(ConnectionState.STATE_IDLE);
                        // Restoring 5 gives the bind after a lost connection the full number of
                        // attempts.
                        retryTolerance = 5;
                        bindMediaService(AppContext.getInstance().getApplication());
                    }
                }

                // Cleared after the bind is requested; the bind reports back later through
                // onServiceConnected, which sets the field again.
                mediaService = null;
                Logger3.debug(TAG, "MediaService disconnected");
            }
        }
    };

    /**
     * Posted to the main thread by postConnectCheck, by the timeout and by failed binds; reusing
     * one instance lets removeFromMain cancel a queued retry.
     */
    private final Runnable retryBindRunnable = () -> bindMediaService(RadioContext.getInstance().getContext());
    /**
     * Fires ten seconds after a successful bindService unless onServiceConnected or release7
     * removes it first. It unbinds and stops the service and logs any exception, so the retry
     * below is still posted; that retry spends one unit of retryTolerance.
     */
    private final Runnable connectTimeoutRunnable = () -> {
        Logger3.warn(TAG, "mConnectTimeoutRunnable running!!");
        try {
            Context ctx = RadioContext.getInstance().getContext().getApplicationContext();
            ctx.unbindService(serviceConnection);
            ctx.stopService(new Intent(ctx, MediaService.class));
        } catch (Exception e) {
            Logger3.error(TAG, "stopService() failed, e=", e);
        }

        //即使没有连接上也重新绑定
        MainThreadUtils.postToMain(retryBindRunnable);
    };

    /**
     * Returns the one manager built by SINGLETON.
     */
    public static MediaServiceManager getInstance() {
        return SINGLETON.get(ObjectUtils.NULL);
    }

    /**
     * Registers with the config manager so that config updates reach onConfigUpdated.
     */
    private MediaServiceManager() {
        AppContext.getInstance().getConfigManager().addListener(this);
    }

    /**
     * Asks the remote service to release on a config update. Nothing here binds again or changes
     * connectionState, and with no service the update is only logged.
     */
    @Override
    public void onConfigUpdated(AppConfigManager appConfigManager) {
        if (mediaService != null) {
            try {
                mediaService.release();
            } catch (Throwable e) {
                Logger3.error(TAG, "onConfigChange() exception occurred!", e);
            }
        } else {
            Logger3.error(TAG, "onConfigChange() when service not initialized!");
        }
    }

    /**
     * Starts one asynchronous bind whose result arrives in serviceConnection. A true bindService
     * result arms the timeout; a false result or any throwable schedules retryBindRunnable after
     * two seconds. Each attempt spends one unit of retryTolerance.
     */
    public void bindMediaService(Context ctx) {
        boolean bindSuccess = false;
        // Post-decrement: with retryTolerance at 1 this attempt goes ahead and leaves 0, and the
        // next call ends up in this branch.
        if (retryTolerance-- <= 0) {
            Logger3.error(TAG, "mRetryTolerance used up but still remain unbound!");
            connectionState.setState(ConnectionState.STATE_IDLE);
        } else {
            try {
                Intent intent = new Intent(ctx.getApplicationContext(), MediaService.class);
                bindSuccess = ctx.getApplicationContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                Logger3.info(TAG, "bind MediaService success = " + bindSuccess + " ; mRetryTolerance = " + retryTolerance);
                if (bindSuccess) {
                    connectionState.setState(ConnectionState.STATE_BINDING);
                    MainThreadUtils.postDelayedToMain(connectTimeoutRunnable, ConnectionState.CONNECT_STATE_TIMEOUT);
                }
            } catch (Throwable e) {
                Logger3.error(TAG, "MediaService bindService() failed, e=", e);
            } finally {
                // This also covers the throwable case, where bindSuccess is still false.
                if (!bindSuccess) {
                    MainThreadUtils.postDelayedToMain(retryBindRunnable, 2 * 1000);
                }
            }
        }
    }

    /**
     * Tears down the binding and returns to IDLE. Queued timeout and retry runnables are removed
     * first so that neither binds again afterwards, and the budget is reset to 5. Because the
     * final state is IDLE, the next facade call that runs postConnectCheck starts binding again.
     */
    public void release7() {
        Logger3.debug(TAG, "release() called!");

        retryTolerance = 5;
        MainThreadUtils.removeFromMain(connectTimeoutRunnable);
        MainThreadUtils.removeFromMain(retryBindRunnable);

        Context ctx = RadioContext.getInstance().getContext().getApplicationContext();
        try {
            // unbindService runs only while a bind is pending or made, because Android throws when
            // asked to unbind a connection that is not registered.
            if (connectionState.isBinding() || connectionState.isConnected()) {
                ctx.unbindService(serviceConnection);
            }
        } catch (Throwable e) {
            Logger3.error(TAG, "release() failed, e=", e);
        }

        // Each step has its own catch, so the service is still stopped when unbinding fails.
        try {
            ctx.stopService(new Intent(ctx, MediaService.class));
        } catch (Throwable e1) {
            Logger3.error(TAG, "release() stopService() failed, e=", e1);
        }

        mediaService = null;

        connectionState.setState(ConnectionState.STATE_IDLE);
    }

    /**
     * Reads only mediaService and never triggers a bind.
     */
    public boolean isServiceBound() {
        return mediaService != null;
    }

    /**
     * Reads the entity that the service returns in a Bundle under MediaService_EXTRA_RETURN_PARAM.
     * A null bundle, an unset service or any throwable, including a failed cast, gives null.
     */
    public ProxyReportEntity getReportEntity2() {
        postConnectCheck();
        if (mediaService != null) {
            try {
                Bundle bundle = mediaService.getBundle();
                if (bundle == null) {
                    return null;
                }

                return (ProxyReportEntity) bundle.getSerializable("MediaService_EXTRA_RETURN_PARAM");
            } catch (Throwable e) {
                Logger3.error(TAG, "getReportEntity() exception occurred!", e);
            }
        } else {
            Logger3.error(TAG, "getReportEntity() when service not initialized!");
        }

        return null;
    }

    /**
     * 返回key对应的文件路径，key可以是URL、filepath、key strings.
     */
    public String getCompleteCacheFile2(String key) {
        // postConnectCheck only queues a bind on the main thread, so with the service unset this
        // call still returns null. A null key also returns null without a remote call.
        postConnectCheck();
        String result = null;
        if (key != null) {
            if (mediaService != null) {
                try {
                    result = mediaService.lookupString(key);
                } catch (Throwable e) {
                    Logger3.error(TAG, "getCompleteCacheFile() exception occurred!", e);
                }
            } else {
                Logger3.error(TAG, "getCompleteCacheFile() when service not initialized!");
            }
        }

        return result;
    }

    /**
     * Sends the filtered list to fetchBundle and returns (url, file path) from the reply. It gives
     * null when the filtered list is null or empty, the service is unset, the reply lacks either
     * string, or the call throws.
     */
    public Pair<String, String> getCompleteCacheFilePair(ArrayList<String> urlList) {
        postConnectCheck();
        urlList = RadioUtil.removeEmptyStrings(urlList);
        if (urlList != null && !urlList.isEmpty()) {
            if (mediaService != null) {
                try {
                    Bundle retBundle = mediaService.fetchBundle(urlList);
                    if (retBundle != null) {
                        String isFilePath = (String) retBundle.getSerializable("MediaService_EXTRA_IS_FILE_PATH");
                        String url = (String) retBundle.getSerializable("MediaService_EXTRA_URL");
                        // Both values must be non-empty; a reply with a URL but an empty path
                        // still gives null.
                        if (!TextUtils.isEmpty(isFilePath) && !TextUtils.isEmpty(url)) {
                            return new Pair<>(url, isFilePath);
                        }
                    }
                } catch (Throwable e) {
                    Logger3.error(TAG, "getCompleteCacheFile() exception occurred!", e);
                }
            } else {
                Logger3.error(TAG, "getCompleteCacheFile() when service not initialized!");
            }
        }

        return null;
    }

    /**
     * Calls flush on the service; failures and the unset case are only logged, so the caller
     * cannot tell whether anything was cleared.
     */
    public void clearCache2() {
        postConnectCheck();
        if (mediaService != null) {
            try {
                mediaService.flush();
            } catch (Throwable e) {
                Logger3.error(TAG, "clearCache() exception occurred!", e);
            }
        } else {
            Logger3.error(TAG, "clearCache() when service not initialized!");
        }
    }

    /**
     * Returns the service's getTimestamp value, or 0 when the service is unset or the call throws.
     */
    public long getCacheCapacity2() {
        postConnectCheck();
        if (mediaService != null) {
            try {
                return mediaService.getTimestamp();
            } catch (Throwable e) {
                Logger3.error(TAG, "getCacheCapacity() exception occurred!", e);
            }
        } else {
            Logger3.error(TAG, "getCacheCapacity() when service not initialized!");
        }

        return 0;
    }

    /**
     * This method skips postConnectCheck, so reading the proxy never schedules a bind. It returns
     * null when the service is unset or the call fails.
     */
    public ProxyConfig getProxy3() {
        ProxyConfig result = null;
        if (mediaService != null) {
            try {
                result = mediaService.getProxyConfig();
            } catch (Throwable e) {
                Logger3.error(TAG, "getProxy() exception occurred!", e);
            }
        } else {
            Logger3.error(TAG, "getProxy() when service not initialized!");
        }

        return result;
    }

    /**
     * True only when the remote setProxyConfig call returned without throwing; an unset service
     * also gives false.
     */
    public boolean setProxyConfig2(ProxyConfig proxyConfig) {
        boolean result = false;
        postConnectCheck();
        if (mediaService != null) {
            try {
                mediaService.setProxyConfig(proxyConfig);
                result = true;
            } catch (Throwable e) {
                Logger3.error(TAG, "setProxyConfig() exception occurred!", e);
            }
        } else {
            Logger3.error(TAG, "setProxyConfig() when service not initialized!");
        }

        return result;
    }

    /**
     * A null key, an unset service and a failed call all return 0, the same value as a real size
     * of 0.
     */
    public long getDownloadFileTotalSize2(String key) {
        long result = 0;
        postConnectCheck();
        if (key != null) {
            if (mediaService != null) {
                try {
                    result = mediaService.getLongValue(key);
                } catch (Throwable e) {
                    Logger3.error(TAG, "getDownloadFileTotalSize() exception occurred!", e);
                }
            } else {
                Logger3.error(TAG, "getDownloadFileTotalSize() when service not initialized!");
            }
        }

        return result;
    }

    /**
     * Same fallbacks as getDownloadFileTotalSize2, with 0.0f as the default.
     */
    public float getDownloadProgress2(String key) {
        float result = 0.0f;
        postConnectCheck();
        if (key != null) {
            if (mediaService != null) {
                try {
                    result = mediaService.getFloatValue(key);
                } catch (Throwable e) {
                    Logger3.error(TAG, "getDownloadProgress() exception occurred!", e);
                }
            } else {
                Logger3.error(TAG, "getDownloadProgress() when service not initialized!");
            }
        }

        return result;
    }

    /**
     * Passes scene, host, valid period and the candidate list to pickIpSpeed and returns its
     * choice; null when the service is unset or the call throws.
     */
    public IpSpeedStruct getBestIP2(int scene, String host, int validPeriod, List<IpSpeedStruct> ips) {
        postConnectCheck();
        if (mediaService != null) {
            try {
                return mediaService.pickIpSpeed(scene, host, validPeriod, ips);
            } catch (Throwable e) {
                Logger3.error(TAG, "getBestIP() exception occurred!", e);
            }
        } else {
            Logger3.error(TAG, "getBestIP() when service not initialized!");
        }

        return null;
    }

    /**
     * On failure the input url comes back unchanged, so the fallback is the caller's own URL
     * rather than null.
     */
    public String transferToIPDCUrl2(IpSpeedStruct ip, String url) {
        postConnectCheck();
        if (mediaService != null) {
            try {
                return mediaService.describeIpSpeed(ip, url);
            } catch (Throwable e) {
                Logger3.error(TAG, "transferToIPDCUrl() exception occurred!", e);
            }
        } else {
            Logger3.error(TAG, "transferToIPDCUrl() when service not initialized!");
        }

        return url;
    }

    /**
     * Forwards a failure report to reportIpSpeed; with no service the report is logged and
     * dropped, not queued.
     */
    public void downloadFailScore2(int scene, int netErr, String key, IpSpeedStruct ip, boolean steal) {
        postConnectCheck();
        if (mediaService != null) {
            try {
                mediaService.reportIpSpeed(scene, netErr, key, ip, steal);
            } catch (Throwable e) {
                Logger3.error(TAG, "downloadFailScore() exception occurred!", e);
            }
        } else {
            Logger3.error(TAG, "downloadFailScore() when service not initialized!");
        }
    }

    /**
     * Stores contentType under key through setValue; failures are only logged.
     */
    public void markContentTypeError2(String key, String contentType) {
        postConnectCheck();
        if (mediaService != null) {
            try {
                mediaService.setValue(key, contentType);
            } catch (Throwable e) {
                Logger3.error(TAG, "markContentTypeError() exception occurred!", e);
            }
        } else {
            Logger3.error(TAG, "markContentTypeError() when service not initialized!");
        }
    }

    /**
     * Null listeners are ignored here, and the notify methods also skip null entries.
     */
    public void addDownloadListener(DownloadListener2 listener) {
        if (listener != null) {
            listeners.add(listener, true);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Passes key and urls to removeValue; errors are logged and swallowed.
     */
    public void deprecateUrl2(String key, String urls) {
        postConnectCheck();
        if (mediaService != null) {
            try {
                mediaService.removeValue(key, urls);
            } catch (Throwable e) {
                Logger3.error(TAG, "deprecateUrl() exception occurred!", e);
            }
        } else {
            Logger3.error(TAG, "deprecateUrl() when service not initialized!");
        }
    }

    /**
     * Returns hasKey from the service; false also when the service is unset or the call throws.
     */
    public boolean canRetryPlay2(String key) {
        postConnectCheck();
        if (mediaService != null) {
            try {
                return mediaService.hasKey(key);
            } catch (Throwable e) {
                Logger3.error(TAG, "canRetryPlay() exception occurred!", e);
            }
        } else {
            Logger3.error(TAG, "canRetryPlay() when service not initialized!");
        }

        return false;
    }

    /**
     * Answers the calls the service makes back into this process from the app's key, config,
     * account and network singletons, and turns its intents into listener calls or broadcasts.
     */
    class MediaCallbackStub extends IMediaServiceClient.Stub {
        private MediaCallbackStub() {
        }

        @Override
        public String getChannel() {
            return RadioKeyManager.getInstance().getVkey();
        }

        @Override
        public String getAppId() {
            return RadioKeyManager.getInstance().getUid();
        }

        /**
         * Each config getter delegates to the config manager and passes on the caller's default
         * value.
         */
        @Override
        public String getConfigString(String key, String subKey, String defaultValue) {
            return AppContext.getInstance().getConfigManager().getString(key, subKey, defaultValue);
        }

        @Override
        public long getConfigLong(String key, String subKey, long value) {
            return AppContext.getInstance().getConfigManager().getLong(key, subKey, value);
        }

        @Override
        public int getConfigInt(String key, String subKey, int value) throws RemoteException {
            return AppContext.getInstance().getConfigManager().getInt(key, subKey, value);
        }

        @Override
        public boolean isLogin() throws RemoteException {
            return !NetworkStatistics.getInstance().isWeakNetwork();    // 判断网络质量
        }

        @Override
        public long getServerTime() throws RemoteException {
            return TimeCheckManager.getInstance().getServerTimeMillis();
        }

        /**
         * Maps the numeric operator code to an Operator value: 3, 5 and 8 select the constants in
         * the switch, while other numbers, null and non-numeric codes return Unknown.
         */
        @Override
        public byte getCurrentApn() throws RemoteException {
            String operator = OperatorUtils.getOperatorCode();
            byte result = Operator.Unknown.operatorCode();
            if (operator != null) {
                try {
                    // parseInt accepts leading zeros, so a code of "08" selects case 8.
                    switch (Integer.parseInt(operator)) {
                        case 3: {
                            result = Operator.CMCT.operatorCode();
                            break;
                        }
                        case 5: {
                            result = Operator.Unicom.operatorCode();
                            break;
                        }
                        case 8: {
                            result = Operator.CMCC.operatorCode();
                            break;
                        }
                    }
                } catch (NumberFormatException e) {
                    Logger3.error(TAG, "getCurrentApn, " + e.toString());
                }
            }

            return result;
        }

        @Override
        public String getServerCheck() {
            return RadioKeyManager.getInstance().getServerCheck();
        }

        @Override
        public String getGuid() {
            return RadioContext.getInstance().getAccountContext().getUid();
        }

        @Override
        public RadioKeyData getRadioKeyData() throws RemoteException {
            return RadioKeyManager.getInstance().getCachedKey();
        }

        @Override
        public void showTips(boolean isShow, String tips) throws RemoteException {
            Logger3.info(TAG, tips);
        }

        /**
         * Opens the global dialog built from the message and texts; if no activity can handle it,
         * the exception is dropped silently.
         */
        @Override
        public void reportEvent(int MsgWhat, String title, String content) throws RemoteException {
            Intent intent = RadioIntents.getGlobalDialogIntent(MsgWhat, title, content);
            try {
                RadioContext.getInstance().getContext().getApplicationContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        }

        @Override
        public void setMode(int type) throws RemoteException {
            GlobalDialogHelper.sendCancelDialogBroadcast(type);
        }

        @Override
        public boolean isWeakNetwork() throws RemoteException {
            return PlayerManager2.getInstance().isNetSwitchBlocked();
        }

        /**
         * Dispatches by action: download results and progress go to the local listeners, IPDC
         * result changes are rebroadcast exactly as received, and other actions are ignored.
         */
        @Override
        public void onEvent(Intent intent) throws RemoteException {
            if (intent == null) {
                return;
            }

            switch (intent.getAction()) {
                case "MediaService_ACTION_DOWNLOAD_RESULT":
                    String url = intent.getStringExtra("MediaService_EXTRA_URL");
                    boolean succeed = intent.getBooleanExtra("MediaService_EXTRA_IS_SUCCEED", false);
                    String filePath = intent.getStringExtra("MediaService_EXTRA_IS_FILE_PATH");
                    notifyDownloadResult(url, succeed, filePath);
                    break;
                case "MediaService_ACTION_DOWNLOAD_PROGRESS":
                    url = intent.getStringExtra("MediaService_EXTRA_URL");
                    long totalSize = intent.getLongExtra("MediaService_EXTRA_TOTAL_SIZE", 0);
                    // Missing extras default to 0 for both size and progress.
                    float percent = intent.getFloatExtra("MediaService_EXTRA_CURR_PROGRESS", 0l);
                    notifyDownloadProgress(url, totalSize, percent);
                    break;
                case "MediaService_ACTION_IPDC_RESULT_CHANGE":
                    RadioContext.getInstance().getBroadcastManager().sendBroadcast(intent);
                    break;
            }
        }
    }

    /**
     * Logs every result, then drops it if url is null. Each listener runs in its own try, so one
     * that throws does not stop the rest; the outer try guards the iteration itself.
     */
    private void notifyDownloadResult(String url, boolean succeed, String filePath) {
        LegacyLogger.info(TAG, "notifyDownloadResult:" + url + " succeed:"
                + succeed + " path:" + filePath);
        if (url == null) {
            return;
        }

        try {
            for (DownloadListener2 listener : listeners) {
                if (listener != null) {
                    try {
                        listener.onDownloadResult(url, succeed, filePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same delivery rules as notifyDownloadResult, without the log line.
     */
    private void notifyDownloadProgress(String url, long totalSize, float percent) {
        if (url == null) {
            return;
        }

        try {
            for (DownloadListener2 listener : listeners) {
                if (listener != null) {
                    try {
                        listener.onDownloadProgress(url, totalSize, percent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues a bind on the main thread when the state is IDLE and does nothing while binding or
     * connected. The bind runs later, so the calling method still sees mediaService as null on
     * this call.
     */
    private void postConnectCheck() {
        if (connectionState.isBinding() || connectionState.isConnected()) {
            return;
        }

        // Any queued retry is removed before posting, so a burst of calls while IDLE does not
        // stack up retries.
        MainThreadUtils.removeFromMain(retryBindRunnable);
        // The increment offsets the decrement in bindMediaService: from 3 this makes 4, and the
        // bind brings it back to 3, so a bind started by this check costs nothing from the budget.
        ++retryTolerance;
        MainThreadUtils.postToMain(retryBindRunnable);
    }
}
