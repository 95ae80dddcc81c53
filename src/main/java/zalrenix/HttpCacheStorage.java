/*
 * Reads and writes the HTTP cache for one URL through a cache controller. open looks the
 * controller up, and every other method then uses it. open must run first: read and write throw
 * FileNotFoundException while no controller is set, and the other calls return defaults. Before
 * each write the cached range is checked, and the cache is cleared if the check fails.
 */
package zalrenix;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.tencent.component.mediasource.cache.HttpCacheController;
import com.tencent.component.mediasource.common.Range;
import com.tencent.component.mediasource.exception.CacheInvalidException;

import java.io.FileNotFoundException;
import java.io.IOException;

public class HttpCacheStorage implements DataSource2 {

    protected static final String TAG = DataSourceUtils.buildSourceTag("HttpCacheStorage");

    protected HttpCacheController controller;

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // -1 means no usable cache: no controller, an invalid range (which also clears the cache),
        // or nothing cached yet. Otherwise remain is the total size minus the position, so 10000
        // total from position 4000 leaves 6000.
        long remain = -1L;
        controller = CacheControlManager.getInstance().getTempController(dataSpec.uri.toString());
        if (controller == null) {
            Logger3.warn(TAG, "open storage fail, controller is null");
        } else if (!controller.checkRange()) {
            controller.clearCache();
        } else if (controller.getCacheLength() > 0) {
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
        return controller.readRange(source, buffer, offset, length);
    }

    public void write(long source, byte[] buffer, int offset, int length) throws IOException {
        if (controller == null) {
            throw new FileNotFoundException("should never happen at write");
        }
        // An invalid range clears the cache and throws CacheInvalidException, so no bytes are
        // written into a cache that fails the check.
        boolean fileSizeValid = controller.checkRange();
        if (!fileSizeValid) {
            controller.clearCache();
            throw new CacheInvalidException("write to http cache but range is invalid");
        }
        controller.writeRange(source, buffer, offset, length);
    }

    /**
     * 获取缓存大小
     */
    public long getCacheSize() {
        return controller != null ? controller.getTotalSize() : -1;
    }

    /**
     * 设置缓存大小
     */
    public void truncate(long length) {
        if (controller != null) {
            controller.setTotalSize(length);
        }
    }

    /**
     * 查找缺失部分的range
     *
     * @param position 播放进度
     * @return 需要下载的range
     */
    @Nullable
    public Range getMissingRange(long position) {
        if (controller == null) {
            return null;
        }

        // The upper bound stays -1 when no later cached range exists, which leaves the gap
        // open-ended. Example: cached 0-999 and 3000-4999, searched from position 500, give lower
        // 1000 and upper 2999.
        Range missingRange = new Range(position, -1);

        Range continuousRange = controller.getContinuousRange(position);
        if (continuousRange != null) {
            missingRange.lower = continuousRange.upper + 1;
            // The next cached range is searched from the end of the continuous part, not from the
            // original position.
            position = missingRange.lower;
        }

        Range nextRange = controller.getNextRange(position);
        if (nextRange != null) {
            missingRange.upper = nextRange.lower - 1;
        }

        if (missingRange.isIllegalArgument()) {
            return null;
        }

        return missingRange;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("HttpCacheStorage");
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
