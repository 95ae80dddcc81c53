/*
 * Adds downloaded byte counts and fractional progress, from 0 to 1, on top of the download state
 * callbacks.
 */
package zalrenix;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.tencent.radio.common.downloader.DownloadTask;

public interface DownloadProgressListener extends DownloadStateListener {
    void onProgress(@NonNull DownloadTask task, @IntRange(from = 0) long downloaded,
                    @FloatRange(from = 0.0, to = 1.0) float progress);
}
