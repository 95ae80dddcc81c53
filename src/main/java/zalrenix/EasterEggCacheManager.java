/*
 * Prefetches holiday easter-egg banner images into a dedicated file cache so they are on disk
 * before use. preDownload walks the list, downloadImage drops eggs whose end time has passed, and
 * downloadResource fetches each image whose cache path has no file yet. Cache paths and cache
 * registration both key on the decimal text of the URL's hash code.
 */
package zalrenix;

import EVBEBEX.AdvertiseResource;
import EVBEBEX.StEasterEgg;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.cache.file.FileCacheService;
import com.tencent.component.network.downloader.DownloadResult;
import com.tencent.component.network.downloader.Downloader;
import com.tencent.component.utils.ObjectUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class EasterEggCacheManager {
    private static final String TAG = "CaiDanCacheManager";
    private static final Singleton2<EasterEggCacheManager, ObjectUtils.Null> holder = new Singleton2<EasterEggCacheManager, ObjectUtils.Null>() {
        @Override
        protected EasterEggCacheManager create(ObjectUtils.Null... nuils) {
            return new EasterEggCacheManager();
        }
    };

    public static EasterEggCacheManager getInstance() {
        return holder.get();
    }

    /**
     * URLs with a download in progress, mapped to the bannerId that requested them; it is shared
     * between the calling thread and the downloader callbacks, so a URL used by several eggs is
     * not requested again while its download is pending.
     */
    private ConcurrentHashMap<String, String> downloadingUrls = new ConcurrentHashMap<>();

    public void preDownload(ArrayList<StEasterEgg> holidayEggs) {
        if (ResourceUtils.isCollectionEmpty(holidayEggs)) {
            Logger3.warn(TAG, "preDownload: holidayEggs is null");
            return;
        }

        int size = holidayEggs.size();
        for (int i = 0; i < size; ++i) {
            StEasterEgg holidayEgg = holidayEggs.get(i);
            downloadImage(holidayEgg);
        }
    }

    private void downloadImage(StEasterEgg holidayEgg) {
        if (holidayEgg == null) {
            Logger3.warn(TAG, "downloadImage: holidayEgg is null");
            return;
        }

        Logger3.info(TAG, "downloadImage id=" + holidayEgg.bannerId);

        // Real time in whole seconds, narrowed to int for the comparison with endTimestamp; e.g.
        // 5,000,000 ms gives 5000, so an egg with endTimestamp 4000 is skipped, one with 6000 gets
        // its three images fetched, and one ending at exactly 5000 is skipped too.
        int currentTimeStamp = (int) (TimeCheckManager.getInstance().getRealTimeMillis() / 1000);

        if (currentTimeStamp < holidayEgg.endTimestamp) {
            downloadResource(holidayEgg.bigImage, holidayEgg.bannerId);
            downloadResource(holidayEgg.androidImageUrl, holidayEgg.bannerId);
            downloadResource(holidayEgg.headerImage, holidayEgg.bannerId);
        } else {
            Logger3.info(TAG, "currentTime:" + currentTimeStamp + "\t endTime:" + holidayEgg.endTimestamp);
        }
    }

    /**
     * 下载资源
     * @param advertiseResource 资源数据
     * @param bannerId 资源所属的 bannerId
     */
    private void downloadResource(AdvertiseResource advertiseResource, String bannerId) {

        if (advertiseResource == null || TextUtils.isEmpty(advertiseResource.url)) {
            Logger3.error(TAG, "AdvertiseResource is invalid, data=" + advertiseResource);
            return;
        }
        boolean isValidBannerId = !TextUtils.isEmpty(bannerId);
        if (!isValidBannerId) {
            Logger3.error(TAG, "bannerId is null");
            return;
        }

        final String imageUrl = advertiseResource.url;
        // An entry here means an earlier call already started this URL; it stays until one of the
        // callbacks below removes it.
        if (downloadingUrls.containsKey(imageUrl)) {
            Logger3.info(TAG, " imageUrl:" + imageUrl + "is downloading");
            return;
        }

        // Null means no cache service was available, so nothing is downloaded.
        String path = getCachedPath(imageUrl);
        if (path == null) {
            return;
        }

        File imageFile = new File(path);
        if (!imageFile.exists()) {
            Downloader downloader = DownloaderFactory.getInstance(AppContext.getInstance().getApplication()).getDownloader();
            if (downloader != null) {
                Logger3.info(TAG, "download_surprise_image:" + imageUrl);

                // Marked before the download starts so a second call made while it runs returns at
                // the in-flight check above; if no downloader exists the URL is never marked.
                downloadingUrls.put(imageUrl, bannerId);
                final String imagePath = path;
                // Three of the four callbacks remove the URL from the in-flight map; the one
                // taking current and total values leaves the map unchanged.
                downloader.a(imageUrl, path, new Downloader.a() {
                    @Override
                    public void a(final String url) {
                        downloadingUrls.remove(url);
                    }

                    @Override
                    public void a(final String url, final DownloadResult result) {
                        downloadingUrls.remove(url);
                    }

                    @Override
                    public void b(final String url, final DownloadResult result) {
                        // Besides clearing the in-flight entry, this callback registers the file
                        // with the cache under the same hash-code key getCachedPath uses, and only
                        // if the file is actually present at the captured path.
                        downloadingUrls.remove(url);
                        FileCacheService fileCacheService =
                                EasterEggCacheManager.this.getFileCacheService();

                        File imageCache = new File(imagePath);

                        Logger3.info(TAG, "imagePath:" + imagePath);
                        if (imageCache.exists()) {
                            fileCacheService.a(String.valueOf(imageUrl.hashCode()), imageCache);
                        }
                    }

                    @Override
                    public void a(final String url, final long current, final float total) {

                    }
                });
            }
        } else {
            Logger3.warn(TAG, "file:" + imageUrl + "\t has existed!");
        }
    }


    @Nullable
    public String getCachedPath(@NonNull String url) {
        // For example the URL "a" has hash code 97 and maps to key "97"; the path returned for it
        // becomes the download destination in downloadResource.
        String key = String.valueOf(url.hashCode());
        if (!TextUtils.isEmpty(key)) {
            final FileCacheService fileCacheService = getFileCacheService();
            if (fileCacheService != null) {
                String path = fileCacheService.a(key);
                return path;
            } else {
                Logger3.error(TAG, "fileCacheService is null");
            }
        }

        return null;
    }

    /**
     * Requested on every call with the same name, easter_egg_data, and the same options, so the
     * lookup here and the registration in the callback address the same named cache.
     */
    private FileCacheService getFileCacheService() {
        return FileCacheManager.getCache(AppContext.getInstance().getApplication(), "easter_egg_data",
                new FileCacheService.c_2().a(9L, 0L).a(false));
    }
}
