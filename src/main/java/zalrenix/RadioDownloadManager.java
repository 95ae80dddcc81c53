/*
 * Keeps a lazily built, configured Downloader and sets up the related download services. init
 * prepares DownloaderFactory with the context, schedules the downloader's creation on the app
 * executor and then initializes storage monitoring. getDownloader returns whatever
 * downloaderHolder yields, which may be null. release initializes ShowObserverManager and
 * registers AlbumListManager.
 */
package zalrenix;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.component.network.downloader.Downloader;
import com.tencent.component.network.downloader.strategy.KeepAliveStrategy;
import com.tencent.component.utils.ObjectUtils;

public class RadioDownloadManager
{

    private static final LazySingleton<RadioDownloadManager, ObjectUtils.Null> instanceHolder = new LazySingleton<RadioDownloadManager, ObjectUtils.Null>()
    {
        @Override
        protected RadioDownloadManager create(ObjectUtils.Null argument)
        {
            return new RadioDownloadManager();
        }
    };

    /**
     * The factory can return null, in which case create yields null and getDownloader can return
     * it.
     */
    private final LazyInitializer<Downloader> downloaderHolder = new LazyInitializer()
    {
        @Override
        @Nullable
        protected Downloader create()
        {
            return createDownloader();
        }

        @Nullable
        protected Downloader createDownloader()
        {
            Downloader downloader;
            try
            {
                downloader = DownloaderFactory.createDownloader("custom_downloader");
                if (downloader == null)
                {
                    Logger3.error("Local-RadioDownloader", "RadioDownloadInitializer create downloader fail");
                    // The early return still runs the finally block, so the IP speed receiver
                    // starts even when no downloader exists.
                    return downloader;
                }

                downloader.setPreprocessStrategy(new UgcImageDownloadStrategy());
                downloader.setKeepAliveStrategy(new KeepAliveStrategy());
                downloader.setSecondaryCallback(new DownloadReporter(0));

                downloader.setProxy(null);
                downloader.setMode(RadioDownloader.DOWNLOAD_MODE);
                downloader.createTransfer(true);
                // A response is accepted only when checkContentType returns null. A rejected
                // response whose URL is non-empty is reported to MediaServiceManager along with
                // the URL's host without its port.
                downloader.setResponseCallback((result, response) ->
                {
                    boolean success = DownloadUtils2.checkContentType(response) == null;
                    if (!success && result != null)
                    {
                        String url = result.getUrl();
                        if (!TextUtils.isEmpty(url))
                        {
                            String domain = DownloadUtils2.extractHostWithoutPort(result.getUrl());
                            MediaServiceManager.getInstance().markContentTypeError2(url, domain);
                        }
                    }
                    return success;
                });
                // Maps each URL to the file name extracted from it.
                downloader.setUrlMapper(new UrlMapper()
                {
                    @Override
                    public String mapUrl(String url)
                    {
                        return DownloadUtils2.extractFileName(url);
                    }
                });
            } finally
            {
                // Placed in finally so that the receiver starts whether configuration succeeds,
                // returns null or throws; an exception still propagates after the receiver starts.
                IpSpeedReceiver receiver = new IpSpeedReceiver();
                receiver.start(RadioDownloader.getInstance());
            }
            return downloader;
        }
    };

    public static RadioDownloadManager getInstance()
    {
        return instanceHolder.get(ObjectUtils.NULL);
    }

    public void init(Context context)
    {
        // Runs before applyDownloadDir, which schedules createDownloader and its call to
        // DownloaderFactory.createDownloader.
        DownloaderFactory.getInstance(context);
        applyDownloadDir();
        StorageStateMonitor.getInstance().init(context);
        DownloadStorageManager.getInstance().init(context);
    }

    public void release()
    {
        // Only initializes and registers these managers; nothing is torn down here.
        ShowObserverManager.getInstance().init();
        AlbumListManager.getInstance().register();
    }

    private void applyDownloadDir()
    {
        // Only schedules the downloader's creation on the app executor, so getDownloader can be
        // called before that work finishes.
        downloaderHolder.initAsync(RadioContext.getInstance().getExecutor());
    }

    @Nullable
    public Downloader getDownloader()
    {
        return downloaderHolder.get2();
    }
}
