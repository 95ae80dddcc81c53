/*
 * Helpers for filling report records. The create methods build a ReportRecord with an op ID, a
 * sample rate, the server time in seconds and an empty integer-keyed map. The put methods write
 * string fields into a DoReportV2Record's dcFields, creating the map on first use and skipping
 * nulls. putItemType adds the item type and id only for two accepted table names, and sanitize
 * replaces line-break and tab characters with underscores.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;
import EVBEBEX.ReportRecord;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class ReportFieldUtil
{
    private static final Pattern newlinePattern = Pattern.compile("[\\r\\n\\t]");   // 断行字符

    /** 创建指定op ID但采样率为100(统计所有)的上报记录，未设置额外字段。默认记录容量为8。 */
    @NonNull
    public static ReportRecord createRecord(int opID)
    {
        return createRecordWithRate(opID, 100);
    }

    /** 创建指定op ID、采样率的上报记录，未设置额外字段。默认记录容量为8。 */
    @NonNull
    public static ReportRecord createRecordWithRate(int opID, int sampleRate)
    {
        return createRecordWithSize(opID, sampleRate, 8);
    }

    /** 容量只是预估，会根据实际数据动态改变。 */
    @SuppressLint("UseSparseArrays")
    @NonNull
    public static ReportRecord createRecordWithSize(int opID, int sampleRate, int capacity)
    {
        ReportRecord record = new ReportRecord();
        record.operationID = opID;
        // 上报时间，单位秒
        record.operationTime = TimeCheckManager.getInstance().getServerTimeMillis() / 1000;
        record.sampleRate = sampleRate;
        record.data = new HashMap<>(capacity);
        return record;
    }

    public static void putItemType(@NonNull DoReportV2Record record, String fieldName, String what)
    {
        // Both accepted tables get identical fields: op_item_type from fieldName and op_item_id
        // from what.
        if (TextUtils.equals(record.dcTablename, "dc00719"))
        {
            ReportFieldUtil.putField(record, "op_item_type", fieldName);
            ReportFieldUtil.putField(record, "op_item_id", what);
        }
        else if (TextUtils.equals(record.dcTablename, "dc00617"))
        {
            ReportFieldUtil.putField(record, "op_item_type", fieldName);
            ReportFieldUtil.putField(record, "op_item_id", what);
        }
        else
        {
            // 其他不接受
            Logger3.warn("BizReportUtil", "putItemType fail, wrong tableName: " + record.dcTablename);
        }
    }

    /** 向map中加入数据，如果map或者v为null，则不加入。 */
    public static void putIfNotNull(Map<Integer, String> data, int k, String v)
    {
        if (data != null && v != null)
        {
            data.put(k, v);
        }
    }

    /**
     * A null key or value is ignored. A duplicate key overwrites the earlier value.
     */
    public static void putField(@NonNull DoReportV2Record record, String key, String value)
    {
        if (key == null || value == null)
        {
            return;
        }
        if (record.dcFields == null)
        {
            record.dcFields = new HashMap<>(8);
        }
        record.dcFields.put(key, value);
    }

    /**
     * The numeric variants format with String.valueOf, so 1.5f becomes "1.5". They then follow
     * putField's rules.
     */
    public static void putIntField(@NonNull DoReportV2Record record, String key, int value)
    {
        putField(record, key, String.valueOf(value));
    }

    public static void putLongField(@NonNull DoReportV2Record record, String key, long value)
    {
        putField(record, key, String.valueOf(value));
    }

    public static void putFloatField(@NonNull DoReportV2Record record, String key, float value)
    {
        putField(record, key, String.valueOf(value));
    }

    /**
     * Entries in exts replace existing ones with the same key. Null or empty exts leaves dcFields
     * untouched, even if it is still null.
     */
    public static void putAllFields(@NonNull DoReportV2Record record, Map<String, String> exts)
    {
        if (exts == null || exts.isEmpty())
        {
            return;
        }
        if (record.dcFields == null)
        {
            record.dcFields = new HashMap<>(8);
        }
        record.dcFields.putAll(exts);
    }

    public static String sanitize(String input)
    {
        if (null == input)
        {
            return input;
        }
        // Each \r, \n or \t becomes one underscore, so "a\r\nb" gives "a__b". A null input is
        // returned as null.
        return newlinePattern.matcher(input).replaceAll("_");
    }

}
