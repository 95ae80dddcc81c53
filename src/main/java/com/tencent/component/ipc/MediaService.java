/*
 * Runs as an Android bound service whose binder lets other processes ask about download progress,
 * cached media files, IP speed choices and configuration, and relays many of these questions to
 * client processes that register a callback. Local broadcasts for download progress and results
 * update an LRU map keyed by the URL without its query, and are also passed on to every registered
 * callback. Each callback query runs inside a synchronized method between beginBroadcast and
 * finishBroadcast. Most of them ask only the first registered client, and return a default or log
 * when no client exists or the remote call fails. IP speed and cache work is handed to singleton
 * managers.
 */
package com.tencent.component.ipc;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.component.ipdc.IpSpeedStruct;
import com.tencent.component.mediasource.cache.HttpCacheController;
import com.tencent.component.report.RadioKeyData;

import zalrenix.IMediaServiceClient;
import zalrenix.IpSpeedService;
import zalrenix.IpdcManager;
import zalrenix.IpdcUtil;
import zalrenix.CacheControlManager;
import zalrenix.MediaServerReporter;
import zalrenix.Logger3;
import zalrenix.RadioRemoteService;
import zalrenix.ServiceAccessHelper;
import zalrenix.UrlParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * The progress receiver is live only between onCreate and onDestroy, so progress queries before
 * onCreate or after onDestroy see only entries already cached.
 */
