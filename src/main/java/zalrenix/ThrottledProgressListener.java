/*
 * Filters download progress so onThrottledProgress runs only when more than mMinIntervalMs has
 * passed and progress has risen by more than mMinProgressDelta. Example with 200 ms and 0.01:
 * after a report at 1000 ms with 0.30, a call at 1150 ms is dropped, a call at 1250 ms with 0.305
 * is dropped, and a call at 1300 ms with 0.32 passes. Only onPaused does anything among the state
 * callbacks.
 */
package zalrenix;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.tencent.radio.common.downloader.DownloadTask;
import com.tencent.radio.common.downloader.TaskErrorCode;
import com.tencent.radio.common.downloader.TaskPauseReason;

public class ThrottledProgressListener implements DownloadProgressListener {

    private long mMinIntervalMs = 200;
    private float mMinProgressDelta = 0.01f;
    private long mLastUpdateTime = 0;
    /**
     * Starting at -1 with a zero time lets the first report pass for any progress of 0 or more
     * when the delta is below 1.
     */
    private float mLastProgress = -1f;

    public ThrottledProgressListener(long minIntervalMs, float minProgressDelta) {
        this.mMinIntervalMs = minIntervalMs;
        this.mMinProgressDelta = minProgressDelta;
    }

    @Override
    public void onStarted(@NonNull DownloadTask task) {

    }

    @Override
    public void onPaused(@NonNull DownloadTask task, @NonNull TaskPauseReason reason) {
        // Reset so the first report after a resume passes; until then, progress that falls back
        // never passes the delta check.
        mLastUpdateTime = 0;
        mLastProgress = -1;
    }

    @Override
    public void onResumed(@NonNull DownloadTask task) {

    }

    @Override
    public void onSuccess(@NonNull DownloadTask task) {

    }

    @Override
    public void onFailed(@NonNull DownloadTask task, @NonNull TaskErrorCode errorCode) {

    }

    @Override
    public void onCanceled(@NonNull DownloadTask task) {

    }

    @Override
    public void onProgress(@NonNull DownloadTask task, @IntRange(from = 0) long downloaded, @FloatRange(from = 0.0, to = 1.0) float progress) {
        long now = System.currentTimeMillis();
        if (now - mLastUpdateTime <= mMinIntervalMs) {
            return;
        }
        if (progress - mLastProgress <= mMinProgressDelta) {
            return;
        }
        mLastUpdateTime = now;
        mLastProgress = progress;
        onThrottledProgress(task, downloaded, progress);
    }

    /**
     * Override point that receives only the reports that pass the filter; it does nothing by
     * default.
     */
    public void onThrottledProgress(@NonNull DownloadTask task, @IntRange(from = 0) long downloaded, @FloatRange(from = 0.0, to = 1.0) float progress) {

    }
}
