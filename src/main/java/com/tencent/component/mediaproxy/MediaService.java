/*
 * Runs as a bound Android service that resolves playable paths for media URLs and relays questions
 * to client processes. Binding returns a stub built around this service, and cache, proxy,
 * download and IP-speed work is delegated to process-wide singletons. Download progress arrives as
 * local broadcasts, is keyed by the URL without its query string, and is kept in a small LRU cache
 * for later lookups. Values that only a client process holds, such as keys, configuration, time
 * and network type, are fetched from the registered remote callbacks between paired begin and
 * finish broadcast calls. A default is returned when no callback is registered or a remote call
 * fails.
 */
package com.tencent.component.mediaproxy;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.LruCache;

import com.tencent.component.media.MediaPlayerManager;
import com.tencent.component.mediaproxy.cache.MediaCache;
import com.tencent.component.utils.LogUtil;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;
import com.tencent.radio.ipdc.IpSpeedManager;
import com.tencent.radio.ipdc.IpSpeedStruct;
import com.tencent.radio.keytransfer.RadioKeyData;

import java.io.File;
import java.util.List;

import org.apache.http.HttpHost;

public class MediaService extends Service {
    private ProxyManager proxyManager;
    /**
     * Remote callbacks from client processes. Every beginBroadcast below is matched by
     * finishBroadcast, even when the count is zero. Only one broadcast may be open at a time, so
     * every method that walks this list is synchronized on the service.
     */
    final RemoteCallbackList<MediaCallback> callbacks = new RemoteCallbackList<MediaCallback>();//跨进程
    /**
     * Holds progress for at most three URLs. Each get or put marks an entry as most recently used,
     * and a fourth URL evicts the least recently used one.
     */
    private final LruCache<String, ProgressInfo> progressCache = new LruCache<String, ProgressInfo>(3);
    private BroadcastReceiver progressReceiver = new ProgressReceiver(this);
    /**
     * The stub is handed this service so that incoming binder calls can reach the public methods
     * below.
     */
    private final IMediaService.Stub binder = new MediaServiceBinder(this);

    public MediaService() {
        Class<NotDoVerifyClasses> noVerify = NotDoVerifyClasses.class;
    }

    // 供下载进度广播接收器调用
    static void onDownloadProgress(MediaService service, Intent intent) {
        // Static entry point that forwards a download broadcast to the given service instance.
        service.updateDownloadProgress(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Order matters: proxyManager stays null until initServices runs, so isProxyReady reports
        // false until onCreate has finished.
        ProxyKeyProvider.getInstance().attach(this);

        MediaDownloader.getInstance().init();

        // Progress broadcasts received from here on fill progressCache.
        registerDownloadReceiver();

        initServices();

        LogUtil.i("MediaService", "MediaService onCreate() ...");
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProxyKeyProvider.getInstance().detach(this);

        unregisterDownloadReceiver();

        // kill unregisters every remote callback and stops new registrations, so the relay methods
        // fall back to their defaults afterwards.
        callbacks.kill();

        LogUtil.i("MediaService", "MediaService onDestroy() ...");
    }

    public void reset() throws RemoteException {
        ServiceHelper.reset();
    }

    public void release() throws RemoteException {
    }

    public Bundle getCurrentStateBundle() {
        Bundle bundle = new Bundle();
        // The caller reads the result back under the same key that getCacheFileBundle uses.
        bundle.putSerializable("MediaService_EXTRA_RETURN_PARAM", StateManager.getInstance().getCurrentState());
        return bundle;
    }

    public Bundle getCacheFileBundle(String url) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("MediaService_EXTRA_RETURN_PARAM", MediaCache.getInstance().getCacheFile(url));
        return bundle;
    }

    public void clearCache() {
        MediaCache.getInstance().clear();
    }

    public long getCacheSize() {
        return MediaCache.getInstance().getTotalSize();
    }

    public long getFileSize(String url) {
        return MediaDownloader.getInstance().getFileSize(url);
    }

    public long getFileLength(String url) {
        return MediaDownloader.getInstance().getFileLength(url);
    }

    public void clearProxyHost() {
        // Passing null removes any proxy host set earlier by setProxy.
        HostManager.getInstance().setProxyHost((HttpHost) null);
    }

