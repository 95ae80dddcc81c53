/*
 * Downloads font zips into a file cache keyed by the MD5 of the url and, when asked, extracts them
 * into a per-url folder under file/poster_unzip. Results go to an optional FontDownloadListener.
 * startDownload rejects bad input or a url already in progress, resolves the cache path, and
 * reuses a cached file where it can. Otherwise it hands the url to the app downloader. Urls
 * started with a listener stay in downloadingUrls from start until a callback removes them. Both
 * hasDownloadingFonts and the duplicate check read that map.
 */
package zalrenix;

import EVBEBEX.FontResource;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.cache.file.FileCacheService;
import com.tencent.component.network.downloader.DownloadResult;
import com.tencent.component.network.downloader.Downloader;
import com.tencent.component.utils.ObjectUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 字体的下载与缓存
 */
class FontDownloader {
    private static final LazySingleton<FontDownloader, ObjectUtils.Null> instanceHolder = new LazySingleton<FontDownloader, ObjectUtils.Null>() {
        @Override
        protected FontDownloader create(ObjectUtils.Null n) {
            return new FontDownloader();
        }
    };
    /**
     * Concurrent map used as a set of urls, each stored as both key and value. A url is in it
     * while its listener-based download has started and no callback has yet removed it.
     */
    private final ConcurrentHashMap<String, String> downloadingUrls = new ConcurrentHashMap<>();

    private FontDownloader() {
        cleanupDeprecatedDirs();
    }

    public static FontDownloader getInstance() {
        return instanceHolder.get(ObjectUtils.a);
    }

    void downloadFont(FontResource fontResource) {
        startDownload(fontResource, false, false, null);
    }

    void downloadFontWithListener(FontResource fontResource, boolean unzipFont,
                                  FontDownloadManager.FontDownloadListener listener) {
        startDownload(fontResource, unzipFont, true, listener);
    }

    /**
     * checkDowning only decides whether the url is recorded. The in-progress check in
     * isDownloading applies to every call, including plain downloadFont calls.
     */
    private void startDownload(FontResource fontResource, boolean unzipFont, boolean checkDowning,
                               final FontDownloadManager.FontDownloadListener listener) {
        // check if downloading or font data is error
        if (fontResource == null || isDownloading(fontResource.fontUrl)) {
            Logger.w("font.FontDownloader", "downloadFont --> failed, fontResource is error");
            notifyFailed(listener, fontResource);
            return;
        }

        // get download path of font
        final String fontPath = getCachedPath(fontResource.fontUrl);
        // An empty result from getCachedPath leaves no target file, so the call fails before any
        // network request.
        if (TextUtils.isEmpty(fontPath)) {
            Logger.w("font.FontDownloader", "downloadFont --> font path is null");
            notifyFailed(listener, fontResource);
            return;
        }
        Logger.d("font.FontDownloader", "downloadFont --> fontPath=" + fontPath);

        // font is cached, unzip font if needed
        if (handleExistingFile(fontResource, unzipFont, listener, fontPath)) {
            return;
        }

        // get downloader
        Downloader downloader = RadioContext.getInstance().getDownloader();
        if (downloader == null) {
            Logger.w("font.FontDownloader", "downloadFont --> downloader is null");
            notifyFailed(listener, fontResource);
            return;
        }

        Logger.d("font.FontDownloader", "downloadFont --> start download");

        // record this key if needed
        if (checkDowning) {
            // Recorded before the request starts, so a second call for the same url is refused by
            // isDownloading while this one runs.
            downloadingUrls.put(fontResource.fontUrl, fontResource.fontUrl);
        }

        startNetworkDownload(fontResource, unzipFont, fontPath, downloader, listener);
    }

    boolean hasDownloadingFonts() {
        return !downloadingUrls.isEmpty();
    }

