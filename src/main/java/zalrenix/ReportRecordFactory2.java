package zalrenix;

import EVBEBEX.DoReportV2Record;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

/**
 * 上报记录生成
 */

public class ReportRecordFactory2
{
    // actiontype 2
    @NonNull
    public static DoReportV2Record buildRecord(@NonNull String subAction, @Nullable String reserves)
    {
        // Two-argument builder: table dc00719 with actiontype 2.
        return buildRecordForTable("2", subAction, reserves, "dc00719");
    }

    @NonNull
    public static V2Reporter wrapRecord(@NonNull String subAction, @Nullable String reserves)
    {
        return new V2Reporter(buildRecord(subAction, reserves));
    }

    // actiontype 1
    @NonNull
    public static DoReportV2Record buildRecordType1(@NonNull String subAction, @Nullable String reserves)
    {
        // Same as buildRecord(subAction, reserves) but with actiontype 1.
        return buildRecordForTable("1", subAction, reserves, "dc00719");
    }

    // Other names callers use: exposures are actiontype 1, clicks and the base record actiontype 2.
    @NonNull
    public static DoReportV2Record buildExposureRecord(@NonNull String subAction, @Nullable String reserves)
    {
        return buildRecordType1(subAction, reserves);
    }

    @NonNull
    public static DoReportV2Record create(@NonNull String subAction, @Nullable String reserves)
    {
        return buildRecord(subAction, reserves);
    }

    @NonNull
    public static DoReportV2Record createRecord(@NonNull String subAction, @Nullable String reserves)
    {
        return buildRecord(subAction, reserves);
    }

    @NonNull
    public static DoReportV2Record buildBaseRecord(@NonNull String subAction, @Nullable String reserves)
    {
        return buildRecord(subAction, reserves);
    }

    @NonNull
    public static DoReportV2Record buildRecord(String action, String subAction, String reserves)
    {
        // Three-argument builder targets dc00617, with actiontype supplied by the caller.
        return buildRecordForTable(action, subAction, reserves, "dc00617");
    }

    @NonNull
    public static DoReportV2Record buildRecord(String action, String subAction, String reserves, String table)
    {
        return buildRecordForTable(action, subAction, reserves, table);
    }

    @NonNull
    public static DoReportV2Record buildRecordForTable(String action, String subAction, String reserves, String table)
    {
        DoReportV2Record record = new DoReportV2Record();
        record.dcTablename = table; // 数据上报表名
        record.bDebug = 0;
        record.dcFields = new HashMap<>(8);
        // Only the two known tables get the standard fields; any other table name gets an empty
        // field map.
        if (TextUtils.equals(table, "dc00719"))
        {
            // client_time is wall-clock milliseconds, unlike ReportRecord.operationTime, which is
            // server time in seconds.
            ReportFieldUtil.putField(record, "client_time", String.valueOf(System.currentTimeMillis()));  // 上报时间
            ReportFieldUtil.putField(record, "actiontype", action);  // 第一个字段
            ReportFieldUtil.putField(record, "subactiontype", subAction);  // 第二个字段
            // A null reserves is not stored, because putField drops null values.
            ReportFieldUtil.putField(record, "reserves", reserves);
        }
        else if (TextUtils.equals(table, "dc00617"))
        {
            ReportFieldUtil.putField(record, "client_time", String.valueOf(System.currentTimeMillis()));  // 上报时间
            ReportFieldUtil.putField(record, "actiontype", action);  // 第一个字段
            ReportFieldUtil.putField(record, "subactiontype", subAction);  // 第二个字段
            ReportFieldUtil.putField(record, "reserves", reserves);
        }
        return record;
    }
}
