/*
 * Turns download progress callbacks into local broadcasts that carry the URL, the total size and a
 * progress value, throttled to about three per second. For zip packages that are fully loaded and
 * already unzipped, the byte count is adjusted by the zip controller's decompressed and compressed
 * lengths before progress is computed. The success or failure event is ignored.
 */
package zalrenix;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.tencent.component.mediasource.cache.ZipCacheController;

import java.io.FileNotFoundException;

/**
 * 上报下载完成度
 */
public class DownloadProgressReporter implements DownloadCallback2 {

    private static final String TAG = DataSourceUtils.buildSourceTag("DownloadCallback");

    /**
     * Uptime of the last report; 0 means nothing has been reported yet, which forces the first
     * report.
     */
    private long lastReportTime;

    @Override
    public void onDownloadProgress(DataSpec dataSpec, long totalSize, long downloadedBytes) {
        if (totalSize < 0 || !shouldReport(totalSize, downloadedBytes)) {
            return;
        }

        String url = dataSpec.uri.toString();

        long curBytes = downloadedBytes;
        try {
            // getZipController creates a zip controller for the URL if none is cached; a
            // FileNotFoundException leaves curBytes at downloadedBytes.
            ZipCacheController zipController = CacheControlManager.getInstance().getZipController(url);//这是一个zip压缩包
            if (zipController == null) {
                Logger3.debug(TAG, "zipController is null");
                return;
            }

            // 头部类型为 2 时是整包
            boolean isFullLoad = (zipController.getZipHeaderType() == 2);
            // Example: 500 decompressed bytes, 300 downloaded, getCompressLength returning 100
            // gives 700.
            long unzipBytes = zipController.getDecompressLength() + downloadedBytes - zipController.getCompressLength();
            if (isFullLoad && zipController.isUnZipFinish()) {
                curBytes = unzipBytes;
            }
        } catch (FileNotFoundException e) {
            Logger3.verbose(TAG, "onDownloadProgress catch error", e);
        }

        // Passes the byte count plus one, the same offset that shouldReport uses in its completion
        // test.
        float progress = DataSourceUtils.calcProgress(totalSize, 1 + curBytes);

        sendProgressBroadcast(AppContext.getInstance().getApplication(), url, totalSize, progress);
    }

    @Override
    public void onDownloadEvent(DataSpec dataSpec, boolean succeeded) {
    }

    // 每隔333ms更新一次，下载完成时总是更新
    private boolean shouldReport(long totalSize, long downloadedBytes) {
        boolean shouldReport;
        long now = SystemClock.uptimeMillis();
        if ((now - lastReportTime > 333) || (lastReportTime == 0)) {
            lastReportTime = now;
            shouldReport = true;
        } else if (totalSize <= (1 + downloadedBytes)) {
            lastReportTime = now;
            shouldReport = true;
        } else {
            shouldReport = false;
        }
        return shouldReport;
    }

    private void sendProgressBroadcast(Context context, String url, long totalSize, float progress) {
        if (totalSize < 0 || progress < 0 || context == null) {
            return;
        }
        Intent intent = new Intent("MediaService_ACTION_DOWNLOAD_PROGRESS");
        intent.putExtra("MediaService_EXTRA_URL", url);
        intent.putExtra("MediaService_EXTRA_TOTAL_SIZE", totalSize);
        intent.putExtra("MediaService_EXTRA_CURR_PROGRESS", progress);
        // A local broadcast reaches only receivers in this app process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
