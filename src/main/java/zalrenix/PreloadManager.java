/*
 * Prefetches the start of a media URL into a preload cache while on Wi-Fi. requestPreload sizes
 * the prefetch with computePreloadSize and skips the work when the temporary or the preload cache
 * controller already holds that many bytes from offset 0. Otherwise it builds a cache-backed HTTP
 * data source chain and starts an asynchronous download, with progress and stop events reported
 * back through the DownloadCallback2 methods. One shared instance is created lazily through
 * getInstance.
 */
package zalrenix;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.tencent.component.mediasource.cache.HttpCacheController;
import com.tencent.component.mediasource.common.Range;
import com.tencent.component.utils.ObjectUtils;

import java.io.FileNotFoundException;

public class PreloadManager
        implements DownloadCallback2
{
    /**
     * Lazily creates the shared instance; the Null argument carries no data.
     */
    private static LazySingleton<PreloadManager, ObjectUtils.Null> instanceHolder = new LazySingleton<PreloadManager, ObjectUtils.Null>()
    {
        @Override
        protected PreloadManager create(ObjectUtils.Null paramAnonymousNull)
        {
            return new PreloadManager();
        }
    };
    private static final String TAG = DataSourceUtils.buildSourceTag("PreloadManager");

    public static PreloadManager getInstance()
    {
        return instanceHolder.get(ObjectUtils.NULL);
    }

    // At least the configured buffer length or a tenth of the total, but never more than the total when it is known.
    public long computePreloadSize(long paramLong)
    {
        int i = ServiceAccessHelper.getInstance().getConfigInt3("RadioPlay", "FMPlayBufferedMaxLength", 716800);
        long l = i;
        // Example with the 716800 default: a total of 10,000,000 gives 1,000,000, and a total of
        // 500,000 gives 716,800, which is then clamped to 500,000.
        if (0.1F * (float)paramLong > i) {
            l = (long)(0.1F * (float)paramLong);
        }
        // A total of zero or less is treated as unknown, so the size is not clamped.
        if ((paramLong > 0L) && (paramLong < l)) {
            l = paramLong;
        }
        return l;
    }

    @Override
    public void onDownloadEvent(DataSpec paramDataSpec, boolean paramBoolean)
    {
        Logger3.info(TAG, "preload stop, url = " + paramDataSpec.uri);
    }

    @Override
    public void onDownloadProgress(DataSpec paramDataSpec, long paramLong1, long paramLong2)
    {
        // Progress is logged only when the sampler's 1 percent check hits, which keeps log volume
        // down.
        if (NetUtils.sampler.isRandomPercentHit(1)) {
            Logger3.debug(TAG, "preload progress: httpOffset = " + paramLong2);
        }
    }

    public void requestPreload(String paramString, long paramLong)
    {
        Logger3.info(TAG, "receive preload request, url = " + paramString);
        if (TextUtils.isEmpty(paramString)) {
            return;
        }
        // Off Wi-Fi the request is dropped with a warning.
        if (!NetworkUtils2.isWifi(AppContext.getInstance().getApplication()))
        {
            Logger3.warn(TAG, "can't preload, network isn't wifi");
            return;
        }
        long l1 = computePreloadSize(paramLong);
        Object localObject = CacheControlManager.getInstance();
        Range localRange;
        try
        {
            // The temporary cache is checked first; a range from offset 0 that already covers the
            // preload size means nothing is downloaded.
            HttpCacheController localHttpCacheController = ((CacheControlManager)localObject).getTempController(paramString);
            if (localHttpCacheController == null)
            {
                Logger3.info(TAG, "preload fail, httpCacheController is null");
                return;
            }
            localRange = localHttpCacheController.getContentRange(0L);
            if ((localRange != null) && (localRange.length() >= l1))
            {
                Logger3.info(TAG, "has cache, no need preload");
                return;
            }
            // The dedicated preload cache is then checked the same way.
            localHttpCacheController = ((CacheControlManager)localObject).getPreloadController(paramString, true);
            if (localHttpCacheController == null)
            {
                Logger3.info(TAG, "preload fail, preloadCacheController is null");
                return;
            }
            localRange = localHttpCacheController.getContentRange(0L);
            if ((localRange != null) && (localRange.length() >= l1))
            {
                Logger3.info(TAG, "has preload cache, no need preload");
                return;
            }
            // Open-ended request from byte 0, since -1 is ExoPlayer's unset length;
            // openAndDownload receives the preload size as its limit.
            localObject = new DataSpec(Uri.parse(paramString), 0L, -1L, null);
            Logger3.info(TAG, "start preload, " + DataSourceUtils.describeSpec((DataSpec)localObject));
            PreloadHttpCacheStorage localStorage = new PreloadHttpCacheStorage();
            RequestConfig localRequestConfig = new RequestConfig();
            localRequestConfig.setTimeouts(NetworkTimeouts.getNetworkConnectTimeout(), NetworkTimeouts.getNetworkIOTimeout());
            localRequestConfig.setHeader("User-Agent", "nextradio");
            // Chain from inside out: an HTTP source that signs requests through TelecomHeaders, an
            // IP-retry source using the URL's service type, then a caching source writing into the
            // preload storage.
            CacheHttpDataSource localCacheHttpDataSource = (CacheHttpDataSource)new CacheHttpDataSource.Factory(new IpRetryDataSource.Factory(new BizHttpDataSource.Factory(localRequestConfig, TelecomHeaders::signRequest, null, null), false, localRequestConfig, IpdcUtil.parseServiceType(paramString)), localStorage, null).create();
            // This manager receives the download callbacks; the task id is "Preload#" followed by
            // a new id from DataSourceUtils.
            new AsyncHttpCacheDownloadTask(localCacheHttpDataSource, this).openAndDownload((DataSpec)localObject, l1, "Preload#" + DataSourceUtils.nextId());
            return;
        }
        catch (FileNotFoundException localFileNotFoundException)
        {
            // A FileNotFoundException from the steps above ends the request after its stack trace
            // is printed.
            localFileNotFoundException.printStackTrace();
        }
    }
}
