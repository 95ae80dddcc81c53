/*
 * Collects download diagnostics for the current play into a report entity, held in one shared
 * instance. initReport sets the play id and a fresh report entity. Every report method then parses
 * the play_id query parameter of the given URL and drops the report unless it matches. Reports go
 * to two places: extra key-value flags on the report entity, and fields on a download entity
 * created from it on first use. Before initReport no entity exists, so nothing is recorded.
 */
package zalrenix;

import android.text.TextUtils;

import com.tencent.component.mediasource.common.ErrorInfo;
import com.tencent.component.report.ProxyReportEntity;
import com.tencent.component.utils.ObjectUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

public class MediaServerReporter {

    public static final String logTag = DataSourceUtils.buildSourceTag("MediaServerReporter");

    private static final LazySingleton<MediaServerReporter, ObjectUtils.Null> instanceCache =
            new LazySingleton<MediaServerReporter, ObjectUtils.Null>() {
                @Override
                protected MediaServerReporter create(ObjectUtils.Null param) {
                    return new MediaServerReporter();
                }
            };

    /**
     * Never empty: this default is restored whenever initReport gets no usable play_id, so a URL
     * that lacks play_id never matches.
     */
    private String playId = "NO_PLAY_ID";

    private ProxyReportEntity reportEntity;
    private ProxyReportEntity.DownloadReportEntity downloadEntity;

    private MediaServerReporter() {
    }

    public static MediaServerReporter getInstance() {
        return instanceCache.get(ObjectUtils.NULL);
    }

    public void initReport(Map<String, String> playKeyExtras) {
        String playId = (playKeyExtras != null ? playKeyExtras.get("play_id") : null);
        // A null map, a missing key or an empty value all fall back to the default id.
        this.playId = TextUtils.isEmpty(playId) ? "NO_PLAY_ID" : playId;
        reportEntity = new ProxyReportEntity(this.playId);
        // Dropping the old download entity makes the next report create a new one from the new
        // report entity.
        downloadEntity = null;
        Logger3.info(logTag, "initReport, playId = " + playId);
    }

    public void reportResponse(String url, HttpResponse response) {
        if (!isSamePlayId(url)) {
            return;
        }

        String contentRange = null;
        String contentType = null;
        // These defaults are recorded when the response, its entity or its status line is absent:
        // null texts, length 0 and status 0.
        long contentLength = 0L;
        int statusCode = 0;
        if (response != null) {
            Header rangeHeader = response.getFirstHeader("Content-Range");
            if (rangeHeader != null) {
                contentRange = rangeHeader.getValue();
            }
            HttpEntity entity = response.getEntity();
            if (entity != null) {
                Header contentTypeHeader = entity.getContentType();
                if (contentTypeHeader != null) {
                    contentType = contentTypeHeader.getValue();
                }
                contentLength = entity.getContentLength();
            }
            if (response.getStatusLine() != null) {
                statusCode = response.getStatusLine().getStatusCode();
            }
        }

        ProxyReportEntity.DownloadReportEntity downloadReport = getDownloadEntity();
        if (downloadReport != null) {
            downloadReport.addDownloadResponse(contentRange, contentLength, contentType, statusCode);
        }
        ProxyReportEntity reportEntity = getReportEntity();
        if (reportEntity != null) {
            // Sets the first-request-return flag to true on every matching response.
            reportEntity.putExtra("ProxyReport_key_first_request_return", String.valueOf(true));
        }
    }

    public void reportNetworkStatus(String url) {
        // Offline is reported first and records result code 102; the weak-network check then may
        // record 118.
        boolean noNetwork = !NetworkUtils2.isNetworkAvailable(AppContext.getInstance().getApplication());
        reportNoNetwork(url, noNetwork);
        // 网络质量检查
        reportWeakNetwork(url);
    }

    public void reportResultCode(String url, ErrorInfo errorInfo) {
        if (!isSamePlayId(url)) {
            return;
        }

        // A null errorInfo records code 0 with no message and leaves the entity's download error
        // unset.
        int resultCode = (errorInfo != null ? errorInfo.errorCode : 0);
        String resultMsg = (errorInfo != null ? errorInfo.extraInfo : null);
        ProxyReportEntity.DownloadReportEntity downloadReport = getDownloadEntity();
        if (downloadReport != null) {
            downloadReport.setResultCode(resultCode, resultMsg);
        }
        Logger3.info(logTag, "reportResultCode, playId = " + playId + ", resultCode = " + resultCode + ", resultMsg = " + resultMsg);
        ProxyReportEntity reportEntity = getReportEntity();
        if (reportEntity != null) {
            // The free-flow flag is true only for code 120 and is rewritten on every call, so a
            // later code sets it back to false.
            reportEntity.putExtra("ProxyReport_key_free_flow_error", String.valueOf(resultCode == 120));
            if (errorInfo != null) {
                reportEntity.setDownloadError(errorInfo);
            }
        }
    }

