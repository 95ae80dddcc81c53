/*
 * Passes each request to a ZipProcessor built over a newly created upstream source, and reads from
 * it at absolute offsets: the request start plus the bytes already returned. open replaces both
 * the upstream and the processor each time, so one instance serves one request at a time. getUri
 * and close act on the objects made by the latest open.
 */
package zalrenix;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.tencent.component.mediasource.zip.ZipProcessor;

import java.io.IOException;

public class ZipDataSource implements DataSource3 {

    private static final String TAG = DataSourceUtils.buildSourceTag("ZipDataSource");
    private DataSourceFactory upstreamFactory;
    private DataSpec dataSpec;
    private DataSource3 upstream;
    private long bytesRead;
    private ZipProcessor zipProcessor;

    private ZipDataSource(@NonNull DataSourceFactory upstreamFactory) {
        this.upstreamFactory = upstreamFactory;
    }


    @Override
    public long open(DataSpec dataSpec) throws IOException {
        Logger3.info(TAG, "++++++++++++ open new request, " + dataSpec.toString());
        this.dataSpec = dataSpec;
        bytesRead = 0;
        upstream = upstreamFactory.create();
        zipProcessor = new ZipProcessor(upstream);
        long dataLength = zipProcessor.open(dataSpec);
        Logger3.info(TAG, "open success, openLength = " + dataLength);
        return dataLength;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        // The processor is given an absolute offset: start 1000 with 500 bytes already read asks
        // for offset 1500.
        int read = zipProcessor.read(dataSpec.position + bytesRead, buffer, offset, readLength);
        // Zero or negative results are returned unchanged and do not advance bytesRead.
        if (read <= 0) {
            if (NetUtils.putIfChanged(TAG, String.valueOf(bytesRead))) {
                Logger3.warn(TAG,
                        "read error, " + DataSourceUtils.describeSpec(dataSpec)
                                + ", position = "
                                + (dataSpec.position + bytesRead)
                                + ", mBytesRead = "
                                + bytesRead
                                + ", readLength = " + readLength
                                + ", read = " + read);
            }
        } else {
            bytesRead += read;
            if (NetUtils.putIfChanged(TAG,
                    DataSourceUtils.describeSpec(dataSpec)) || NetUtils.isRandomPerMilleHit(2)) {
                Logger3.debug(TAG,
                        "media read, " + DataSourceUtils.describeSpec(dataSpec)
                                + ", position = "
                                + (dataSpec.position + bytesRead)
                                + ", mBytesRead = "
                                + bytesRead
                                + ", requestLength = " + readLength);

            }
        }
        return read;
    }

    @Override
    public Uri getUri() {
        // Delegates to the upstream created by the latest open.
        return upstream.getUri();
    }

    @Override
    public void close() throws IOException {
        Logger3.info(TAG, "close ZipDataSource");
        // The null checks let close run before any open.
        if (zipProcessor != null) {
            zipProcessor.close();
        }
        if (upstream != null) {
            upstream.close();
        }
    }

    /**
     * Every source it creates uses this same upstream factory, but makes its own upstream on each
     * open.
     */
    public static class Factory implements DataSourceFactory {

        private DataSourceFactory upstreamFactory;

        @Override
        public DataSource3 create() {
            return createZipSource();
        }

        public Factory(DataSourceFactory upstreamFactory) {
            this.upstreamFactory = upstreamFactory;
        }

        public ZipDataSource createZipSource() {
            return new ZipDataSource(upstreamFactory);
        }

    }

}
