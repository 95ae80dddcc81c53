/*
 * Downloads splash-screen images and videos into file caches and maps each splash entry to its
 * local file path. The cache key is the hash code of the video or image URL, chosen by
 * splashScreensType (1 uses videoUrl, 0 uses imageUrl), and getCachedFilePath resolves that key in
 * the video or image cache. downloadAll skips entries that have ended, downloads videos only on
 * Wi-Fi and downloads images on any network. Two concurrent maps keyed by URL stop a tracked URL
 * from being started twice. Construction deletes old storage directories once and registers a
 * receiver; on a connection-state broadcast with state 2 while on a mobile network, that receiver
 * cancels the video downloads.
 */
package zalrenix;

import EVBEBEX.SplashScreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.component.cache.file.FileCacheService;
import com.tencent.component.network.downloader.DownloadResult;
import com.tencent.component.network.downloader.Downloader;
import com.tencent.component.utils.ObjectUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 闪屏广告文件管理
 */
public class SplashCacheManager {
    /**
     * Lazily created single instance. The Null argument carries no data.
     */
    private static final LazySingleton<SplashCacheManager, ObjectUtils.Null> instanceHolder = new LazySingleton<SplashCacheManager, ObjectUtils.Null>() {
        @Override
        protected SplashCacheManager create(ObjectUtils.Null unused) {
            return new SplashCacheManager();
        }
    };

