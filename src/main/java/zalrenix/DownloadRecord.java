/*
 * Collects data about one download for reporting: the requested byte range, how many attempts were
 * allowed, and a DownloadStats entry with timing, addresses and any error. It is filled from the
 * response of the attempt that succeeded.
 */
package zalrenix;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.component.network.downloader.strategy.DownloadGlobalStrategy;

public class DownloadRecord {
    public String range;
    public DownloadGlobalStrategy.StrategyInfo strategyInfo;
    public int totalAttempts;
    private final DownloadStats info = new DownloadStats();

    public DownloadRecord(String url) {
        this.info.startTime = System.currentTimeMillis();
        // The sum of the URL hash, this object's hash and the start time is narrowed from long to
        // int, so the id can wrap and is not guaranteed to be unique.
        this.info.id = (int) (url.hashCode() + hashCode() + this.info.startTime);
        this.info.url = url;
    }

    public DownloadStats getInfo() {
        return this.info;
    }

    public void applyResult(@NonNull ResponseWrapper.Response response) {
        if (response.context != null) {
            this.info.localAddress = DataSourceUtils.getSocketAddress(response.context, true);
            this.info.remoteAddress = DataSourceUtils.getSocketAddress(response.context, false);
        }
        // An address that could not be read becomes "N/A", whether the response had no context or
        // the lookup returned empty.
        if (TextUtils.isEmpty(this.info.localAddress)) {
            this.info.localAddress = "N/A";
        }
        if (TextUtils.isEmpty(this.info.remoteAddress)) {
            this.info.remoteAddress = "N/A";
        }
        this.info.error = response.error;
        this.strategyInfo = response.strategyInfo;
    }
}
