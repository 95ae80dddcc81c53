/*
 * Stores decompressed header data for a URL in a zip cache controller found on open. It exposes
 * the controller's compressed length, decompressed length, header type and finish flag through
 * setters and getters. open must succeed before read or write, and the other members return -1, 0
 * or false while no controller is set.
 */
package zalrenix;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.tencent.component.mediasource.cache.ZipCacheController;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ZipHeaderStorage implements DataSource2 {

    private static final String TAG = DataSourceUtils.buildSourceTag("ZipHeaderStorage");

    private ZipCacheController controller;

    @Override
    public long open(DataSpec dataSpec) throws FileNotFoundException {
        controller = CacheControlManager.getInstance().getZipController(dataSpec.uri.toString());
        if (controller == null) {
            throw new FileNotFoundException("open ZipHeaderStorage but contoller is null");
        }

        // With nothing cached yet (size 0), the decompressed length is returned as is. A cached
        // size that differs, for example 500 cached against 800 expected, clears the cache and
        // returns -1.
        long cacheSize = controller.getCacheLength();
        long decompressLength = controller.getDecompressLength();
        long remain = decompressLength;
        if (decompressLength != cacheSize && cacheSize != 0) {
            Logger3.warn(TAG, "open check file fail, cacheSize = " + cacheSize + ", decompressLength = " + decompressLength);
            remain = -1L;
            controller.clearCache();
        }
        return remain;
    }

    @Override
    public int read(long source, byte[] buffer, int offset, int length) throws IOException {
        if (controller == null) {
            throw new FileNotFoundException("should never happen at read");
        }
        return controller.readFromCache(source, buffer, offset, length);
    }

    public void write(long source, byte[] buffer, int offset, int length) throws IOException {
        if (controller == null) {
            throw new FileNotFoundException("should never happen at write");
        }
        // The source position is not passed on; writeToCache receives only the buffer slice.
        controller.writeToCache(buffer, offset, length);
    }

    public void setPosition(int position) {
        if (controller != null) {
            // position sets the compressed length, and setLimit below sets the decompressed
            // length.
            controller.setCompressLength(position);
        }
    }

    public void setLimit(int limit) {
        if (controller != null) {
            controller.setDecompressLength(limit);
        }
    }

    public void setFinished(boolean finished) {
        if (controller != null) {
            controller.setUnZipFinish(finished);
        }
    }

    public int getCompressedSize() {
        return controller != null ? controller.getCompressLength() : -1;
    }

    public int getDecompressedSize() {
        return controller != null ? controller.getDecompressLength() : -1;
    }

    public boolean isReady() {
        return controller != null && controller.isUnzipComplete();
    }

    public void invalidate() {
        if (controller != null) {
            controller.clearCache();
        }
    }

    public int getBufferedSize() {
        return controller != null ? controller.getZipHeaderType() : 0;
    }

    public void setSize(int size) {
        if (controller != null) {
            controller.setZipHeaderType(size);
        }
    }

    public long getCacheSize() {
        // Unlike the size getters above, this returns 0 rather than -1 when no controller is set.
        return controller != null ? controller.getCacheLength() : 0;
    }

}
