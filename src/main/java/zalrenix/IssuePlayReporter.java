/*
 * Builds one fresh DoReportV2Record per call for an album play, an album click, or a show
 * appearing or disappearing, and hands it to the ListExposureReporter singleton. Album plays and
 * show events carry sourceInfo, while click records do not.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;

public final class IssuePlayReporter
{
    public static void reportAlbumPlay(String issueItemId, String sourceInfo)
    {
        DoReportV2Record report = ReportRecordFactory2.buildRecord("1001", null);
        ReportFieldUtil.putItemType(report, "4", issueItemId);
        report.sourceInfo = sourceInfo;
        ListExposureReporter.getInstance().report(report);
    }

    public static void reportAlbumClick(String savedAlbumId, int listType)
    {
        DoReportV2Record report;
        // The campus list (listType 3) uses a different builder call and item type "13", and every
        // other list uses "1001" with item type "4".
        if (listType == 3)
        {
            // 校园之声话题使用这组 Tag
            report = ReportRecordFactory2.buildRecordType1("51", "1");
            ReportFieldUtil.putItemType(report, "13", savedAlbumId);
        }
        else
        {
            report = ReportRecordFactory2.buildRecordType1("1001", null);
            ReportFieldUtil.putItemType(report, "4", savedAlbumId);
        }
        ListExposureReporter.getInstance().report(report);
    }

    public static void reportIssueShow(String savedShowId, String sourceInfo)
    {
        DoReportV2Record report = ReportRecordFactory2.buildRecord("2002", "1");
        report.sourceInfo = sourceInfo;
        ReportFieldUtil.putItemType(report, "4", savedShowId);
        ListExposureReporter.getInstance().report(report);
    }

    public static void reportIssueHide(String savedShowId, String sourceInfo)
    {
        // Matches reportIssueShow except for the record code "2003".
        DoReportV2Record report = ReportRecordFactory2.buildRecord("2003", "1");
        report.sourceInfo = sourceInfo;
        ReportFieldUtil.putItemType(report, "4", savedShowId);
        ListExposureReporter.getInstance().report(report);
    }
}
