/*
 * Serves bytes from the preload cache instead of the temp cache. It reuses the parent's read and
 * size logic on a controller taken from getPreloadController.
 */
package zalrenix;

import android.text.TextUtils;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.FileNotFoundException;
import java.io.IOException;

public class PreloadHttpCacheStorage extends HttpCacheStorage {

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        long remain = -1L;
        controller = CacheControlManager.getInstance().getPreloadController(dataSpec.uri.toString(), false);
        if (controller == null) {
            return remain;
        }

        // An empty cache returns -1 before the range check, so it is not cleared; only a non-empty
        // cache that fails checkRange is cleared.
        if (controller.getCacheLength() <= 0) {
            return remain;
        }

        if (!controller.checkRange()) {
            controller.clearCache();
        } else {
            long length = getCacheSize();
            if (length > 0) {
                remain = length - dataSpec.position;
            }
        }
        return remain;
    }

    @Override
    public int read(long source, byte[] buffer, int offset, int length) throws IOException {
        if (controller == null) {
            throw new FileNotFoundException("should never happen at read");
        }

        String sourceUrl = controller.getSourceUrl();
        // Logs only when putIfChanged returns true for this controller's source URL.
        boolean changed = ComponentUtils.NetUtils.putIfChanged(TAG, sourceUrl);
        if (changed) {
            Logger3.info(TAG, "start read from preload, position = " + source);
        }

        int read = super.read(source, buffer, offset, length);
        // Zero or negative reads become -1, so callers see end of data rather than an empty read.
        return read > 0 ? read : -1;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PreloadHttpCacheStorage");
        if (controller != null) {
            String cache = controller.toString();
            if (!TextUtils.isEmpty(cache)) {
                builder.append(" cache: ").append(cache);
            } else {
                builder.append(" no cache");
            }
        } else {
            builder.append(" no cache");
        }
        return builder.toString();
    }

}