    /**
     * Needs both a non-empty cache path and a file on disk; a path alone is not enough.
     */
    boolean isCached(String url) {
        String path = getCachedPath(url);
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * Ready means an extracted, non-empty font file can be found under the resource's unzip
     * folder, not merely that the zip is cached.
     */
    boolean isFontReady(FontResource fontResource) {
        return fontResource != null
                && !TextUtils.isEmpty(fontResource.fontID)
                && !TextUtils.isEmpty(fontResource.fontUrl)
                && !TextUtils.isEmpty(getFontFilePath(fontResource));
    }

    /**
     * Returns an empty string when no unzip folder can be resolved or no non-empty file is found
     * inside it.
     */
    String getFontFilePath(FontResource fontResource) {
        String unzipPath = getUnzipPath(fontResource);
        if (!TextUtils.isEmpty(unzipPath)) {
            return findFontFile(unzipPath);
        }
        return unzipPath;
    }

    String getCachedPath(String url) {
        String result = "";
        if (!TextUtils.isEmpty(url)) {
            FileCacheService cacheService = getFontCacheService();
            if (cacheService != null) {
                // The key is the MD5 of the url, so the same url always maps to the same cache
                // entry.
                result = cacheService.a(getUrlKey(url));
            }
        }
        return result;
    }

    private boolean saveFontFile(FontResource fontResource, File cacheFile) {
        boolean success;
        try {
            // IO and security errors become false so the caller reports onFailed. Other runtime
            // exceptions are not caught here.
            ZipUtils.unzip(cacheFile, getUnzipPath(fontResource));
            success = true;
        } catch (IOException | SecurityException e) {
            Logger.e("font.FontDownloader", "onDownloadSucceed error, " + e.getMessage());
            success = false;
        }
        return success;
    }

    private String getUnzipPath(FontResource fontResource) {
        String unzipPath = "";
        if (fontResource != null
                && !TextUtils.isEmpty(fontResource.fontUrl)
                && !TextUtils.isEmpty(fontResource.fontID)
                && getFontCacheService() != null) {

            // The folder is named by the url's MD5, so two resources with the same url share one
            // extraction folder. The fontID must still be non-empty.
            String targetPath = DefaultDownloadDirProvider.resolveStoragePath(RadioContext.getInstance().getContext(),
                    "file/poster_unzip" + File.separator + getFontUrlKey(fontResource), false);

            if (!TextUtils.isEmpty(targetPath)) {
                unzipPath = targetPath;
            }
        }
        return unzipPath;
    }

    private boolean handleExistingFile(final FontResource fontResource, boolean unzipFont,
                                       final FontDownloadManager.FontDownloadListener listener, final String fontPath) {
        // check and unzip font if need
        if (isCached(fontResource.fontUrl)) {
            if (!unzipFont) {
                notifySucceeded(listener, fontResource);
                return true;
            } else if (isFontReady(fontResource)) {
                Logger.d("font.FontDownloader",
                        "downloadFont --> fontZip and font downloaded, url=" + fontResource.fontUrl);
                notifySucceeded(listener, fontResource);
                return true;
            }

            // check md5 of cached file
            final File existingFile = new File(fontPath);
            if (!checkFileMd5(existingFile, fontResource.fontFileMD5)) {
                return false;
            }

            // The method returns true at once, so the listener hears back later from this executor
            // task.
            RadioContext.getInstance().getExecutor().execute(() -> {
                if (saveFontFile(fontResource, existingFile)) {
                    notifySucceeded(listener, fontResource);
                } else {
                    notifyFailed(listener, fontResource);
                }
            });
            return true;
        }
        return false;
    }

    private void startNetworkDownload(FontResource fontResource, boolean unzipFont, String fontPath,
                                      Downloader downloader, final FontDownloadManager.FontDownloadListener listener) {
        downloader.a(fontResource.fontUrl, fontPath, new Downloader.a() {
            // This callback only drops the url from the in-progress set and notifies no listener.
            @Override
            public void a(String url) {
                Logger.d("font.FontDownloader", "downloadFont --> onDownloadCanceled");
                downloadingUrls.remove(url);
            }

            // Clears the url and reports onFailed.
            @Override
            public void a(String url, DownloadResult downloadResult) {
                Logger.d("font.FontDownloader", "downloadFont --> onDownloadFailed");
                downloadingUrls.remove(url);
                notifyFailed(listener, fontResource);
            }

            // Delegates to onDownloadSucceed, which clears the url itself after notifying.
            @Override
            public void b(String url, DownloadResult downloadResult) {
                onDownloadSucceed(url, fontPath, unzipFont, fontResource, listener);
            }

            // Progress values reach the listener unchanged.
            @Override
            public void a(String url, long totalLength, float progress) {
                notifyProgress(listener, fontResource, totalLength, progress);
            }
        });
    }

    private void onDownloadSucceed(String url, String path, boolean unzipFont,
                                   FontResource fontResource, FontDownloadManager.FontDownloadListener listener) {
        Logger.d("font.FontDownloader", "downloadFont --> onDownloadSucceed, url=" + url + "path=" + path);

        boolean downloadSucceed = false;
        File newFile = new File(path);

        // For fonts that need extraction, the file is cached only after its MD5 matches, and
        // success then depends on extraction. Without extraction the file is cached and success is
        // reported with no MD5 check.
        if (unzipFont) {
            // if need, unzip font from zip file
            if (checkFileMd5(newFile, fontResource.fontFileMD5)) {
                cacheFontFile(url, newFile);
                downloadSucceed = saveFontFile(fontResource, newFile);
            }
        } else {
            downloadSucceed = true;
            cacheFontFile(url, newFile);
        }

        if (downloadSucceed) {
            notifySucceeded(listener, fontResource);
        } else {
            notifyFailed(listener, fontResource);
        }

        // remove from downloads
        downloadingUrls.remove(url);
    }

    private void cacheFontFile(String url, File file) {
        FileCacheService cacheService = getFontCacheService();
        // A file that is not on disk is not added, so the cache stays unchanged.
        if (cacheService != null && file.exists()) {
            cacheService.a(getUrlKey(url), file);
        }
    }

    private boolean isDownloading(String url) {
        boolean downloading;
        // Returns true for an empty url or missing network as well as for a url already in
        // progress, and callers see no difference.
        if (TextUtils.isEmpty(url) || !NetworkUtils.isNetworkAvailable(RadioContext.getInstance().getContext())) {
            Logger.w("font.FontDownloader", "downloadFont --> failed, url=" + url);
            downloading = true;
        } else if (downloadingUrls.containsKey(url)) {
            Logger.w("font.FontDownloader", "downloadFont --> font downloading, url=" + url);
            downloading = true;
        } else {
            downloading = false;
        }
        return downloading;
    }

    private FileCacheService getFontCacheService() {
        // create cache service if needed
        FileCacheService fileCacheService = FileCacheManager.getCache(AppContext.getInstance().getContext(),
                "poster_font",
                new FileCacheService.c_2()
                        .a(20L, 20L)
                        .a(false));
        return fileCacheService;
    }

    private void cleanupDeprecatedDirs() {
        SharedPreferences sp = RadioContext.getInstance().getPreferenceManager().getPreferences();
        // The flag is written only after both old dirs are deleted. Once it is stored, later
        // instances skip the cleanup.
        if (!sp.getBoolean("file_cache_delete_deprecated_font_dir", false)) {
            RadioUtil.deleteStorageDirs("file/poster_unzip", true);
            RadioUtil.deleteStorageDirs("file/poster_font", true);
            sp.edit().putBoolean("file_cache_delete_deprecated_font_dir", true).apply();
        }
    }

    /**
     * Depth-first search for the first non-empty regular file: the path itself if it is one,
     * otherwise each child in listFiles order, descending into folders. For children [empty.ttf,
     * fonts/] where fonts holds a non-empty x.ttf, empty.ttf yields "" and fonts/x.ttf is
     * returned.
     */
    private static String findFontFile(String filePath) {
        File fontFile = new File(filePath);
        if (!fontFile.exists()) {
            return "";
        }

        if (isValidFile(fontFile)) {
            return fontFile.getAbsolutePath();
        }

        if (fontFile.isDirectory()) {
            File[] files = fontFile.listFiles();
            if (files == null || files.length <= 0) {
                return "";
            }

            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                if (isValidFile(file)) {
                    return file.getAbsolutePath();
                } else {
                    String found = findFontFile(file.getPath());
                    if (!TextUtils.isEmpty(found)) {
                        return found;
                    }
                }
            }
        }
        return "";
    }

