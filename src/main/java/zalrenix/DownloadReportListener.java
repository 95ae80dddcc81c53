package zalrenix;

import com.tencent.component.network.downloader.DownloadResult;

/**
 * 下载结果上报
 */
public interface DownloadReportListener {

    /**
     * 额外上报信息，由 getReportInfo 生成后交给 onReportInfo
     */
    class ReportInfo {
        public String url;
        public int code;
        public String message;
    }

    void report(DownloadResult result, DownloadStats stats);

    ReportInfo getReportInfo(DownloadResult result, DownloadStats stats);

    void onReportInfo(ReportInfo reportInfo);
}
