/*
 * Makes sure a native library archive is unpacked into a "txav" directory beside the app's files
 * directory, downloading it when needed. ensureNativeLib, called on the main thread, returns at
 * once when the archive's expected MD5, taken from remote config or a built-in default, matches
 * the one saved after the last successful unpack; otherwise it registers the listener and starts a
 * download. A finished download is checked and unzipped on the background executor, and the
 * outcome returns to the main thread in onExtractDone, which saves the MD5 on success and notifies
 * and clears the registered listeners.
 */
package zalrenix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.tencent.component.network.downloader.DownloadResult;
import com.tencent.component.network.downloader.Downloader;
import com.tencent.component.utils.ObjectUtils;

import java.io.File;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public class NativeLibInitializer
{
    /**
     * Lazily creates the single instance, built with the context held by RadioContext.
     */
    private static final LazySingleton<NativeLibInitializer, ObjectUtils.Null> INSTANCE_HOLDER = new LazySingleton()
    {
        @Override
        protected Object create(Object o)
        {
            return createInstance((ObjectUtils.Null) o);
        }

        protected NativeLibInitializer createInstance(ObjectUtils.Null paramAnonymousNull)
        {
            return new NativeLibInitializer(RadioContext.getInstance().getContext());
        }
    };
    /**
     * Set after a successful unpack or a matching saved MD5, and never cleared, so later calls in
     * the same process skip the preference check.
     */
    private boolean extracted;
    /**
     * True while a download or unpack is in progress; compareAndSet in startDownload lets only one
     * attempt run, and the result handlers reset it.
     */
    private final AtomicBoolean downloading = new AtomicBoolean(false);
    @NonNull
    private final Context context;
    @NonNull
    private final File libDir;
    @NonNull
    private final ReferenceListenerList<LoadListener> listeners;

    private NativeLibInitializer(@NonNull Context context)
    {
        this.context = context;
        this.libDir = new File(context.getFilesDir().getParentFile(), "txav");
        this.listeners = new ReferenceListenerList();
    }

    @NonNull
    private Pair<String, String> getLibUrlAndMd5()
    {
        String url = AppContext.getInstance().getConfigManager().getString("RadioLiveRoom", "LiveSoUrl", null);
        String md5 = AppContext.getInstance().getConfigManager().getString("RadioLiveRoom", "LiveSoMd5", null);
        // Either config value being empty switches both to the built-in pair, so a configured URL
        // is never paired with the default MD5; the pair's first element is the URL and the second
        // the MD5.
        if ((TextUtils.isEmpty(url)) || (TextUtils.isEmpty(md5)))
        {
            url = "https://files.example/live/live_so.jar";
            md5 = "a2bf7d9635d5e0617d868403ff0a405a";
        }
        return new Pair(url, md5);
    }

    @NonNull
    public File getLibDir()
    {
        return this.libDir;
    }

    public static NativeLibInitializer getInstance()
    {
        return INSTANCE_HOLDER.get(ObjectUtils.NULL);
    }

    @MainThread
    public boolean ensureNativeLib(boolean allowMeteredNetwork, @Nullable LoadListener listener)
    {
        Pair<String, String> p = getLibUrlAndMd5();
        // Because the MD5 is never empty, a missing saved value (null) never matches; when a new
        // MD5 is configured the saved one differs and the library is fetched again, unless
        // extracted was already set earlier in this process.
        if ((this.extracted) || (isVersionMatch(p.second)))
        {
            this.extracted = true;
            if (listener != null) {
                listener.onLoaded();
            }
            return true;
        }
        if (listener != null)
        {
            listener.onStart();
            // Stored weakly, so a listener that nothing else references may be collected before
            // the result arrives and then gets no callback; adding the same listener twice is
            // ignored.
            this.listeners.add(listener, false);
        }
        startDownload(allowMeteredNetwork, p);
        return false;
    }

    @MainThread
    private void startDownload(boolean allowMeteredNetwork, final Pair<String, String> md5AndURL)
    {
        // A second request during an active download has already added its listener, and it is
        // served by the result of the attempt that is running.
        if (!downloading.compareAndSet(false, true))
        {
            Logger3.warn("NativeLibInitializer", "download: already downloading!");
            return;
        }
        String liveSoUrl = md5AndURL.first;
        // A random UUID name gives each attempt its own temp file.
        final File soZipFile = FileCacheManager.getDefaultTmpCache(AppContext.getInstance().getApplication()).getFile(UUID.randomUUID().toString(), true);

        boolean isWifiConnected = NetworkUtils2.isWifiConnected(AppContext.getInstance().getApplication());
        Logger3.debug("NativeLibInitializer", "download() wifiConnected:" + isWifiConnected + " allowMeteredNetwork:" + allowMeteredNetwork + "soZipFile is null:" + (soZipFile == null));
        // Without Wi-Fi the download starts only when metered networks are allowed; otherwise, or
        // without a temp file, every waiting listener is told of failure with a null exception.
        if (((isWifiConnected) || (allowMeteredNetwork)) && (soZipFile != null))
        {
            DownloaderFactory factory = DownloaderFactory.getInstance(this.context);
            Downloader downloader = factory.getDownloader();

            Logger3.verbose("NativeLibInitializer", "download: startDownload");
            downloader.download(liveSoUrl, soZipFile.getAbsolutePath(), true, new Downloader.DownloadCallback()
            {
                @Override
                public void onStart(String url)
                {
                    Logger3.debug("NativeLibInitializer", "onDownloadCanceled() called with: url = [" + url + "]");
                    onDownloadDone();
                }

                @Override
                public void onFailure(String url, DownloadResult downloadResult)
                {
                    Logger3.debug("NativeLibInitializer", "onDownloadFailed() called with: url = [" + url + "], downloadResult = [" + downloadResult + "]");
                    onDownloadDone();
                }

                @Override
                public void onSuccess(String url, DownloadResult downloadResult)
                {
                    Logger3.info("NativeLibInitializer", "onDownloadSuccess");
                    extractAsync(soZipFile, md5AndURL);
                }

                @Override
                public void onProgress(String url, long current, float total) {}
            }, Downloader.DownloadMode.FastMode);
        }
        else
        {
            onDownloadDone();
        }
    }

    @WorkerThread
    private void extractAsync(@NonNull File unzippedFolder, @NonNull Pair<String, String> md5AndURL)
    {
        RadioContext.getInstance().getBackgroundExecutor().submit(() -> extractNativeLib2(unzippedFolder, md5AndURL));
    }

    /**
     * Runs on the main thread so the flag reset and listener iteration happen on the same thread
     * as registration in ensureNativeLib; the null check skips weak entries whose listener was
     * collected.
     */
    private void onDownloadDone()
    {
        MainThreadUtils.runOnMain(() -> {this.downloading.compareAndSet(true, false);
        for (LoadListener loadlistener : this.listeners) {
            if (loadlistener != null) {
                loadlistener.onFailed(null);
            }
        }
        this.listeners.clear();});
    }

    @MainThread
    private void onExtractDone(Pair<String, String> md5AndURL, boolean success, Exception exc)
    {
        Logger3.info("NativeLibInitializer", "afterExtract: downloadAndExtract avLiveSo success:" + success + " failReason:" + exc);
        this.downloading.compareAndSet(true, false);
        if (!success)
        {
            for (LoadListener loadlistener : this.listeners) {
                if (loadlistener != null) {
                    loadlistener.onFailed(exc);
                }
            }
            this.listeners.clear();
        }
        else
        {
            // Saving the MD5 only after a full unpack is what lets ensureNativeLib treat a
            // matching stored value as a complete library.
            RadioContext.getInstance().getSettingsHolder().getSharedPreferences().edit().putString("native_lib_av_so_ver", md5AndURL.second).apply();
            this.extracted = true;
            for (LoadListener loadlistener : this.listeners) {
                if (loadlistener != null) {
                    loadlistener.onLoaded();
                }
            }
            this.listeners.clear();
        }
    }

    @SuppressLint({"WrongThread"})
    @WorkerThread
    private void extractNativeLib2(@NonNull File soZipFile, Pair<String, String> md5AndURL)
    {
        Logger3.debug("NativeLibInitializer", "extractNativeLib() start");
        boolean isSuccess = true;
        Exception exc = null;
        if (!this.extracted)
        {
            if (checkMd5(soZipFile, md5AndURL.second))
            {
                Logger3.info("NativeLibInitializer", "extractNativeLib: checkMd5 success");
                // The saved MD5 is removed before the directory is wiped, so if unpacking fails or
                // stops midway, the next ensureNativeLib call finds no match and downloads again.
                RadioContext.getInstance().getSettingsHolder().getSharedPreferences().edit().remove("native_lib_av_so_ver").apply();
                FileUtils2.deleteDirectory(this.libDir);
                FileUtils2.mkdirs(this.libDir);
                try
                {
                    long startUnzip = System.nanoTime();
                    ZipUtils.unzip(soZipFile, this.libDir.getAbsolutePath());
                    Logger3.info("NativeLibInitializer", "extractNativeLib: unZip cost nano time:" + (System.nanoTime() - startUnzip));
                }
                catch (IOException e)
                {
                    isSuccess = false;
                    exc = e;
                    Logger3.error("NativeLibInitializer", "extractNativeLib: failed", e);
                }
                finally
                {
                    // The downloaded archive is deleted whether unzipping succeeds or fails.
                    soZipFile.delete();
                }
            }
            else
            {
                // An MD5 mismatch fails with no exception, so listeners receive onFailed(null).
                isSuccess = false;
                Logger3.error("NativeLibInitializer", "extractNativeLib: file md5 check failed");
                soZipFile.delete();
            }
        }
        // Final copies are needed for the lambda; if the library was already extracted, nothing is
        // unpacked and success is reported.
        boolean finalIsSuccess = isSuccess;
        Exception finalExc = exc;
        MainThreadUtils.postToMain(() -> onExtractDone(md5AndURL, finalIsSuccess, finalExc));
    }

    private boolean checkMd5(@NonNull File file, @NonNull String expectMd5)
    {
        // A null digest never equals the non-empty expected value, so it counts as a mismatch.
        return TextUtils.equals(DigestUtils.digestFileOrNull(file, "MD5"), expectMd5);
    }

    private boolean isVersionMatch(String version)
    {
        return TextUtils.equals(getSavedVersion(), version);
    }

    @Nullable
    private String getSavedVersion()
    {
        return RadioContext.getInstance().getSettingsHolder().getSharedPreferences().getString("native_lib_av_so_ver", null);
    }

    public static abstract interface LoadListener
    {
        public abstract void onLoaded();

        public abstract void onFailed(@Nullable Exception paramException);

        public abstract void onStart();
    }
}
