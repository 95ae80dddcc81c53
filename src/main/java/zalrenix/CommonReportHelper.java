/*
 * Builds report records for many screens and sends them one of two ways. Methods that take an
 * ExposureChecker, a position and a view type pass their record to ListExposureReporter along with
 * those values. The rest send at once through BizReportManager.reportV2. Records come from
 * ReportRecordFactory2, via buildRecordType1 or buildRecord depending on the method, and are
 * filled with item type and ID, reserve fields, a field map or source info before sending. The
 * build methods are public, so callers can add more fields themselves.
 */
package zalrenix;

import EVBEBEX.BroadcastInfo;
import EVBEBEX.DoReportV2Record;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Map;

public class CommonReportHelper
{
    public static void reportBroadcast(@NonNull ListExposureReporter.ExposureChecker checker, int position,
                                       int viewType, String actionType, @NonNull BroadcastInfo info)
    {
        // Broadcasts are reported with an empty sub-type, no reserve2, item type "5" and the
        // broadcast's own ID and source info.
        reportFullFields(checker, position, viewType, actionType, "", null, "5", info.broadcastId, info.sourceInfo);
    }

    public static void reportBroadcastFields(@NonNull ListExposureReporter.ExposureChecker checker, int position,
                                             int viewType, String actionType, String itemType, String itemId, String sourceInfo)
    {
        reportFullFields(checker, position, viewType, actionType, "", null, itemType, itemId, sourceInfo);
    }

    public static void reportMapFields(@NonNull ListExposureReporter.ExposureChecker checker, int position,
                                       int viewType, String actionType, Map<String, String> fields, String sourceInfo)
    {
        // The sub-type here is a single space, unlike reportSearch and reportMap, which pass an
        // empty string.
        DoReportV2Record record = buildMapRecord(actionType, fields, sourceInfo, " ");
        ListExposureReporter.getInstance().sendDefault(record, position, checker, viewType);
    }

    public static void reportFullFields(@NonNull ListExposureReporter.ExposureChecker checker, int position,
                                        int viewType, String actionType, @NonNull String subType, String reserve2, String fieldType, String fieldValue, String sourceInfo)
    {
        DoReportV2Record record = buildFullRecord(actionType, subType, reserve2, fieldType, fieldValue, sourceInfo);
        ListExposureReporter.getInstance().sendDefault(record, position, checker, viewType);
    }

    public static void reportRecords(@NonNull ListExposureReporter.ExposureChecker checker, int position,
                                     int viewType, DoReportV2Record... recordList)
    {
        // Batched records are sent with a sample rate of 100 and the banner duration from
        // ListExposureReporter. A call with no records still reaches sendBatch, with an empty
        // array.
        int sampleRate = 100;
        long days = ListExposureReporter.getBannerDuration();
        ListExposureReporter.getInstance().sendBatch(position, checker, viewType, sampleRate, days, recordList);
    }

    @NonNull
    public static DoReportV2Record buildMapRecord(String actionType, Map<String, String> dcFields, String sourceInfo, String subType)
    {
        // buildMapRecord starts from buildRecordType1, while reportMapWithType starts from
        // buildRecord, so the two map paths use different factory methods.
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1(actionType, subType);
        ReportFieldUtil.putAllFields(record, dcFields);
        record.sourceInfo = sourceInfo;
        return record;
    }