    public void reportException(String url, Throwable throwable) {
        if (!isSamePlayId(url) || throwable == null) {
            return;
        }

        ProxyReportEntity reportEntity = getReportEntity();
        if (reportEntity != null) {
            reportEntity.putExtra("ProxyReport_key_last_exception", throwable.getClass().getSimpleName());
        }
        ProxyReportEntity.DownloadReportEntity downloadReport = getDownloadEntity();
        if (downloadReport != null) {
            downloadReport.setException(throwable.toString());
        }
    }

    /**
     * 保存缓冲大小
     */
    public void reportCacheSize(String url, long size) {
        if (!isSamePlayId(url)) {
            return;
        }

        ProxyReportEntity reportEntity = getReportEntity();
        if (reportEntity != null) {
            reportEntity.putExtra("ProxyReport_key_cache_size", String.valueOf(size));
        }
        Logger3.info(logTag, "reportCacheSize, playId = " + playId + ", size = " + size);
    }

    public void reportVKeyExpired(String url) {
        if (!isSamePlayId(url)) {
            return;
        }

        ProxyReportEntity reportEntity = getReportEntity();
        if (reportEntity != null) {
            // Stores true when isKeyAvailable says the entity's key data is not valid at the time
            // from currentTimeMillis2.
            reportEntity.putExtra("ProxyReport_key_is_vkey_expired",
                    String.valueOf(!ComponentUtils.RadioKeyUtils.isKeyAvailable(reportEntity.getPlayVKeyData(),
                            ServiceAccessHelper.getInstance().currentTimeMillis2())));
        }
    }

    public void reportHttpHacked(String url, boolean isHacked, String el) {
        if (!isSamePlayId(url)) {
            return;
        }

        ProxyReportEntity reportEntity = getReportEntity();
        if (reportEntity != null) {
            reportEntity.putExtra("ProxyReport_key_is_request_hacked", String.valueOf(isHacked));
        }
        ProxyReportEntity.DownloadReportEntity downloadReport = getDownloadEntity();
        if (downloadReport != null) {
            downloadReport.setException(el);
            downloadReport.setIsHttpHacked(isHacked);
        }
    }

    public void reportResponseContentError(String url, String errorMsg) {
        if (!isSamePlayId(url)) {
            return;
        }

        ProxyReportEntity reportEntity = getReportEntity();
        if (reportEntity != null) {
            reportEntity.putExtra("ProxyReport_key_response_content_error", String.valueOf(true));
        }
        ProxyReportEntity.DownloadReportEntity downloadReport = getDownloadEntity();
        if (downloadReport != null) {
            downloadReport.setException(errorMsg);
            // A content error also marks the download as hacked, with the message as its exception
            // text.
            downloadReport.setIsHttpHacked(true);
        }
    }

    public void reportNoNetwork(String url, boolean noNetwork) {
        if (!isSamePlayId(url)) {
            return;
        }

        ProxyReportEntity reportEntity = getReportEntity();
        if (reportEntity != null) {
            reportEntity.putExtra("ProxyReport_key_none_network", String.valueOf(noNetwork));
        }
        if (noNetwork) {
            reportResultCode(url, new ErrorInfo(102, "none network"));
        }
    }

    public void reportWeakNetwork(String url) {
        if (!isSamePlayId(url)) {
            return;
        }

        ProxyReportEntity reportEntity = getReportEntity();
        boolean isWeakNetwork = ServiceAccessHelper.getInstance().isWeakNetwork3();
        // The weak flag is only ever set to true, and a normal network writes nothing; without a
        // report entity the 118 code is not recorded either.
        if (reportEntity != null && isWeakNetwork) {
            reportEntity.putExtra("ProxyReport_key_weak_network", String.valueOf(true));
            reportResultCode(url, new ErrorInfo(118, "weak network"));
        }
    }

    public int getResultCode() {
        ProxyReportEntity.DownloadReportEntity downloadReport = getDownloadEntity();
        // Returns 0 when there is no report entity; the call may create the download entity as a
        // side effect.
        return downloadReport != null ? downloadReport.getResultCode() : 0;
    }

    private boolean isSamePlayId(String url) {
        HashMap<String, String> params = new HashMap<>();
        // The whole query is parsed again on each call; TextUtils.equals would treat two nulls as
        // equal, but playId is never null.
        DataSourceUtils.parseQueryParams(url, params);
        String urlPlayId = params.get("play_id");
        return TextUtils.equals(playId, urlPlayId);
    }

    private ProxyReportEntity.DownloadReportEntity getDownloadEntity() {
        return obtainDownloadEntity(false);
    }

    private ProxyReportEntity.DownloadReportEntity obtainDownloadEntity(boolean createIfNull) {
        // Creates a download entity only when none exists or when createIfNull is true, and it
        // stays null without a report entity. getDownloadEntity passes false, so the first report
        // after initReport creates the entity.
        if (createIfNull || downloadEntity == null) {
            ProxyReportEntity reportEntity = getReportEntity();
            if (reportEntity != null) {
                downloadEntity = reportEntity.createDownloadEntity();
            }
        }
        return downloadEntity;
    }

    public ProxyReportEntity getReportEntity() {
        return reportEntity;
    }

}
