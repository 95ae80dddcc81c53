/*
 * Static helpers that build DoReportV2Record objects through ReportRecordFactory2, fill in the
 * source info plus an item type code or named fields, and hand them to BizReportManager.
 * reportWithCallback goes through ListExposureReporter instead, and reportAbnormalStop builds its
 * record by hand with a table name. Each method uses fixed page, event and type codes. Banner
 * reports pull the cid from the banner's scheme URL and the source info from its action, and
 * accept a null banner.
 */
package zalrenix;

import EVBEBEX.Banner;
import EVBEBEX.DoReportV2Record;

import android.text.TextUtils;

import java.util.HashMap;

public class ReportUtils4 {


    /**
     * Base report: a record for the page and event with only the source info set.
     */
    public static void reportWithSource(String pageId, String eid, String sourceInfo)
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecord(pageId, eid);
        record.sourceInfo = sourceInfo;
        BizReportManager.getInstance().report(record);
    }

    /** Same, and names the category as the record's item (type "13", as the category tabs report). */
    public static void reportWithSource(String pageId, String eid, String categoryId, String sourceInfo)
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecord(pageId, eid);
        record.sourceInfo = sourceInfo;
        ReportFieldUtil.putItemType(record, "13", categoryId);
        BizReportManager.getInstance().report(record);
    }

    public static void reportMode(boolean isVolume)
    {
        // Each mode method picks page "105" when isVolume is true and "104" otherwise, with empty
        // source info; reportModeAlt and reportModeThird differ from this one only in their event
        // ids.
        if(isVolume)
        {
            reportWithSource("105", "6", "");
        }
        else
        {
            reportWithSource("104", "18", "");
        }
    }

    public static void reportModeAlt(boolean isVolume)
    {
        if(isVolume)
        {
            reportWithSource("105", "7", "");
        }
        else
        {
            reportWithSource("104", "19", "");
        }
    }

    public static void reportModeThird(boolean isVolume)
    {
        if (isVolume)
        {
            reportWithSource("105", "8", "");
        } else
        {

            reportWithSource("104", "20", "");
        }
    }

    /**
     * 上报轮播图Banner曝光事件
     * 事件：eid 101, sub_id 2
     */
    public static void reportBannerExposure(Banner banner) {
        DoReportV2Record v2Record = ReportRecordFactory2.buildRecord("101", "2");
        v2Record.sourceInfo = getBannerSourceInfo(banner);
        ReportFieldUtil.putItemType(v2Record, "19", getBannerCid(banner));
        BizReportManager.getInstance().report(v2Record);
    }

    /**
     * 上报轮播图Banner点击事件
     */
    public static void reportBannerClick(Banner banner){
        // Same fields as the exposure report; the only difference is that the record comes from
        // buildRecordType1 instead of buildRecord.
        DoReportV2Record v2Record = ReportRecordFactory2.buildRecordType1("101", "2");
        v2Record.sourceInfo = getBannerSourceInfo(banner);
        ReportFieldUtil.putItemType(v2Record, "19", getBannerCid(banner));
        BizReportManager.getInstance().report(v2Record);
    }


    /**
     * Like the four-argument reportWithSource, but built with buildRecordType1 and item type "19".
     */
    public static void reportWithTag(String pid, String eid, String tagVal, String sourceinfo) {
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1(pid, eid);
        record.sourceInfo = sourceinfo;
        ReportFieldUtil.putItemType(record, "19", tagVal);
        BizReportManager.getInstance().report(record);
    }

    public static void reportWithCallback(int position, ListExposureReporter.AdapterViewChecker viewChecker, int listTotal, String pid, String subId, String cid, String sourceInfo) {
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1(pid, subId);
        record.sourceInfo = sourceInfo;
        ReportFieldUtil.putItemType(record, "20", cid);

        // With a checker, the record goes to sendDefault along with the position and list size;
        // without one, ListExposureReporter reports it directly, not BizReportManager.
        if (null != viewChecker) {
            ListExposureReporter.getInstance().sendDefault(record, position, viewChecker, listTotal);
        }
        else {
            ListExposureReporter.getInstance().report(record);
        }
    }

    public static void reportWithColumn(String pageId, String subId, String albumId, String sourceInfo, String colId) {
        DoReportV2Record record = ReportRecordFactory2.buildRecord(pageId, subId);
        record.sourceInfo = sourceInfo;
        ReportFieldUtil.putItemType(record, "20", albumId);
        // Adds col_id as its own field next to the album id item.
        ReportFieldUtil.putField(record, "col_id", colId);
        BizReportManager.getInstance().report(record);
    }

    public static void reportWithExtra(String pid, String eid, String cid, String sourceinfo) {
        DoReportV2Record record = ReportRecordFactory2.buildRecord(pid, eid);
        record.sourceInfo = sourceinfo;
        ReportFieldUtil.putItemType(record, "20", cid);
        BizReportManager.getInstance().report(record);
    }

    public static void reportWithCount(String pid, String eid,String sourceinfo,int count){
        // The three-argument buildRecord takes the source info directly, and the count becomes the
        // item value as a decimal string, e.g. 7 gives "7".
        DoReportV2Record record = ReportRecordFactory2.buildRecord(pid, eid,sourceinfo);
        ReportFieldUtil.putItemType(record, "24", String.valueOf(count));
        BizReportManager.getInstance().report(record);
    }

    public static void reportEvent23(String eventName) {
        DoReportV2Record record = ReportRecordFactory2.buildRecord("31", "312", "");
        ReportFieldUtil.putItemType(record, "23", eventName);
        BizReportManager.getInstance().report(record);
    }

    public static void reportStartup() {
        DoReportV2Record record = ReportRecordFactory2.buildRecord("112", "1");
        BizReportManager.getInstance().report(record);
    }

    /**
     * extra为空时上报计数，否则上报extra
     */
    public static void reportCount(String colID, int count, String extra) {
        // colID goes in the third buildRecord argument, the slot that reportWithCount fills with
        // its source info.
        DoReportV2Record record = ReportRecordFactory2.buildRecord("46", "318", colID);
        if (TextUtils.isEmpty(extra)) {
            ReportFieldUtil.putField(record, "count", String.valueOf(count));
        } else {
            ReportFieldUtil.putItemType(record, "20", extra);
        }
        BizReportManager.getInstance().report(record);
    }

    /**
     * 上报计数值
     */
    public static void reportCountValue(int count) {
        DoReportV2Record record = ReportRecordFactory2.buildRecord("47", "312", "");
        ReportFieldUtil.putField(record, "count", String.valueOf(count));
        BizReportManager.getInstance().report(record);
    }

    /**
     * 上报异常停止
     */
    public static void reportAbnormalStop(long arg0, long arg1, long arg2, long arg3, long arg4,
                                          long arg5, String quality) {
        // Built directly rather than through ReportRecordFactory2; the table name and a field map
        // sized for 20 entries are set by hand.
        DoReportV2Record report = new DoReportV2Record();
        report.dcTablename = "dc01173";
        report.dcFields = new HashMap<>(20);

        ReportFieldUtil.putField(report, "event_id", "4");
        ReportFieldUtil.putField(report, "userid", RadioContext.getInstance().getAccountContext().getUserId());
        // The six numbers go to s0 through s5 as decimal strings in argument order, and quality
        // goes to s6.
        ReportFieldUtil.putField(report, "s0", String.valueOf(arg0));
        ReportFieldUtil.putField(report, "s1", String.valueOf(arg1));
        ReportFieldUtil.putField(report, "s2", String.valueOf(arg2));
        ReportFieldUtil.putField(report, "s3", String.valueOf(arg3));
        ReportFieldUtil.putField(report, "s4", String.valueOf(arg4));
        ReportFieldUtil.putField(report, "s5", String.valueOf(arg5));
        ReportFieldUtil.putField(report, "s6", quality);

        BizReportManager.getInstance().report(report);
        Logger3.debug("AE-UgcReportUtils", "reporting abnormal stop now...");
    }

    /**
     * 返回从url中抽取出来的cid
     */
    private static String getBannerCid(Banner banner) {
        String cid = null;
        String url;

        // Each link from the banner down to schemeURL is checked, so a missing part yields null
        // rather than an exception.
        if (banner != null
                && banner.action != null
                && banner.action.scheme != null
                && banner.action.scheme.schemeURL != null) {
            url = banner.action.scheme.schemeURL;
            int start = url.indexOf("cid=");
            if (start >= 0) {
                start = start + "cid=".length();
                int end = url.indexOf("&", start);
                if (end > 0) {
                    cid = url.substring(start, end);
                }
                else {
                    cid = url.substring(start);
                }
            }
        }
        return cid;
    }

    /**
     * 返回轮播图Banner的sourceInfo信息
     */
    private static String getBannerSourceInfo(Banner banner){
        // A null banner or action gives null source info.
        return (banner != null && banner.action != null) ? banner.action.sourceInfo : null;
    }


}