public class MediaService extends Service {
    /**
     * Holds null until a client calls setProxyConfig through the binder, and the binder's
     * getProxyConfig returns this same reference.
     */
    private ProxyConfig proxyConfig;
    /**
     * RemoteCallbackList tracks clients by their binder and drops those whose process dies. The
     * methods below that read only index 0 treat that client as the main process.
     */
    private final RemoteCallbackList<IMediaServiceClient> callbacks = new RemoteCallbackList<>();
    /**
     * Holds progress for at most three URLs, and the least recently used one is evicted first.
     * After a URL is evicted, getDownloadProgress and getDownloadedSize report 0 for it.
     */
    private final LruCache<String, DownloadProgress> progressCache = new LruCache<>(3);
    private BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter built in registerProgressReceiver admits only the two actions matched
            // here, so the default branch exists only for completeness.
            switch (intent.getAction()) {
                case "MediaService_ACTION_DOWNLOAD_PROGRESS":
                    MediaService.this.onDownloadProgress(intent);
                    // progress events are forwarded to the callbacks as well
                case "MediaService_ACTION_DOWNLOAD_RESULT":
                    MediaService.this.dispatchEvent(intent);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * One binder instance is created per service and is returned to every onBind caller, so all
     * clients share the same callback list and progress cache.
     */
    private final RadioRemoteService.RadioRemoteStub binder = new MediaService.ServiceBinder();

    /**
     * Delivers the intent to every registered client in turn. A RemoteException from one client is
     * logged and does not stop delivery to the others. finishBroadcast in finally is required
     * because RemoteCallbackList allows only one open broadcast at a time, and synchronized keeps
     * two broadcasts from overlapping.
     */
    public synchronized void dispatchEvent(Intent intent) {
        int i = callbacks.beginBroadcast();
        try {
            for (int n = 0; n < i; n++) {
                try {
                    callbacks.getBroadcastItem(n).onEvent(intent);
                } catch (RemoteException e) {
                    // The null check guards only the log message; the intent is still passed to
                    // each client as is.
                    if (intent != null) {
                        Logger3.error("MediaService", new StringBuilder().append("doCallback() failed *** action = ").append(intent.getAction()).toString());
                    }
                }
            }
        } finally {
            callbacks.finishBroadcast();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerProgressReceiver();
        Logger3.info("MediaService", "MediaService onCreate() ...");
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterProgressReceiver();
        // kill unregisters every callback, and later register calls on the list are refused.
        this.callbacks.kill();
        Logger3.info("MediaService", "MediaService onDestroy() ...");
    }

    private void registerProgressReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("MediaService_ACTION_DOWNLOAD_PROGRESS");
        filter.addAction("MediaService_ACTION_DOWNLOAD_RESULT");
        // LocalBroadcastManager delivers only broadcasts sent within this process, so download
        // events must come from code running in the service's process.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.progressReceiver, filter);
    }

    private void unregisterProgressReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.progressReceiver);
    }

    private void onDownloadProgress(Intent intent) {
        String str = intent.getStringExtra("MediaService_EXTRA_URL");
        str = stripQuery(str);
        // A null or empty URL is ignored, so such events only reach dispatchEvent through the
        // fall-through.
        if (!TextUtils.isEmpty(str)) {
            long totalSize = intent.getLongExtra("MediaService_EXTRA_TOTAL_SIZE", 0L);
            float progress = intent.getFloatExtra("MediaService_EXTRA_CURR_PROGRESS", 0.0F);
            // An existing entry is mutated in place, which keeps its original url field. The get
            // also marks the key as recently used.
            DownloadProgress downloadProgress = this.progressCache.get(str);
            if (downloadProgress == null) {
                downloadProgress = new DownloadProgress(progress, totalSize, str);
            } else {
                downloadProgress.progress = progress;
                downloadProgress.totalSize = totalSize;
            }
            // The put is needed for new entries. For existing ones it replaces the value with the
            // same object.
            this.progressCache.put(str, downloadProgress);
        }
    }

    /**
     * Cuts the URL at its first '?'. Because the index must be greater than 0, "?a=1" is returned
     * unchanged while "x?a=1" becomes "x". Null and empty input is returned as given.
     */
    private String stripQuery(String url) {
        if (!TextUtils.isEmpty(url)) {
            int i = url.indexOf("?");
            if (i > 0) {
                url = url.substring(0, i);
            }
        }
        return url;
    }

    /**
     * Reached through the binder's removeValue. It adds the value to the IP speed service chosen
     * by the network name, and does nothing when no service matches.
     */
    public void applyConfig(String network, String value) {
        IpSpeedService service = IpdcManager.getInstance().getManagerByNetwork(network);
        if (service != null) {
            service.addIp(value);
        }
    }

    /**
     * Asks every client for its app id and keeps the last value assigned. A failing client leaves
     * the previous value in place, a later client returning null overwrites an earlier value, and
     * with no clients the result is null.
     */
    private synchronized String getUid2() {
        String uid = null;
        int n = this.callbacks.beginBroadcast();
        try {
            for (int iter = 0; iter < n; iter++) {
                try {
                    uid = this.callbacks.getBroadcastItem(iter).getAppId();
                } catch (RemoteException e) {
                    Logger3.error("MediaService", "getUid() failed");
                }
            }
        } finally {
            callbacks.finishBroadcast();
        }
        return uid;
    }

    /**
     * Empty body; the binder's stop call ends here and has no effect.
     */
    public void ping() throws RemoteException {
    }

    /**
     * Starts from the local clock so the result is never unset. With no client, or when the first
     * client's call fails, System.currentTimeMillis() is returned instead of the remote time.
     */
    public synchronized long getServerTime() {
        long val = System.currentTimeMillis();
        int i = callbacks.beginBroadcast();
        try {

            if (i > 0)
                val = callbacks.getBroadcastItem(0).getServerTime();
            else {
                Logger3.error("MediaService", "currentTimeMillis() failed, main process not exist");
            }
        } catch (RemoteException e) {
            Logger3.error("MediaService", "currentTimeMillis() failed ", e);
            return val;

        } finally {
            callbacks.finishBroadcast();
        }
        return val;
    }

    /**
     * Forwards to reportEvent on the first client only. A RemoteException is caught and logged, so
     * callers never see it despite the throws clause.
     */
    public synchronized void showDialog2(int type, String title, String message) throws RemoteException {
        int i = callbacks.beginBroadcast();
        try {
            if (i > 0)
                callbacks.getBroadcastItem(0).reportEvent(type, title, message);
            else {
                Logger3.error("MediaService", "showDialog() failed, main process not exist");
            }
        } catch (RemoteException e) {
            Logger3.error("MediaService", "showDialog() failed ", e);

        } finally {
            callbacks.finishBroadcast();
        }

    }

    /**
     * Forwards the flag and message to showTips on the first client. With no client it only logs.
     */
    public synchronized void showTips2(boolean show, String message) throws RemoteException {
        int i = callbacks.beginBroadcast();
        try {
            if (i > 0)
                callbacks.getBroadcastItem(0).showTips(show, message);
            else {
                Logger3.error("MediaService", "showTips() failed, main process not exist");
            }
        } catch (RemoteException e) {
            Logger3.error("MediaService", "showTips() failed ", e);

        } finally {
            callbacks.finishBroadcast();
        }

    }

    /**
     * Passes the type to setMode on the first client. Failures are logged, not rethrown.
     */
    public synchronized void removeDialog2(int type) throws RemoteException {
        int i = callbacks.beginBroadcast();
        try {
            if (i > 0)
                callbacks.getBroadcastItem(0).setMode(type);
            else {
                Logger3.error("MediaService", "removeDialog() failed, main process not exist");
            }
        } catch (RemoteException e) {
            Logger3.error("MediaService", "removeDialog() failed ", e);

        } finally {
            callbacks.finishBroadcast();
        }

    }

    /**
     * Returns true only when an IP speed service exists for the URL's parsed type and reports the
     * URL as not available. When no service exists it returns false.
     */
    public boolean isBlocked(String url) {
        int type = IpdcUtil.parseServiceType(url);
        IpSpeedService service = IpdcManager.getInstance().getManager(type);
        if (service != null) {
            return !service.isAvailable(url);
        }
        return false;
    }

    /**
     * Returns "" when no client exists or the call fails. finishBroadcast appears in both branches
     * because every beginBroadcast must be closed, even when it counts zero clients.
     */
    public synchronized String getGuid2() {
        String guid = "";
        if (callbacks.beginBroadcast() > 0) {
            try {
                guid = callbacks.getBroadcastItem(0).getGuid();

            } catch (RemoteException e) {
                Logger3.error("MediaService", "getGuid() failed ", e);
            } finally {
                callbacks.finishBroadcast();
            }
        } else {
            callbacks.finishBroadcast();
        }
        return guid;
    }

    /**
     * Checks URLs in list order and returns a bundle for the first one with a completed cache
     * controller whose file exists on disk. For ["u1","u2"] where only u2's file exists, the
     * bundle holds u2's absolute path and "u2". It returns null when none match, and also when
     * FileNotFoundException ends the search early.
     */
    public Bundle getFirstCachedFileBundle(List<String> key) {
        try {
            for (String url : key) {
                HttpCacheController controller = CacheControlManager.getInstance()
                        .getCompleteController(url, false);
                if (controller != null) {
                    File file = new File(controller.getCachePath());
                    if (file.exists()) {
                        Bundle res = new Bundle();
                        res.putSerializable("MediaService_EXTRA_IS_FILE_PATH", file.getAbsolutePath());
                        res.putSerializable("MediaService_EXTRA_URL", url);
                        return res;
                    }
                }
            }
        } catch (FileNotFoundException e) {
        }
        return null;
    }

    /**
     * Returns the first non-null value in client order. Any non-null value returns at once, so a
     * RemoteException can only occur while the value is still null, and the method then returns
     * null without asking later clients.
     */
    public synchronized String getServerCheck2() {
        int i = callbacks.beginBroadcast();
        String serverCheck = null;
        try {
            for (int j = 0; j < i; j++) {
                try {
                    serverCheck = callbacks.getBroadcastItem(j).getServerCheck();
                } catch (RemoteException e) {
                    Logger3.error("MediaService", "getServerCheck() failed ", e);
                    return serverCheck;
                }
                if (serverCheck != null) {
                    return serverCheck;
                }
            }

        } finally {
            callbacks.finishBroadcast();
        }

        return serverCheck;
    }

    /**
     * Reached from the binder's reset call.
     */
    public void terminate() throws RemoteException {
        ServiceAccessHelper.terminate();
    }

    /**
     * Reached from the binder's getTimestamp call. It reports the total size tracked by the cache
     * manager.
     */
    public long getCacheSize() {
        return CacheControlManager.getInstance().totalSize();
    }

    /**
     * Reached from the binder's flush call. It clears every cache entry the manager holds.
     */
    public void clearCache() {
        CacheControlManager.getInstance().clearAll();
    }

    /**
     * Returns the first client's value as given, even if that value is null. defaultValue is
     * returned only when no client exists or the call fails.
     */
    public synchronized String getConfigString2(String group, String key, String defaultValue) {
        int i = callbacks.beginBroadcast();

        try {
            if (i > 0) {
                String stringV = callbacks.getBroadcastItem(0).getConfigString(group, key, defaultValue);
                return stringV;
            }
            Logger3.error("MediaService", "getConfigString() failed, main process not exist");

        } catch (RemoteException e) {
            Logger3.error("MediaService", "getConfigString() failed ", e);

        } finally {
            callbacks.finishBroadcast();
        }
        return defaultValue;
    }

    /**
     * Same pattern as getConfigString2, for int values.
     */
    public synchronized int getConfigInt2(String group, String key, int defaultValue) {
        int i = callbacks.beginBroadcast();

        try {
            if (i > 0) {
                int intV = callbacks.getBroadcastItem(0).getConfigInt(group, key, defaultValue);
                return intV;
            }
            Logger3.error("MediaService", "getConfigInt() failed, main process not exist");

        } catch (RemoteException e) {
            Logger3.error("MediaService", "getConfigInt() failed ", e);

        } finally {
            callbacks.finishBroadcast();
        }
        return defaultValue;
    }

    /**
     * Same pattern as getConfigString2, for long values.
     */
    public synchronized long getConfigLong2(String group, String key, long defaultValue) {
        int n = this.callbacks.beginBroadcast();

        try {
            if (n > 0) {
                long l = this.callbacks.getBroadcastItem(0).getConfigLong(group, key, defaultValue);
                return l;
            }
            Logger3.error("MediaService", "getConfigLong() failed, main process not exist");

        } catch (RemoteException e) {
            Logger3.error("MediaService", "getConfigLong() failed ", e);

        } finally {
            this.callbacks.finishBroadcast();
        }
        return defaultValue;
    }

    /**
     * The binder's reportIpSpeed passes its arguments here in order. Nothing happens when no
     * service is registered for the key.
     */
    public void updateIpSpeed(int key, int weight, String address, IpSpeedStruct ip, boolean success) throws RemoteException {
        IpSpeedService service = IpdcManager.getInstance().getManager(key);
        if (service != null) {
            service.updateSpeed(weight, address, ip, success);
        }
    }

    /**
     * The field is stored first so getProxyConfig reflects the new value. The manager then gets
     * the config before refreshIpdcResult, so the refresh works with the new proxy settings.
     */
    public void setProxyConfig(ProxyConfig config) {
        this.proxyConfig = config;

        IpdcManager.getInstance().setProxyConfig(config);
        IpdcManager.getInstance().refreshIpdcResult();
    }

    /**
     * Returns the first client's getChannel result, or "" when no client exists or the call fails.
     */
    public synchronized String getVkey2() {
        String vkey2 = "";
        if (callbacks.beginBroadcast() > 0) {
            try {
                vkey2 = callbacks.getBroadcastItem(0).getChannel();

            } catch (RemoteException e) {
                Logger3.error("MediaService", "getVkey() failed ", e);
            } finally {
                callbacks.finishBroadcast();
            }
        } else {
            callbacks.finishBroadcast();
        }
        return vkey2;
    }

    /**
     * Passes the URL and network to the matching service's isSameNetwork. The returned value, if
     * any, is not used.
     */
    public void setNetworkConfig(String url, String network) {
        int type = IpdcUtil.parseServiceType(url);
        IpSpeedService service = IpdcManager.getInstance().getManager(type);
        if (service != null) {
            service.isSameNetwork(url, network);
        }
    }

    /**
     * Picks a parser by the URL's parsed service type and lets it rewrite the URL for the given
     * IP.
     */
    public String resolveUrl(IpSpeedStruct ip, String url) {
        return UrlParser.UrlParserFactory.getParser(IpdcUtil.parseServiceType(url)).rewriteUrl(ip, url);
    }

    /**
     * Returns null when no service exists for the type. Otherwise the service picks from ipList
     * using the address and timeout.
     */
    public IpSpeedStruct getIpSpeed(int type, String address, int timeout, List<IpSpeedStruct> ipList) {
        IpSpeedService service = IpdcManager.getInstance().getManager(type);
        return service == null ? null : service.getBestIp(address, timeout, ipList);
    }

    /**
     * Returns null when no client exists or the remote call fails. Otherwise it returns the first
     * client's key data as given.
     */
    public synchronized RadioKeyData getRadioKeyData() throws RemoteException {
        RadioKeyData key = null;
        int i = callbacks.beginBroadcast();

        try {
            if (i > 0) {
                key = callbacks.getBroadcastItem(0).getRadioKeyData();
                return key;
            }
            Logger3.error("MediaService", "getCurrentApn() failed, main process not exist");
        } catch (RemoteException e) {
            Logger3.error("MediaService", "getCurrentApn() failed ", e);
            return null;

        } finally {
            callbacks.finishBroadcast();
        }

        return key;
    }

    /**
     * The remote int is narrowed to a byte, so values outside -128..127 wrap; for example, 300
     * becomes 44. It returns 0 when no client exists or the call fails.
     */
    public synchronized byte getCurrentApn2() throws RemoteException {
        int apn = 0;
        int i = callbacks.beginBroadcast();
        try {
            if (i > 0)
                apn = callbacks.getBroadcastItem(0).getCurrentApn();
            else {
                Logger3.error("MediaService", "getCurrentApn() failed, main process not exist");
            }
            return (byte) apn;

        } catch (RemoteException e) {
            Logger3.error("MediaService", "getCurrentApn() failed ", e);

        } finally {
            callbacks.finishBroadcast();
        }
        return (byte) apn;
    }

    /**
     * Returns false when no client exists or the call fails.
     */
    public synchronized boolean isWeakNetwork2() {
        boolean value = false;
        if (callbacks.beginBroadcast() > 0) {
            try {
                value = callbacks.getBroadcastItem(0).isWeakNetwork();

            } catch (RemoteException e) {
                Logger3.error("MediaService", "isWeakNetwork() failed ", e);
            } finally {
                callbacks.finishBroadcast();
            }
        } else {
            callbacks.finishBroadcast();
        }
        return value;
    }

    /**
     * Returns the first client's isLogin result. It returns false when no client exists or the
     * call fails.
     */
    public synchronized boolean canPlayInMobileNetwork2() throws RemoteException {
        int i = callbacks.beginBroadcast();
        boolean isPlay = false;
        try {
            if (i > 0) {
                isPlay = callbacks.getBroadcastItem(0).isLogin();
                return isPlay;
            }
            Logger3.error("MediaService", "canPlayInMobileNetwork() failed, main process not exist");
        } catch (RemoteException e) {
            Logger3.error("MediaService", "canPlayInMobileNetwork() failed ", e);
            return false;

        } finally {
            callbacks.finishBroadcast();
        }
        return false;
    }

    /**
     * Uses the same query-stripped key as onDownloadProgress, so "a?x=1" and "a?x=2" read the same
     * entry. Unknown, evicted and empty keys give 0.
     */
    public float getDownloadProgress(String path) {
        String key = stripQuery(path);
        if (!TextUtils.isEmpty(key)) {
            DownloadProgress downloadProgress = progressCache.get(key);
            if (downloadProgress != null)
                return downloadProgress.progress;
        }
        return 0;
    }

    /**
     * Returns the totalSize extra last recorded for the key, or 0 when no entry exists.
     */
    public long getDownloadedSize(String path) {
        DownloadProgress downloadProgress;
        String key = stripQuery(path);
        long msg = 0L;
        if (!TextUtils.isEmpty(key)) {
            downloadProgress = progressCache.get(key);
            if (downloadProgress != null)
                msg = downloadProgress.totalSize;
        }

        return msg;
    }

    /**
     * Returns the absolute path only when a completed cache controller exists and its file is on
     * disk. Otherwise, including on FileNotFoundException, it returns null.
     */
    public String getCachedFilePath2(String path) {
        try {
            HttpCacheController controller = CacheControlManager.getInstance().getCompleteController(path, false);
            if (controller != null) {
                File file = new File(controller.getCachePath());
                if (file.exists()) {
                    return file.getAbsolutePath();
                }
            }
        } catch (FileNotFoundException e) {
            return null;
        }
        return null;
    }

    /**
     * Wraps the reporter's current report entity in a bundle under a single key.
     */
    public Bundle getReturnBundle() {
        Bundle result = new Bundle();
        result.putSerializable("MediaService_EXTRA_RETURN_PARAM", MediaServerReporter.getInstance().getReportEntity());
        return result;
    }

    /**
     * Each override delegates to one method of the outer service, and the stub method names often
     * differ from the methods they call. The mapping is given only by the bodies below.
     */
    class ServiceBinder extends RadioRemoteService.RadioRemoteStub {
        private ServiceBinder() {
        }

        @Override
        public ProxyConfig getProxyConfig() throws RemoteException {
            return MediaService.this.proxyConfig;
        }

        @Override
        public void setProxyConfig(ProxyConfig config) throws RemoteException {
            MediaService.this.setProxyConfig(config);
        }

        @Override
        public void removeValue(String source, String value) throws RemoteException {
            MediaService.this.applyConfig(source, value);

        }

        @Override
        public void reset() throws RemoteException {
            MediaService.this.terminate();
        }

        @Override
        public void stop() throws RemoteException {
            MediaService.this.ping();
        }

        @Override
        public Bundle getBundle() throws RemoteException {
            return MediaService.this.getReturnBundle();
        }

        @Override
        public void setFlag(boolean show, String message) throws RemoteException {
            MediaService.this.showTips2(show, message);
        }

        @Override
        public void notifyEvent(int event, String title, String message) throws RemoteException {
            MediaService.this.showDialog2(event, title, message);
        }

        @Override
        public void setState(int event) throws RemoteException {
            MediaService.this.removeDialog2(event);
        }

        @Override
        public boolean hasKey(String path) throws RemoteException {
            return MediaService.this.isBlocked(path);
        }

        @Override
        public long getUptime() throws RemoteException {
            return MediaService.this.getServerTime();
        }

        @Override
        public void setValue(String source, String value) throws RemoteException {
            MediaService.this.setNetworkConfig(source, value);
        }

        @Override
        public IpSpeedStruct pickIpSpeed(int type, String address, int timeout,
                                         List<IpSpeedStruct> ipList) throws RemoteException {
            return MediaService.this.getIpSpeed(type, address, timeout, ipList);
        }

        @Override
        public void registerCallback(IMediaServiceClient client) throws RemoteException {
            // Null clients are ignored. RemoteCallbackList itself refuses a binder already
            // registered or a list that has been killed.
            if (client != null) {
                MediaService.this.callbacks.register(client);
            }
        }

        @Override
        public void unregisterCallback(IMediaServiceClient client) throws RemoteException {
            // Null is ignored; unregistering a client that was never registered has no effect on
            // the list.
            if (client != null) {
                MediaService.this.callbacks.unregister(client);
            }
        }

        @Override
        public String getUserId() throws RemoteException {
            return MediaService.this.getGuid2();
        }

        @Override
        public String lookupString(String url) throws RemoteException {
            return MediaService.this.getCachedFilePath2(url);
        }

        @Override
        public Bundle fetchBundle(List<String> key) throws RemoteException {
            return MediaService.this.getFirstCachedFileBundle(key);
        }

        @Override
        public void flush() throws RemoteException {
            MediaService.this.clearCache();
        }

        @Override
        public long getTimestamp() throws RemoteException {
            return MediaService.this.getCacheSize();
        }

        @Override
        public long getLongValue(String path) throws RemoteException {
            return MediaService.this.getDownloadedSize(path);
        }

        @Override
        public float getFloatValue(String path) throws RemoteException {
            return MediaService.this.getDownloadProgress(path);
        }

        @Override
        public String getChannel() throws RemoteException {
            return MediaService.this.getServerCheck2();
        }

        @Override
        public String resolveString(String namespace, String key, String defaultValue)
                throws RemoteException {
            return MediaService.this.getConfigString2(namespace, key, defaultValue);
        }

        @Override
        public int queryInt(String namespace, String key, int defaultValue) throws RemoteException {
            return MediaService.this.getConfigInt2(namespace, key, defaultValue);
        }

        @Override
        public long queryLong(String namespace, String key, long defaultValue)
                throws RemoteException {
            return MediaService.this.getConfigLong2(namespace, key, defaultValue);
        }

        @Override
        public void reportIpSpeed(int version, int key, String ip, IpSpeedStruct ipSpeed,
                                  boolean isBad) throws RemoteException {
            // Arguments pass through in the same order, so version becomes the manager key and key
            // becomes the weight in updateIpSpeed.
            MediaService.this.updateIpSpeed(version, key, ip, ipSpeed, isBad);
        }

        @Override
        public boolean isConnected() throws RemoteException {
            return MediaService.this.canPlayInMobileNetwork2();
        }

        @Override
        public String getToken() throws RemoteException {
            return MediaService.this.getVkey2();
        }

        @Override
        public boolean isEnabled() throws RemoteException {
            return MediaService.this.isWeakNetwork2();
        }

        @Override
        public byte getStatus() throws RemoteException {
            return MediaService.this.getCurrentApn2();
        }

        @Override
        public RadioKeyData getRadioKey() throws RemoteException {
            return MediaService.this.getRadioKeyData();
        }

        @Override
        public String describeIpSpeed(IpSpeedStruct ip, String url) throws RemoteException {
            return MediaService.this.resolveUrl(ip, url);
        }

        @Override
        public void handleIntent(Intent action) throws RemoteException {
            // Lets a remote caller push an intent to every registered client through the same path
            // as local download events.
            MediaService.this.dispatchEvent(action);
        }

        @Override
        public String getDescription() throws RemoteException {
            return MediaService.this.getUid2();
        }

        @Override
        public void release() throws RemoteException {
            // Sends the config update action as a local broadcast, so only receivers in this
            // service's process get it.
            LocalBroadcastManager.getInstance(MediaService.this)
                    .sendBroadcast(new Intent("com.tencent.app.constant.AppBroadcastEvent.Config_action_update_config"));
        }
    }

    /**
     * Mutable progress record stored in progressCache. Lookups go by the map key, and url keeps
     * the key used when the entry was first created.
     */
    static class DownloadProgress {
        /**
         * Taken as given from the progress extra; the code does not check its range.
         */
        public float progress;
        /**
         * Holds the total size extra from the latest event and is reported by getDownloadedSize.
         */
        public long totalSize;
        public String url;

        public DownloadProgress(float progress, long totalSize, String url) {
            this.progress = progress;
            this.totalSize = totalSize;
            this.url = url;
        }
    }
}