    public void setProxy(String host, int port) {
        HttpHost proxyHost = new HttpHost(host, port);
        HostManager.getInstance().setProxyHost(proxyHost);
    }

    public void reportIp(String host) {
        IpSpeedManager.getInstance().reportIp(host);
    }

    /**
     * Ready only when the proxy manager exists and reports ready and the media player manager is
     * initialised. If either check fails, resolveLocalPath leaves URLs untouched.
     */
    public boolean isProxyReady() {
        boolean isProxyReady = false;
        if ((proxyManager != null) && (proxyManager.isReady())) {
            isProxyReady = true;
        }

        boolean isMediaInited = MediaPlayerManager.getInstance().isInited();

        return isProxyReady && isMediaInited;
    }

    /**
     * If the proxy is not ready, originUrl comes back unchanged, even when it is null or empty.
     * Otherwise an empty URL gives null, and a URL starting with "/" is treated as already local.
     * Next come the cache file for originUrl, then the cache file of the first non-empty backup
     * URL that has one, and finally a proxy URL from proxyManager. For example, with no cache for
     * originUrl but a cached second backup, that backup's absolute path is returned.
     */
    public String resolveLocalPath(String originUrl, String[] backupUrls) {
        String localPath = originUrl;

        if (isProxyReady()) {
            if (TextUtils.isEmpty(originUrl)) {
                localPath = null;
            } else if (originUrl.startsWith("/")) {
                localPath = originUrl;
            } else {
                File file = MediaCache.getInstance().getCacheFile(originUrl);
                if (file != null) {
                    localPath = file.getAbsolutePath();
                } else {
                    // The first cached backup wins at once, and the proxy is never consulted for
                    // it.
                    if (backupUrls != null && backupUrls.length > 0) {
                        for (String backupUrl : backupUrls) {
                            if (!TextUtils.isEmpty(backupUrl)) {
                                File cacheFile = MediaCache.getInstance().getCacheFile(backupUrl);
                                if (cacheFile != null) {
                                    return cacheFile.getAbsolutePath();
                                }
                            }
                        }
                    }
                    localPath = proxyManager.getProxyUrl(originUrl);
                }
            }
        }
        return localPath;
    }

    public long getCachedTotalSize(String url) {
        url = stripQuery(url);
        if (!TextUtils.isEmpty(url)) {
            ProgressInfo info = progressCache.get(url);
            if (info != null) {
                return info.totalSize;
            }
        }

        return 0;
    }

    /**
     * Same lookup as getCachedTotalSize. Returns 0 when nothing has been recorded for the URL.
     */
    public float getCachedProgress(String url) {
        url = stripQuery(url);
        if (!TextUtils.isEmpty(url)) {
            ProgressInfo info = progressCache.get(url);
            if (info != null) {
                return info.progress;
            }
        }

        return 0;
    }

    /**
     * Asks each callback in turn and stops at the first non-null answer. A RemoteException also
     * ends the walk, so later callbacks are not tried and null may be returned.
     */
    public synchronized String getServerCheck2() {
        String serverCheck = null;

        final int N = callbacks.beginBroadcast();
        for (int i = 0; i < N; i++) {
            MediaCallback callback = callbacks.getBroadcastItem(i);
            try {
                serverCheck = callback.getServerCheck();
            } catch (RemoteException e) {
                LogUtil.w("MediaService", "getServerCheck() failed ", e);
                break;
            }

            if (serverCheck != null) {
                break;
            }
        }
        callbacks.finishBroadcast();

        return serverCheck;
    }

    /**
     * Only the first registered callback is asked. An empty string is returned when there is none
     * or the call fails.
     */
    public synchronized String getVkey2() {
        String vkey = "";

        if (callbacks.beginBroadcast() > 0) {
            try {
                vkey = callbacks.getBroadcastItem(0).getVkey();
            } catch (RemoteException e) {
                LogUtil.w("MediaService", "getVkey() failed ", e);
            }
        }
        callbacks.finishBroadcast();

        return vkey;
    }

    public synchronized String getGuid2() {
        String guid = "";

        if (callbacks.beginBroadcast() > 0) {
            try {
                guid = callbacks.getBroadcastItem(0).getGuid();
            } catch (RemoteException e) {
                LogUtil.w("MediaService", "getGuid() failed ", e);
            }
        }
        callbacks.finishBroadcast();

        return guid;
    }

