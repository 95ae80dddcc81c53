/*
 * Builds analytics records for the ASMR feature and sends most of them through BizReportManager's
 * reportV2. Fixed events are sent by code, either with no extra value or with an action1 value.
 * Pack click, spend and exposure reports share two helpers. buildPackRecord tags the record with
 * item type "2" and the pack id. buildSourceInfo condenses the pack's sound list into a source
 * info string and an underscore-joined list of show ids. Pack reports are skipped silently when
 * the pack id is empty.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.asmr.download.AsmrPackData;
import com.tencent.radio.asmr.download.AsmrSoundItem;

import java.util.ArrayList;

/**
 * Asmr埋点工具类
 */

public final class AsmrReportUtil {
    public static void reportEvent372() {
        // The event code goes to buildRecordType1 with a null second argument; reportEvent373 to
        // 375 differ only in that code.
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1("372", null);
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportEvent373() {
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1("373", null);
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportEvent374() {
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1("374", null);
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportEvent375() {
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1("375", null);
        BizReportManager.getInstance().reportV2(record);
    }

    /**
     * Same code 372 as reportEvent372, but built through buildRecord with action1 "1", so the two
     * reports carry different action values.
     */
    public static void reportEvent372Type1() {
        DoReportV2Record record = buildEventRecord("372", "1");
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportEvent372Type3() {
        DoReportV2Record record = buildEventRecord("372", "3");
        BizReportManager.getInstance().reportV2(record);
    }

    /**
     * Returns the record instead of sending it, so the caller can add fields and report it later.
     */
    @NonNull
    public static DoReportV2Record buildEvent373Record() {
        return buildEventRecord("373", null);
    }

    /**
     * 构建组合记录
     * @param packId 组合标识
     * @return DoReportV2Record
     */
    @NonNull
    public static DoReportV2Record buildRecord(@NonNull String packId) {
        // Builds but does not send a record with action type "42" and module "349"; callers report
        // it themselves.
        return buildPackRecord(packId, "42", "349", null);
    }

    /**
     * 上报用户点击
     * @param packData 组合数据
     */
    public static void reportPackClick(@NonNull AsmrPackData packData) {
        // An empty or null id ends the report before any record is built.
        if (TextUtils.isEmpty(packData.id)) {
            return;
        }

        DoReportV2Record record = buildPackRecord(packData.id, "50", "349", null);

        Pair<String, String> pair = buildSourceInfo(packData);
        // Click and spend both take sourceInfo from the first sound, while exposure below only
        // sets reserve5.
        record.sourceInfo = pair.first;
        ReportUtils.putField(record, "reserve5", pair.second);

        BizReportManager.getInstance().reportV2(record);
    }

    /**
     * 上报用户花费
     * @param packData 组合数据
     * @param spendSeconds 花费的播放时长
     */
    public static void reportPackSpend(@NonNull AsmrPackData packData, @NonNull String spendSeconds) {
        if (TextUtils.isEmpty(packData.id)) {
            return;
        }

        DoReportV2Record record = buildPackRecord(packData.id, "51", "349", null);

        Pair<String, String> pair = buildSourceInfo(packData);
        record.sourceInfo = pair.first;
        // spendSeconds is stored exactly as the caller formatted it.
        ReportUtils.putField(record, "spend", spendSeconds);
        ReportUtils.putField(record, "reserve5", pair.second);

        BizReportManager.getInstance().reportV2(record);
    }

    /**
     * 上报用户曝光
     * @param packData 组合数据
     */
    public static void reportPackExposure(@NonNull AsmrPackData packData) {
        if (TextUtils.isEmpty(packData.id)) {
            return;
        }

        // Exposure uses module "350" rather than "349" and leaves sourceInfo unset.
        DoReportV2Record record = buildPackRecord(packData.id, "22", "350", null);

        Pair<String, String> pair = buildSourceInfo(packData);
        ReportUtils.putField(record, "reserve5", pair.second);

        BizReportManager.getInstance().reportV2(record);
    }

    @NonNull
    private static DoReportV2Record buildPackRecord(@NonNull String packId, @NonNull String actionType,
            @NonNull String moduleType, @Nullable String action2) {
        DoReportV2Record record = ReportRecordFactory2.buildRecord(actionType, moduleType, action2);

        ReportUtils.putItemType(record, "2", packId);

        return record;
    }

    @NonNull
    private static Pair<String, String> buildSourceInfo(@NonNull AsmrPackData packData) {
        ArrayList<AsmrSoundItem> asmrSoundItems = packData.itemList;
        // This call works on the pack's own itemList, not a copy, so reporting also touches the
        // pack data passed in.
        RadioUtil.removeNullElements(asmrSoundItems);
        if (RadioUtil.isCollectionEmpty(asmrSoundItems)) {
            // With no sounds, both halves of the pair are null, so the record gets a null
            // sourceInfo and a null reserve5.
            return new Pair<>(null, null);
        }

        StringBuilder stringBuilder = new StringBuilder();
        String sourceInfo = null;
        for (int i = 0, count = asmrSoundItems.size(); i < count; i++) {
            // 只取第一个做 sourceInfo
            if (i == 0) {
                sourceInfo = asmrSoundItems.get(i).sourceInfo;
            }

            // Show ids are joined with "_" and no trailing separator, so ids a, b, c give "a_b_c"
            // and a single sound gives just its id.
            stringBuilder.append(asmrSoundItems.get(i).showId);

            if (i == count - 1) {
                continue;
            }

            stringBuilder.append("_");
        }

        return new Pair<>(sourceInfo, stringBuilder.toString());
    }

    @NonNull
    private static DoReportV2Record buildEventRecord(@NonNull String eventId,
            @Nullable String action1) {
        return ReportRecordFactory2.buildRecord(eventId, action1);
    }
}