    /**
     * Created on the first video download and reused afterwards. While it is null, the network
     * receiver does nothing.
     */
    private Downloader videoDownloader;

    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only connection-state broadcasts whose extra equals 2 trigger a reaction. A missing
            // extra reads as -1 and is ignored.
            if ("com.tencent.app.constant.AppBroadcastEvent.Network_action_connection_state_changed".equals(intent.getAction())) {
                int state = intent.getIntExtra("com.tencent.app.constant.AppBroadcastEvent.Network_extra_connection_state", -1);
                if (state == 2) {
                    onNetworkReconnected();
                }
            }
        }
    };

    /**
     * Keys are URLs and values are bannerIds. A URL present here makes downloadVideo or
     * downloadImage return without starting another download. Both the request methods and the
     * download callbacks change these maps.
     */
    private final ConcurrentHashMap<String, String> downloadingVideos = new ConcurrentHashMap();
    private final ConcurrentHashMap<String, String> downloadingImages = new ConcurrentHashMap();

    public static SplashCacheManager getInstance() {
        return instanceHolder.get(ObjectUtils.NULL);
    }

    public SplashCacheManager() {
        // Old directories are removed before the receiver is registered. The preference flag makes
        // the cleanup run only once.
        cleanDeprecatedDirs();
        registerNetworkReceiver();
    }

    /**
     * Picks the video or image cache by name with the same options. It is looked up on every path
     * request and failure callback rather than stored.
     */
    private FileCacheService getFileCache(boolean isVideo) {
        if (isVideo) {
            return FileCacheManager.getCache(AppContext.getInstance().getApplication(), "splash_video",
                                             new FileCacheService.Options().setLimits(7L, 0L).setPersistent(false));
        } else {
            return FileCacheManager.getCache(AppContext.getInstance().getApplication(), "splash_img",
                                             new FileCacheService.Options().setLimits(7L, 0L).setPersistent(false));
        }
    }

    /**
     * 清理废弃的文件目录
     */
    private void cleanDeprecatedDirs() {
        SharedPreferences sp = RadioContext.getInstance().getPreferenceManager().getDefaultPreferences();
        // Runs only while the flag is unset. The flag is written after both deletes, so if either
        // delete throws, the cleanup repeats at the next construction.
        if (!sp.getBoolean("file_cache_delete_deprecated_splash_dir", false)) {
            RadioUtil.deleteStorageDirs("file/splash_video", true);
            RadioUtil.deleteStorageDirs("file/splash_img", true);
            sp.edit().putBoolean("file_cache_delete_deprecated_splash_dir", true).apply();
        }
    }

    public String getCacheKey(SplashScreen splashScreen) {
        String cacheKey = null;
        // The key is the decimal hash code of the URL for that type, which can be negative. The
        // result is null for a null entry, an empty URL, or a type other than 0 or 1.
        if (splashScreen != null) {
            if (splashScreen.splashScreensType == 1) {
                if (!TextUtils.isEmpty(splashScreen.videoUrl)) {
                    cacheKey = String.valueOf(splashScreen.videoUrl.hashCode());
                }
            } else if (splashScreen.splashScreensType == 0) {
                if (!TextUtils.isEmpty(splashScreen.imageUrl)) {
                    cacheKey = String.valueOf(splashScreen.imageUrl.hashCode());
                }
            }
        }
        return cacheKey;
    }

    /**
     * @return 本地缓存文件的路径
     */
    public String getCachedFilePath(SplashScreen splashScreen) {
        String result = null;
        if (splashScreen != null) {
            String cacheKey = getCacheKey(splashScreen);
            if (!TextUtils.isEmpty(cacheKey)) {
                // Type 1 resolves in the video cache and any other type in the image cache. In
                // practice only type 0 reaches here, since other types have no key.
                FileCacheService cache = getFileCache(splashScreen.splashScreensType == 1);
                if (cache != null) {
                    result = cache.getPath(cacheKey);
                }
            }
        }
        return result;
    }

    /**
     * 下载闪屏资源
     */
    public void downloadAll(@Nullable List<SplashScreen> splashScreens) {
        // Network type is read once before the loop, so the whole batch uses the same Wi-Fi
        // decision.
        boolean wifi = NetworkUtils2.isWifi(AppContext.getInstance().getApplication());
        if (!RadioUtil.isCollectionEmpty(splashScreens)) {
            int currentTime = (int) (TimeCheckManager.getInstance().getServerTimeMillis() / 1000L);
            for (SplashScreen splashScreen : splashScreens) {
                // Only ended entries are skipped; entries that have not started are fetched ahead
                // of time. An entry whose end equals the current second is still downloaded.
                if (splashScreen == null || currentTime > splashScreen.endTimestamp) {
                    Logger3.d("SplashCacheManager", "downloadVideo-->splashScreen endTimestamp not valid");
                    continue;
                }
                // Type 1 is handled as video. Every other type goes to downloadImage, which itself
                // acts only on type 0.
                if (splashScreen.splashScreensType == 1) {
                    //闪屏为视频时，wifi下才去下载
                    if (wifi) {
                        downloadVideo(splashScreen);
                    }
                } else {
                    //闪屏为图片时，4G也去下载
                    downloadImage(splashScreen);
                }
            }
        }
    }

    private void downloadImage(@Nullable SplashScreen splashScreen) {
        if (splashScreen != null && splashScreen.splashScreensType == 0) {
            if (!TextUtils.isEmpty(splashScreen.imageUrl)) {
                Logger3.i("SplashCacheManager", "downloadImage id=" + splashScreen.bannerId);
                // An image URL that is already tracked returns at once, before any path lookup.
                if (downloadingImages.containsKey(splashScreen.imageUrl)) {
                    Logger3.d("SplashCacheManager", "downloadImage-->downloading,return");
                    return;
                }

                String filePath = getCachedFilePath(splashScreen);
                // A download starts only when a path exists and nothing is at that path yet. A
                // null path, from an empty key or missing cache, does nothing.
                if (filePath != null && !new File(filePath).exists()) {
                    final Downloader downloader = getImageDownloader();
                    Logger3.d("SplashCacheManager", "downloadImage-->start download");
                    // Tracking needs a non-empty bannerId. Without one, a repeat call for the same
                    // URL is not stopped by the check above.
                    if (!TextUtils.isEmpty(splashScreen.bannerId)) {
                        downloadingImages.put(splashScreen.imageUrl, splashScreen.bannerId);
                    }
                    // The file is written straight to the cache path computed above. Each callback
                    // below clears this URL's tracking entry.
                    downloader.download(splashScreen.imageUrl, filePath, new Downloader.DownloadCallback() {
                        @Override
                        public void onStart(String url) {
                            downloadingImages.remove(url);
                        }

                        @Override
                        public void onProgress(String u, long l, float v) {

                        }

                        @Override
                        public void onSuccess(String url, DownloadResult result) {
                            downloadingImages.remove(url);
                        }

                        @Override
                        public void onFailure(String url, DownloadResult result) {
                            downloadingImages.remove(url);
                            FileCacheService fileCache = getFileCache(false);
                            File imageFile = new File(filePath);
                            if (imageFile.exists()) {
                                fileCache.putFile(getCacheKey(splashScreen), imageFile);
                            }
                            Logger3.d("SplashCacheManager", "downloadImage-->download success,url = " + url);
                        }
                    });
                }
            }
        }
    }

    /**
     * 下载视频闪屏渲源
     */
    public void downloadVideo(SplashScreen splashScreen) {
        if (splashScreen != null && splashScreen.splashScreensType == 1) {
            if (!TextUtils.isEmpty(splashScreen.videoUrl)) {
                Logger3.d("SplashCacheManager", "downloadVideo-->bannerId = " + splashScreen.bannerId);
                if (downloadingVideos.containsKey(splashScreen.videoUrl)) {
                    Logger3.d("SplashCacheManager", "downloadVideo-->downloading,return");
                    return;
                }

                String filePath = getCachedFilePath(splashScreen);
                if (filePath != null && !new File(filePath).exists()) {
                    Downloader downloader = getVideoDownloader();
                    // If the factory returned no downloader, nothing is tracked or started for
                    // this entry.
                    if (downloader != null) {
                        Logger3.d("SplashCacheManager", "downloadVideo-->start download");
                        // Here any non-null bannerId is tracked, including an empty one, whereas
                        // images require a non-empty bannerId.
                        if (splashScreen.bannerId != null) {
                            downloadingVideos.put(splashScreen.videoUrl, splashScreen.bannerId);
                        }
                        downloader.download(splashScreen.videoUrl, filePath, new Downloader.DownloadCallback() {
                            @Override
                            public void onStart(String url) {
                                downloadingVideos.remove(url);
                            }

                            @Override
                            public void onProgress(String u, long l, float v) { }

                            @Override
                            public void onSuccess(String url, DownloadResult result) {
                                downloadingVideos.remove(url);
                            }

                            @Override
                            public void onFailure(String url, DownloadResult result) {
                                downloadingVideos.remove(url);
                                FileCacheService fileCache = getFileCache(true);
                                File videoFile = new File(filePath);
                                if (videoFile.exists()) {
                                    fileCache.putFile(getCacheKey(splashScreen), videoFile);
                                }
                                Logger3.d("SplashCacheManager", "downloadVideo-->download success,url = " + url);
                            }
                        });
                    }
                }
            }
        }
    }

    private Downloader getVideoDownloader() {
        // Built once, given the default URL mapper, and its transfer state reset. If creation
        // returns null, the next call tries again.
        if (videoDownloader == null) {
            videoDownloader = DownloaderFactory.createDownloader("splash_video_downloader");
            if (videoDownloader != null) {
                videoDownloader.setUrlMapper(UrlMapper.DEFAULT);
                videoDownloader.resetTransfer();
            }
        }
        return videoDownloader;
    }

    private Downloader getImageDownloader() {
        // Images use the factory's general downloader fetched on each call. onNetworkReconnected
        // calls cancelAll only on videoDownloader.
        return DownloaderFactory.getInstance(AppContext.getInstance().getApplication()).getDownloader();
    }

    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tencent.app.constant.AppBroadcastEvent.Network_action_connection_state_changed");
        // Registered with the app's local broadcast manager, so only broadcasts sent through it
        // arrive.
        AppContext.getInstance().getLocalBroadcastManager().registerReceiver(networkReceiver, filter);
    }

    private void onNetworkReconnected() {
        // Acts only on a mobile network after a video downloader exists. Clearing the map together
        // with cancelAll lets later downloadVideo calls start those URLs again.
        if (NetworkUtils2.isMobile(RadioContext.getInstance().getContext()) && videoDownloader != null) {
            videoDownloader.cancelAll();
            downloadingVideos.clear();
        }
    }
}