    private static boolean checkFileMd5(File targetFile, String sourceMd5) {
        boolean result;
        // An empty expected MD5 passes any file, even a missing one. Otherwise a missing file or a
        // hashing error fails, since a null hash never equals the expected value.
        if (TextUtils.isEmpty(sourceMd5)) {
            result = true;
            Logger.d("font.FontDownloader", "downloadFont --> checkFileMd5, md5 is null");
        } else if (targetFile == null || !targetFile.exists()) {
            result = false;
        } else {
            String targetMd5 = null;
            try {
                targetMd5 = Md5Utils.md5(targetFile);
            } catch (Exception e) {
                Logger.e("font.FontDownloader", "downloadFont --> checkFileMd5 failed: "
                        + targetFile.getAbsolutePath(), e);
            }
            result = TextUtils.equals(targetMd5, sourceMd5);
        }
        return result;
    }

    private static String getUrlKey(String url) {
        return Md5Utils.md5(url);
    }

    /**
     * Zero-length files are rejected, so an empty extracted entry is never taken as the font.
     */
    private static boolean isValidFile(File file) {
        return file != null && file.exists() && file.isFile() && file.length() > 0;
    }

    private static String getFontUrlKey(@NonNull FontResource fontResource) {
        return Md5Utils.md5(fontResource.fontUrl);
    }

    private static void notifyFailed(FontDownloadManager.FontDownloadListener listener,
                                     @Nullable FontResource fontResource) {
        if (listener != null) {
            listener.onFailed(fontResource);
        }
    }

    private static void notifySucceeded(FontDownloadManager.FontDownloadListener listener,
                                        @NonNull FontResource fontResource) {
        if (listener != null) {
            listener.onSucceeded(fontResource);
        }
    }

    private static void notifyProgress(FontDownloadManager.FontDownloadListener listener,
                                       @NonNull FontResource fontResource, long totalLength, float progress) {
        if (listener != null) {
            listener.onProgress(fontResource, totalLength, progress);
        }
    }
}
