package zalrenix;

import EVBEBEX.AdvertiseInfo;
import EVBEBEX.AdvertiseReportInfo;
import EVBEBEX.DoReportV2Record;

import androidx.annotation.Nullable;

import com.tencent.radio.playback.model.program.IProgram;

/**
 * Reports advert exposures (actiontype 1) and clicks (actiontype 2). An advert is tagged as item
 * type "29" with its advert id; an advert played in the player is reported on the player page
 * ("87") with the program id as reserves.
 */
public class AdvertiseReporter
{
    public static final AdvertiseReporter INSTANCE = new AdvertiseReporter();

    private static final String PAGE_PLAYER = "87";

    /** Tags the record with the advert; a null info leaves it unchanged. */
    public static void fillRecord(DoReportV2Record record, @Nullable AdvertiseReportInfo info)
    {
        if (record != null && info != null)
        {
            ReportFieldUtil.putItemType(record, "29", info.advertID);
        }
    }

    public static void appendReportInfo(DoReportV2Record record, @Nullable AdvertiseReportInfo info)
    {
        fillRecord(record, info);
    }

    public static void reportExposure(String subAction, String reserves, @Nullable AdvertiseReportInfo info)
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1(subAction, reserves);
        fillRecord(record, info);
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportClick(String subAction, String reserves, @Nullable AdvertiseReportInfo info)
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecord(subAction, reserves);
        fillRecord(record, info);
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportExpose(AdvertiseInfo advert, @Nullable IProgram program)
    {
        reportExposure(PAGE_PLAYER, program != null ? program.getID() : null, toReportInfo(advert));
    }

    public static void reportClick(AdvertiseInfo advert, @Nullable IProgram program)
    {
        reportClick(PAGE_PLAYER, program != null ? program.getID() : null, toReportInfo(advert));
    }

    private static AdvertiseReportInfo toReportInfo(AdvertiseInfo advert)
    {
        return advert == null ? null : new AdvertiseReportInfo(advert.advertID, advert.qbossResTraceinfo,
                advert.qbossAppID, advert.qbossResourceID, advert.qbossPatternID);
    }
}