    /**
     * The default is both passed to the client and returned locally when no callback exists or the
     * remote call throws.
     */
    public synchronized String getConfigString2(String major, String minor, String defaultValue) {
        String value = defaultValue;

        int N = callbacks.beginBroadcast();
        try {
            if (N > 0) {
                value = callbacks.getBroadcastItem(0).getConfig(major, minor, defaultValue);
            } else {
                LogUtil.e("MediaService", "getConfigString() failed, main process not exist");
            }
        } catch (RemoteException e) {
            LogUtil.w("MediaService", "getConfigString() failed ", e);
        }
        callbacks.finishBroadcast();

        return value;
    }

    /**
     * Same relay as getConfigString2 for long values, using the first callback only.
     */
    public synchronized long getConfigLong2(String major, String minor, long defaultValue) {
        long value = defaultValue;

        int N = callbacks.beginBroadcast();
        try {
            if (N > 0) {
                value = callbacks.getBroadcastItem(0).getConfig(major, minor, defaultValue);
            } else {
                LogUtil.e("MediaService", "getConfigLong() failed, main process not exist");
            }
        } catch (RemoteException e) {
            LogUtil.w("MediaService", "getConfigLong() failed ", e);
        }
        callbacks.finishBroadcast();

        return value;
    }

    /**
     * Same relay as getConfigString2 for int values.
     */
    public synchronized int getConfigInt2(String major, String minor, int defaultValue) {
        int value = defaultValue;

        int N = callbacks.beginBroadcast();
        try {
            if (N > 0) {
                value = callbacks.getBroadcastItem(0).getConfig(major, minor, defaultValue);
            } else {
                LogUtil.e("MediaService", "getConfigInt() failed, main process not exist");
            }
        } catch (RemoteException e) {
            LogUtil.w("MediaService", "getConfigInt() failed ", e);
        }
        callbacks.finishBroadcast();

        return value;
    }

    public IpSpeedStruct queryIpSpeed(int ipType, String host, int defPort, List<IpSpeedStruct> defIpList) {
        // The selector is chosen by ipType, and the caller's default port and IP list are passed
        // along to it.
        return IpSpeedManager.getInstance().forType(ipType).selectIp(host, defPort, defIpList);
    }

    public void reportIpSpeed(int ipType, int speed, String currentHost, IpSpeedStruct currentStructIp, boolean isSuccessed) throws RemoteException {
        IpSpeedManager.getInstance().forType(ipType).reportSpeed(speed, currentHost, currentStructIp, isSuccessed);
    }

    public void reportIpSpeedResult(String originHost, String appendedLog) {
        IpSpeedManager.getInstance().forHost(originHost).appendLog(appendedLog);
    }

    /**
     * 是否是弱网环境
     */
    public synchronized boolean isWeakNetwork2() {
        // Reports false when no callback is registered or the call fails.
        boolean isWeak = false;

        if (callbacks.beginBroadcast() > 0) {
            try {
                isWeak = callbacks.getBroadcastItem(0).isWeakNetwork();
            } catch (RemoteException e) {
                LogUtil.w("MediaService", "isWeakNetwork() failed ", e);
            }
        }
        callbacks.finishBroadcast();

        return isWeak;
    }

    /**
     * 获取主进程提供的当前时间，失败时使用本地时间
     */
    public synchronized long getServerTime() {
        // The local clock is the fallback, kept when no callback exists or the remote call throws.
        long currTime = System.currentTimeMillis();
        int N = callbacks.beginBroadcast();

        try {
            if (N > 0) {
                currTime = callbacks.getBroadcastItem(0).currentTimeMillis();
            } else {
                LogUtil.e("MediaService", "currentTimeMillis() failed, main process not exist");
            }
        } catch (RemoteException e) {
            LogUtil.w("MediaService", "currentTimeMillis() failed ", e);
        }
        callbacks.finishBroadcast();

        return currTime;
    }

    /**
     * 获取当前网络环境
     */
    public synchronized byte getCurrentApnType() throws RemoteException {
        // Zero is returned when no client answers, so callers cannot tell a failure from a real
        // zero value.
        byte apn = 0;
        int N = callbacks.beginBroadcast();
        try {
            if (N > 0) {
                apn = callbacks.getBroadcastItem(0).getCurrentApn();
            } else {
                LogUtil.e("MediaService", "getCurrentApn() failed, main process not exist");
            }
        } catch (RemoteException e) {
            LogUtil.w("MediaService", "getCurrentApn() failed ", e);
        }
        callbacks.finishBroadcast();
        return apn;
    }

