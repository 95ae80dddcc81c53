/*
 * Listens to download progress and, once a URL is fully loaded, copies its bytes into the
 * complete-file cache. onProgress only detects completion and posts the copy to the main thread.
 * copyToComplete gets or creates the complete controller, streams the data through a ZipDataSource
 * and writes it range by range, clearing the partial copy if anything fails.
 */
package zalrenix;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.tencent.component.mediasource.cache.HttpCacheController;
import com.tencent.component.utils.ObjectUtils;

import java.io.EOFException;
import java.io.IOException;

public class CompleteCopier implements HttpCacheController.ProgressListener {

    private static final String TAG = DataSourceUtils.buildSourceTag("HttpCacheBufferingMonitor");

    private static final LazySingleton<CompleteCopier, ObjectUtils.Null> instanceHolder =
            new LazySingleton<CompleteCopier, ObjectUtils.Null>() {
                @Override
                protected CompleteCopier create(ObjectUtils.Null param) {
                    return new CompleteCopier();
                }
            };

    public static CompleteCopier getInstance() {
        return instanceHolder.get(ObjectUtils.NULL);
    }

    /**
     * 当 tmp controller 下载文件完成后调用，
     * 把数据拷贝到 complete 缓存中。
     *
     * @param url            sourceUrl
     * @param totalSizeBytes fileSize
     * @param loadedSize     当前已加载的大小
     */
    @Override
    public void onProgress(String url, long totalSizeBytes, long loadedSize) {
        // -1 means the total size is unknown, so completion cannot be detected; a partial load
        // such as 4000 of 10000 bytes posts nothing.
        if ((totalSizeBytes != -1) && (loadedSize == totalSizeBytes)) {
            MainThreadUtils.postToMain(
                    () -> copyToComplete(url, totalSizeBytes));
        }
    }

    private void copyToComplete(String url, long totalSize) {
        Logger3.info(TAG, "start copy to complete, " + url);
        HttpCacheController controller = null;
        ZipDataSource zipDataSource = null;
        try {
            controller = CacheControlManager.getInstance().getCompleteController(url, true);
            if (controller == null) {
                Logger3.warn(TAG, "copy to complete fail, controller is null");
                return;
            }

            // Reads through a CacheDataSource over HttpCacheStorage wrapped in a ZipDataSource;
            // the length it opens with, not totalSize, bounds the copy.
            CacheDataSource.Factory factory = new CacheDataSource.Factory(new HttpCacheStorage());
            zipDataSource = new ZipDataSource.Factory(factory).createZipSource();

            long openLength = zipDataSource.open(new DataSpec(Uri.parse(url)));

            if (openLength == -1) {
                Logger3.warn(TAG, "copy to complete fail, open error");
                return;
            }

            Logger3.info(TAG,
                    "prepare success, totalSize = " + totalSize + ", openLength = " + openLength
                            + ", path = " + controller.getCachePath());

            controller.setTotalSize(openLength);

            byte[] buf = new byte[8 * 1024];
            long pos = 0;
            // Copies in 8 KiB chunks. Example with openLength 20000 and full reads: writes at 0,
            // 8192 and 16384, the last one of 3616 bytes. A -1 before openLength is reached
            // becomes an EOFException.
            while (pos < openLength) {
                int read = zipDataSource.read(buf, 0, buf.length);
                if (read == -1) {
                    throw new EOFException(
                            "read from cache return -1, position = " + pos + ", totalSize = " + totalSize);
                }
                controller.writeRange(pos, buf, 0, read);
                pos += read;
            }

            Logger3.info(TAG,
                    "copy to complete finish, totalSize = " + totalSize + ", openLength = " + openLength
                            + ", fileSize = " + controller.getCacheLength());
        } catch (IOException e) {
            Logger3.debug(TAG, "copy to complete fail, " + e.toString());
            if (controller != null) {
                // Drops the partly written complete file so it is not taken for a finished copy.
                controller.clearCache();//清理缓存
            }
        } finally {
            // Closed on success, failure and early return alike; close errors are only logged.
            if (zipDataSource != null) {
                try {
                    zipDataSource.close();
                } catch (Exception e) {
                    Logger3.debug(TAG, "close source fail, " + e.toString());
                }
            }
        }
    }

}
