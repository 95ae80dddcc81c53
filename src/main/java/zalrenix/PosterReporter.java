/*
 * Sends poster analytics events. Each method builds a DoReportV2Record through
 * ReportRecordFactory2, optionally adds fields, and submits it to the BizReportManager singleton.
 * The methods are static and keep no state, so they can be called from anywhere in any order.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;
import EVBEBEX.Picture;

public class PosterReporter {

    public static void reportEvent(String actionId, String resId, String sourceInfo){
        // The caller's sourceInfo is written straight onto the record after it is built. A null
        // value is stored as it is.
        DoReportV2Record doReportV2Record = ReportRecordFactory2.buildRecord(actionId,resId);
        doReportV2Record.sourceInfo = sourceInfo;
        BizReportManager.getInstance().reportV2(doReportV2Record);
    }

    public static void reportPosterShow(){
        DoReportV2Record doReportV2Record = ReportRecordFactory2.buildRecord("1214", "1");
        BizReportManager.getInstance().reportV2(doReportV2Record);
    }

    public static void reportPosterSave(){
        DoReportV2Record doReportV2Record = ReportRecordFactory2.buildRecord("1215", "1");
        BizReportManager.getInstance().reportV2(doReportV2Record);
    }

    public static void reportPicture(Picture picture, int type){
        // A null picture sends nothing, because picId is needed for the item field.
        if (picture == null) {
            return;
        }
        DoReportV2Record doReportV2Record = ReportRecordFactory2.buildRecord("1216", "1");
        // The picture's picId is recorded as the item, and the type is recorded as text in
        // reserve2.
        ReportFieldUtil.putItemType(doReportV2Record, "18", picture.picId);
        ReportFieldUtil.putField(doReportV2Record, "reserve2", String.valueOf(type));
        BizReportManager.getInstance().reportV2(doReportV2Record);
    }

    public static void reportShareType(int shareType){
        // Uses the same action ID as reportPosterShow, but builds the record with buildRecordType1
        // and an empty resource ID, and carries the share type in reserve2.
        DoReportV2Record doReportV2Record = ReportRecordFactory2.buildRecordType1("1214", "");
        ReportFieldUtil.putField(doReportV2Record, "reserve2", String.valueOf(shareType));
        BizReportManager.getInstance().reportV2(doReportV2Record);
    }
}