    public synchronized RadioKeyData getKeyData() throws RemoteException {
        // Null when no callback is registered or the remote call fails.
        RadioKeyData data = null;
        int N = callbacks.beginBroadcast();
        try {
            if (N > 0) {
                data = callbacks.getBroadcastItem(0).getKeyData();
            } else {
                LogUtil.e("MediaService", "getCurrentApn() failed, main process not exist");
            }
        } catch (RemoteException e) {
            LogUtil.w("MediaService", "getCurrentApn() failed ", e);
        }
        callbacks.finishBroadcast();
        return data;
    }

    private void initServices() {
        // Configuration is set up before the proxy manager reference is taken.
        ConfigManager.getInstance().init();//预初始化配置
        proxyManager = ProxyManager.getInstance();
    }

    /**
     * Every callback is asked, and each answer overwrites the last, so the result is the last
     * callback's value. A callback that throws keeps the previous value, and with no callbacks the
     * result is null.
     */
    final synchronized String getUid2() {
        String uid = null;
        final int N = callbacks.beginBroadcast();
        for (int i = 0; i < N; i++) {
            MediaCallback callback = callbacks.getBroadcastItem(i);
            try {
                uid = callback.getUid();
            } catch (RemoteException e) {
                LogUtil.e("MediaService", "getUid() failed");
            }
        }
        callbacks.finishBroadcast();

        return uid;
    }

    /**
     * Delivers the intent to every registered callback. A failure from one callback is logged and
     * the rest are still called.
     */
    public synchronized void dispatchCallback(Intent intent) {
        final int N = callbacks.beginBroadcast();
        for (int i = 0; i < N; i++) {
            MediaCallback callback = callbacks.getBroadcastItem(i);
            try {
                callback.onCallback(intent);
            } catch (RemoteException e) {
                if (intent != null) {
                    LogUtil.e("MediaService", "doCallback() failed *** action = " + intent.getAction());
                }
            }
        }
        callbacks.finishBroadcast();
    }

    private void registerDownloadReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Both the progress and the result actions go to the same receiver.
        intentFilter.addAction("MediaService_ACTION_DOWNLOAD_PROGRESS");
        intentFilter.addAction("MediaService_ACTION_DOWNLOAD_RESULT");
        LocalBroadcastManager.getInstance(this).registerReceiver(progressReceiver, intentFilter);
    }

    private void unregisterDownloadReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(progressReceiver);
    }

    private void updateDownloadProgress(Intent intent) {
        // A missing URL extra gives null, which the empty check below skips.
        String url = stripQuery(intent.getStringExtra("MediaService_EXTRA_URL"));
        if (!TextUtils.isEmpty(url)) {
            // Missing size or progress extras default to 0 and overwrite any earlier values.
            long totalSize = intent.getLongExtra("MediaService_EXTRA_TOTAL_SIZE", 0);
            float progress = intent.getFloatExtra("MediaService_EXTRA_CURR_PROGRESS", 0);

            ProgressInfo info = progressCache.get(url);
            // An existing entry is updated in place, and the put keeps it at the most recent
            // position in the LRU order.
            if (info == null) {
                info = new ProgressInfo(progress, totalSize, url);
            } else {
                info.progress = progress;
                info.totalSize = totalSize;
            }
            progressCache.put(url, info);
        }
    }

    private String stripQuery(String url) {
        if (!TextUtils.isEmpty(url)) {
            int idx = url.indexOf("?");
            if (idx > 0) {
                url = url.substring(0, idx);
            }
        }

        return url;
    }

    /**
     * Mutable entry in progressCache. Its fields are overwritten on each new broadcast for the
     * same stripped URL.
     */
    private static class ProgressInfo {
        public float progress;
        public long totalSize;
        public String url;

        public ProgressInfo(float progress, long totalSize, String url) {
            this.progress = progress;
            this.totalSize = totalSize;
            this.url = url;
            Class<NotDoVerifyClasses> noVerify = NotDoVerifyClasses.class;
        }
    }
}
