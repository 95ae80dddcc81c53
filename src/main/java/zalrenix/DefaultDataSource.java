/*
 * Routes each open to one of four sources chosen from the URI, then forwards read, getUri and
 * close to that source until close clears the choice. The asset and content sources are built here
 * from the context; the other two come from the factory.
 */
package zalrenix;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import com.google.android.exoplayer2.util.Assertions;

public class DefaultDataSource implements DataSource3
{
    private final DataSource3 fileSource;
    private final DataSource3 httpSource;
    private final DataSource3 assetSource;
    private final DataSource3 contentSource;
    private DataSource3 selectedSource;

    /**
     * fileDataSource and httpDataSource must be non-null; checkNotNull throws otherwise.
     */
    public DefaultDataSource(Context context, TransferListener2<? super DataSource3> listener, DataSource3 fileDataSource, DataSource3 httpDataSource) {
        this.fileSource = Assertions.checkNotNull(fileDataSource);
        this.httpSource = Assertions.checkNotNull(httpDataSource);
        this.assetSource = DataSource3.of(new AssetDataSource(context));
        this.contentSource = DataSource3.of(new ContentDataSource(context));
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // A second open without a close in between fails this check, because selectedSource stays
        // set until close.
        Assertions.checkState(this.selectedSource == null);
        String scheme = dataSpec.uri.getScheme();
        // Local file URIs go to the asset source when their path starts with /android_asset/ and
        // to httpSource otherwise; the asset and content schemes use their own sources, and every
        // other URI goes to fileSource.
        if (MathUtil.isLocalFileUri(dataSpec.uri)) {
            if(dataSpec.uri.getPath().startsWith("/android_asset/")) {
                this.selectedSource = this.assetSource;
            } else {
                this.selectedSource = this.httpSource;
            }
        } else if ("asset".equals(scheme)) {
            this.selectedSource = this.assetSource;
        } else if ("content".equals(scheme)) {
            this.selectedSource = this.contentSource;
        } else {
            this.selectedSource = this.fileSource;
        }
        return selectedSource.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        // A read before open throws NullPointerException, since no source is selected.
        return this.selectedSource.read(buffer, offset, readLength);
    }

    @Override
    public Uri getUri() {
        return this.selectedSource == null ? null : this.selectedSource.getUri();
    }

    @Override
    public void close() throws IOException {
        if(this.selectedSource != null) {
            try {
                // finally clears the selection even when close throws, so the next open passes the
                // state check.
                this.selectedSource.close();
            } finally {
                this.selectedSource = null;
            }
        }
    }

    public static class Factory implements DataSource3.Factory
    {
        private Context context;
        private DataSource3.DataSourceFactory upstreamFactory;
        private DataSource3.DataSourceFactory fallbackFactory;
        private TransferListener2<? super DataSource3> listener;

        /**
         * fileDataSourceFactory fills the fileSource slot and httpDataSourceFactory the httpSource
         * slot; each createDataSource call builds a fresh pair.
         */
        public Factory(Context context, DataSource3.DataSourceFactory fileDataSourceFactory, DataSource3.DataSourceFactory httpDataSourceFactory, TransferListener2<? super DataSource3> listener) {
            this.context = context;
            this.upstreamFactory = fileDataSourceFactory;
            this.fallbackFactory = httpDataSourceFactory;
            this.listener = listener;
        }

        @Override
        public DataSource3 createDataSource() {
            DataSource3 fileDataSource = this.upstreamFactory.createDataSource();
            DataSource3 httpDataSource = this.fallbackFactory.createDataSource();
            return new DefaultDataSource(this.context, this.listener, fileDataSource, httpDataSource);
        }
    }

}