    @NonNull
    public static DoReportV2Record buildFullRecord(String actionType, @NonNull String subType, String reserve2,
                                                   String itemType, String itemId, String sourceInfo)
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1(actionType, subType);
        ReportFieldUtil.putItemType(record, itemType, itemId);
        // reserve2 is put even when it is null, and what putField does with a null value is left
        // to ReportFieldUtil.
        ReportFieldUtil.putField(record, "reserve2", reserve2);
        record.sourceInfo = sourceInfo;
        return record;
    }

    @NonNull
    public static DoReportV2Record buildReserveRecord(String actionType, @NonNull String subType,
                                                      String reserve1, String reserve2)
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1(actionType, subType);
        ReportFieldUtil.putField(record, "reserve1", reserve1);
        ReportFieldUtil.putField(record, "reserve2", reserve2);
        return record;
    }

    public static void reportReserveRecord(@NonNull ListExposureReporter.ExposureChecker checker, int position,
                                           int viewType, String actionType, @NonNull String subType,
                                           String reserve1, String reserve2)
    {
        DoReportV2Record record = buildReserveRecord(actionType, subType, reserve1, reserve2);
        ListExposureReporter.getInstance().sendDefault(record, position, checker, viewType);
    }

    public static void reportReserve1(String actionType, String subType, String reserve1)
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1(actionType, subType);
        ReportFieldUtil.putField(record, "reserve1", reserve1);
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportSearch(Map<String, String> fields, String sourceInfo)
    {
        // Search reports use a fixed action type and an empty sub-type, and go straight to
        // BizReportManager without an exposure check.
        DoReportV2Record record = buildMapRecord("359", fields, sourceInfo, "");
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportMap(String actionType, Map<String, String> fields, String sourceInfo)
    {
        // The only thing this adds over reportMapWithType is an empty sub-type.
        reportMapWithType(actionType, "", fields, sourceInfo);
    }

    public static void reportMapWithType(String actionType, @NonNull String subType,
                                         Map<String, String> fields, String sourceInfo)
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecord(actionType, subType);
        ReportFieldUtil.putAllFields(record, fields);
        record.sourceInfo = sourceInfo;
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportFields(String actionType, String subType, String dcFieldType, String dcFieldId,
                                    String sourceInfo)
    {
        // reserve2 is passed as null, so only item type, item ID and source info are filled.
        reportFieldsWithType(actionType, subType, null, dcFieldType, dcFieldId, sourceInfo);
    }

    public static void reportReserve(String actionType, String itemType, String itemId,
                                     String sourceInfo)
    {
        // Forwards with a single-space sub-type, and itemType and itemId become the record's item
        // type and ID.
        reportFields(actionType, " ", itemType, itemId, sourceInfo);
    }

    public static void reportOptionalReserve(String actionType, @NonNull String subType, String dcFieldType, String dcFieldId)
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecord(actionType, subType);
        // TextUtils.isEmpty treats null and "" alike, so either one skips the item type and ID.
        // The record is still sent, with only its action and sub-type.
        if (!TextUtils.isEmpty(dcFieldType))
        {
            ReportFieldUtil.putItemType(record, dcFieldType, dcFieldId);
        }
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportBroadcastId(String actionType, @NonNull BroadcastInfo info)
    {
        reportFields(actionType, "", "5", info.broadcastId, info.sourceInfo);
    }

    public static void reportSource(String source, String record, String folderInfo)
    {
        // source becomes the item type and record becomes the item ID, under a fixed action and
        // sub-type built with buildRecordType1.
        DoReportV2Record report = ReportRecordFactory2.buildRecordType1("87", "1");
        ReportFieldUtil.putItemType(report, source, record);
        report.sourceInfo = folderInfo;
        BizReportManager.getInstance().reportV2(report);
    }

    public static void reportSimple(String type, String uid)
    {
        // The uid argument is used as the sub-type, and no other field is set.
        DoReportV2Record report = ReportRecordFactory2.buildRecordType1(type, uid);
        BizReportManager.getInstance().reportV2(report);
    }

    public static void reportReserve1And2(String actionType, @NonNull String subActionType,
                                          String reserve1, String reserve2)
    {
        // Sets the same reserve fields as buildReserveRecord, but builds with buildRecord and
        // sends at once instead of going through the exposure reporter.
        DoReportV2Record record = ReportRecordFactory2.buildRecord(actionType, subActionType);
        ReportFieldUtil.putField(record, "reserve1", reserve1);
        ReportFieldUtil.putField(record, "reserve2", reserve2);
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportFieldsWithType(String actionType, @NonNull String subType, String reserve2,
                                            String dcFieldType, String dcFieldId, String sourceInfo)
    {
        // reportFields, reportReserve and reportBroadcastId all end here.
        DoReportV2Record record = ReportRecordFactory2.buildRecord(actionType, subType);
        ReportFieldUtil.putItemType(record, dcFieldType, dcFieldId);
        ReportFieldUtil.putField(record, "reserve2", reserve2);
        record.sourceInfo = sourceInfo;
        BizReportManager.getInstance().reportV2(record);
    }
}
