/*
 * Builds one DataSource3 per call, choosing an HLS chain or a progressive chain. The progressive
 * chain hands DefaultDataSource.Factory both a layered HTTP factory and a local-file factory. HTTP
 * is a stack of wrappers: signed business requests, gated by the LoadTypeController, then wrapped
 * for IP retry. A fallback factory lists a preload cache before that network stack, and the result
 * sits under cache-writing and async cache-reading layers over one shared HttpCacheStorage, all
 * inside a ZipDataSource. The HLS chain has only the HLS source and the load-control gate.
 */
package zalrenix;

import android.content.Context;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.tencent.component.mediasource.datasource.IHttpDataSource;

import java.io.RandomAccessFile;

public class CustomDataSourceFactory implements DataSource3.DataSourceFactory {
    private static final String TAG = DataSourceUtils.buildSourceTag("CustomDataSourceFactory");
    private LoadTypeController loadTypeController;
    private final RequestConfig requestConfig;
    private boolean isHls = false;
    private HttpDataSource.RequestProperties defaultRequestProperties;
    private Context context;
    private final TransferListener2<? super DataSource3> listener;
    private RandomAccessFile file;
    /**
     * -1 until set; it is passed through unchanged to the IP retry layer.
     */
    private int bufferSize = -1;

    public CustomDataSourceFactory(Context context, LoadTypeController loadTypeController, boolean isHls, RequestConfig requestConfig, TransferListener2<? super DataSource3> transferListener, RandomAccessFile randomAccessFile, int bufferSize, HttpDataSource.RequestProperties defaultRequestProperties) {
        this.context = context;
        this.listener = transferListener;
        this.requestConfig = requestConfig;
        this.loadTypeController = loadTypeController;
        this.isHls = isHls;
        this.file = randomAccessFile;
        this.bufferSize = bufferSize;
        this.defaultRequestProperties = defaultRequestProperties;
    }

    @Override
    public DataSource3 createDataSource() {
        Logger3.info(TAG, "createDataSource, isHls = " + this.isHls);
        // Each call builds a fresh factory chain, so objects such as the cache storages and the
        // progress reporter are new for each data source.
        return isHls ? createHlsFactory().createHttpDataSource() : createProgressiveFactory().createDataSource();
    }

    private DataSource3.DataSourceFactory createProgressiveFactory() {
        return new DefaultDataSource.Factory(this.context, createHttpFactory(), createFileFactory(), this.listener);
    }

    private DataSource3.DataSourceFactory createHttpFactory() {
        // Requests are signed through TelecomHeaders::signRequest.
        BizHttpDataSource.Factory bizHttpDataSource = new BizHttpDataSource.Factory(requestConfig, TelecomHeaders::signRequest, null, this.listener);
        // This wrapping places the load-control layer between the retry layer and the signed
        // request source.
        LoadControlDataSource.Factory loadControlDataSource = new LoadControlDataSource.Factory(bizHttpDataSource, this.loadTypeController);
        // Retry is enabled only when a request config exists and its maximum retry count is above
        // zero; with a null config it is disabled.
        IpRetryDataSource.Factory ipRetryDataSource = new IpRetryDataSource.Factory(loadControlDataSource, requestConfig != null && requestConfig.getMaxRetry() > 0, requestConfig, this.bufferSize);
        if (defaultRequestProperties != null) {
            // The default headers are applied to the outermost network layer, not to the cache
            // layers built below.
            ipRetryDataSource.getRequestProperties().set(defaultRequestProperties.getSnapshot());
        }
        DataSource3.DataSourceFactory cacheDataSource = new CacheDataSource.Factory(new PreloadHttpCacheStorage());
        // The preload cache source is listed before the retrying network source.
        DataSource3.DataSourceFactory[] fallbackFactories = {cacheDataSource, ipRetryDataSource};
        FallbackDataSource.Factory fallbackDataSource = new FallbackDataSource.Factory(fallbackFactories);
        HttpCacheStorage httpCacheStorage = new HttpCacheStorage();
        DownloadProgressReporter httpCacheReporter = new DownloadProgressReporter();
        // Writes through to the same httpCacheStorage that the cache source built next reads from.
        CacheHttpDataSource.Factory cacheHttpDataSource = new CacheHttpDataSource.Factory(fallbackDataSource, httpCacheStorage, null);
        // The cast relies on CacheDataSource.Factory producing a CacheDataSource.
        CacheDataSource cacheDataSource2 = (CacheDataSource) new CacheDataSource.Factory(httpCacheStorage).createDataSource();
        AsyncHttpCacheDataSource.Factory asyncCacheDataSource = new AsyncHttpCacheDataSource.Factory(cacheHttpDataSource, cacheDataSource2, httpCacheReporter);
        return new ZipDataSource.Factory(asyncCacheDataSource);
    }

    private DataSource3.DataSourceFactory createFileFactory() {
        LocalFileDataSource.Factory dataSourceFactory = new LocalFileDataSource.Factory(file, this.listener);
        // Local files get the same outer Zip wrapper as the HTTP chain.
        return new ZipDataSource.Factory(dataSourceFactory);
    }

    private IHttpDataSource.Factory createHlsFactory() {
        HlsDataSource.Factory hlsDataSourceFactory = new HlsDataSource.Factory(requestConfig, null, null, this.listener);
        // HLS requests pass through the load-control gate too, but have no retry, fallback or
        // cache layers.
        LoadControlDataSource.Factory loadControlDataSource = new LoadControlDataSource.Factory(hlsDataSourceFactory, loadTypeController);
        if (defaultRequestProperties != null) {
            loadControlDataSource.getRequestProperties().set(defaultRequestProperties.getSnapshot());
        }
        return loadControlDataSource;
    }
}
