/*
 * Sends fixed-code report records, most of them straight to BizReportManager and one through
 * ListExposureReporter. Most methods differ only in the action and sub-action strings and in one
 * or two extra fields. Records come from two factory methods. ReportRecordFactory2.buildRecord is
 * reached directly or through the private buildRecord. buildRecordType1 is called directly by the
 * methods named Cached, by reportEffectId, and by the reserve methods not ending in Map.
 * fillReserves is shared by all three reserve variants, so they write the same four keys.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PlayReporter
{
    public static void reportPlay(String subActionType)
    {
        DoReportV2Record record = buildRecord("86", subActionType);
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportPlayEffect(String subActionType, String effectId)
    {
        DoReportV2Record record = buildRecord("86", subActionType);
        // reportPlayEffect and reportEffectId both set sound_effect_id. This one takes its
        // sub-action from the caller and builds with buildRecord, while reportEffectId fixes
        // sub-action "4" and uses buildRecordType1.
        ReportFieldUtil.putField(record, "sound_effect_id", effectId);
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportCol(String subActionType)
    {
        DoReportV2Record record = buildRecord("87", subActionType);
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportColIndex(String subActionType, int index)
    {
        DoReportV2Record record = buildRecord("87", subActionType);
        // The index is written as decimal text, so 0 becomes "0" and negative values keep their
        // sign.
        ReportFieldUtil.putField(record, "col_id", String.valueOf(index));
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportSearchTab(String subActionType)
    {
        DoReportV2Record record = buildRecord("88", subActionType);
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportEntry5()
    {
        // reportEntry5 and reportCachedEntry5 send the same action and sub-action pair and differ
        // only in the factory method used. reportEntry6 and reportCachedEntry6 pair up the same
        // way.
        DoReportV2Record record = buildRecord("87", "5");
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportEntry6()
    {
        DoReportV2Record record = buildRecord("87", "6");
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportEntry2()
    {
        DoReportV2Record record = buildRecord("3002", "2");
        BizReportManager.getInstance().reportV2(record);
    }
    
    public static void reportEntry86()
    {
        DoReportV2Record record = buildRecord("86", "8");
        BizReportManager.getInstance().reportV2(record);
    }
    
    public static void reportEntry15()
    {
        DoReportV2Record record = buildRecord("87", "15");
        BizReportManager.getInstance().reportV2(record);
    }
    
    public static void reportOpItem(String opItemId)
    {
        DoReportV2Record record = buildRecord("87", "10220");
        // op_item_type is fixed and only the ID varies. reportOpItemAlt writes the same two fields
        // under a different sub-action.
        ReportFieldUtil.putField(record, "op_item_type", "29");
        ReportFieldUtil.putField(record, "op_item_id", opItemId);
        BizReportManager.getInstance().reportV2(record);
    }
    
    public static void reportCachedEntry6()
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1("87", "6");
        BizReportManager.getInstance().reportV2(record);
    }
    
    public static void reportCachedEntry5()
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1("87", "5");
        BizReportManager.getInstance().reportV2(record);
    }
    
    public static void reportCachedEntry88()
    {
        // The Cached methods that take a single code pass a null sub-action to buildRecordType1.
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1("88", null);
        BizReportManager.getInstance().reportV2(record);
    }
    
    public static void reportCachedEntry87()
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1("87", null);
        BizReportManager.getInstance().reportV2(record);
    }
    
    public static void reportCachedEntry1()
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1("87", "1");
        BizReportManager.getInstance().reportV2(record);
    }
    
    public static void reportCachedEntry86()
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1("86", null);
        BizReportManager.getInstance().reportV2(record);
    }
    
    public static void reportWithReserves(@NonNull String actionType, @NonNull String subActionType,
            @Nullable String reserve1, @Nullable String reserve2, @Nullable String reserve3, int reserve4)
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1(actionType, subActionType);
        // reserve4 is an int and goes through putIntField, while the three string reserves may be
        // null and are passed to putField as given.
        fillReserves(record, reserve1, reserve2, reserve3, reserve4);
        BizReportManager.getInstance().reportV2(record);
    }
    
    public static void reportWithReservesCallback(@NonNull ListExposureReporter.ExposureChecker cb, int pos, int poster,
            @NonNull String actionType, @NonNull String subActionType, @Nullable String reserve1,
            @Nullable String reserve2, @Nullable String reserve3, int reserve4)
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1(actionType, subActionType);
        fillReserves(record, reserve1, reserve2, reserve3, reserve4);
        // Unlike the other reserve variants, this does not send at once: it hands the record,
        // position, checker and poster value to ListExposureReporter.sendDefault.
        ListExposureReporter.getInstance().sendDefault(record, pos, cb, poster);
    }

    public static void reportEffectId(String effectId)
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1("86", "4");
        ReportFieldUtil.putField(record, "sound_effect_id", effectId);
        BizReportManager.getInstance().reportV2(record);
    }
    
    public static void reportOpItemAlt(String opItemId)
    {
        DoReportV2Record record = buildRecord("87", "10221");
        ReportFieldUtil.putField(record, "op_item_type", "29");
        ReportFieldUtil.putField(record, "op_item_id", opItemId);
        BizReportManager.getInstance().reportV2(record);
    }
    
    public static void reportWithReservesMap(@NonNull String actionType, @NonNull String subActionType,
            @Nullable String reserve1, @Nullable String reserve2, @Nullable String reserve3, int reserve4)
    {
        // Writes the same fields as reportWithReserves, but the base record comes from buildRecord
        // instead of buildRecordType1.
        DoReportV2Record record = ReportRecordFactory2.buildRecord(actionType, subActionType);
        fillReserves(record, reserve1, reserve2, reserve3, reserve4);
        BizReportManager.getInstance().reportV2(record);
    }
    
    private static void fillReserves(@NonNull DoReportV2Record record, @Nullable String reserve1,
            @Nullable String reserve2, @Nullable String reserve3, int reserve4)
    {
        ReportFieldUtil.putField(record, "reserve1", reserve1);
        ReportFieldUtil.putField(record, "reserve2", reserve2);
        ReportFieldUtil.putField(record, "reserve3", reserve3);
        ReportFieldUtil.putIntField(record, "reserve4", reserve4);
    }
    
    /**
     * Only forwards to ReportRecordFactory2.buildRecord, so every caller of this helper gets that
     * factory's base record.
     */
    private static DoReportV2Record buildRecord(String actionType, String subActionType)
    {
        return ReportRecordFactory2.buildRecord(actionType, subActionType);
    }
}
