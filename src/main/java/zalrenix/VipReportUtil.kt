/*
 * Builds and sends click and exposure report records that carry VIP context, and maps item status
 * into report keys. Each report method creates a record through ReportRecordFactory2, runs
 * fillReport to set the reserve fields and the optional album, show and adpos fields, and then
 * hands the record to BizReportManager. Because of this order, every field is set before the
 * record is handed over. reserve4 always carries the current QQ VIP flag from
 * QqMemberUtil.isQqVip, and the shorter overloads pass null for reserve1 to reserve3 and zero for
 * reserve5.
 */
package zalrenix

import EVBEBEX.DoReportV2Record
import EVBEBEX.ItemStatus
import EVBEBEX.VipState

object VipReportUtil {

    @JvmField
    var reportSource: String? = null

    @JvmStatic
    private val vipFlag: Int
        get() = if (QqMemberUtil.isQqVip) {
            1
        } else {
            0
        }

    @JvmStatic
    fun getVipTypeKey(status: ItemStatus?): String? {
        // A null status or vipState yields null without reaching the mapping.
        return status?.vipState?.let { getVipTypeKey(it) }
    }

    @JvmStatic
    fun getVipTypeKey(vipState: VipState?): String? {
        // Any type outside 1 to 4, including a null state, maps to null.
        return when (vipState?.type) {
            1 -> "vip_free"
            2 -> "vip_limitfree"
            3 -> "vip_limitdiscount"
            4 -> "vip_discount"
            else -> null
        }
    }

    @JvmStatic
    fun getPurchaseMethod(status: ItemStatus?): String? {
        var purchaseMethod: String? = null
        status?.itemPurchaseMethod?.let {
            // Album and show both purchased give "all_one", album only gives "all", and show only
            // gives "one". Neither, or a missing itemPurchaseMethod, leaves the result null.
            purchaseMethod = if (it.isAlbumPurchased == 1 && it.isShowPurchased == 1) {
                "all_one"
            } else if (it.isAlbumPurchased == 1) {
                "all"
            } else if (it.isShowPurchased == 1) {
                "one"
            } else null
        }
        return purchaseMethod
    }

    @JvmStatic
    fun reportClick(subActionType: String, reserves: String) {
        val report = ReportRecordFactory2.buildRecord(subActionType, reserves)
        fillReport(report, null, null, null, 0, null)
        BizReportManager.getInstance().reportV2(report)
    }

    @JvmStatic
    fun reportClick(subActionType: String, reserves: String, reportExtra: ReportExtraData?) {
        val report = ReportRecordFactory2.buildRecord(subActionType, reserves)
        // Unlike the two-argument overload, this one passes the caller's extra data through to
        // fillReport.
        fillReport(report, null, null, null, 0, reportExtra)
        BizReportManager.getInstance().reportV2(report)
    }

    @JvmStatic
    fun reportClick(subActionType: String,
                    reserves: String,
                    reserve1: String?,
                    reserve2: String?,
                    reserve3: String?,
                    reserve5: Int,
                    reportExtra: ReportExtraData?) {
        val report = ReportRecordFactory2.buildRecord(subActionType, reserves)
        fillReport(report, reserve1, reserve2, reserve3, reserve5, reportExtra)
        BizReportManager.getInstance().reportV2(report)
    }

    @JvmStatic
    fun reportExpose(subActionType: String, reserves: String) {
        val report = ReportRecordFactory2.buildExposureRecord(subActionType, reserves)
        fillReport(report, null, null, null, 0, null)
        BizReportManager.getInstance().reportV2(report)
    }

    @JvmStatic
    fun reportExpose(subActionType: String,
                     reserves: String,
                     reserve1: String?,
                     reserve2: String?,
                     reserve3: String?,
                     reserve5: Int,
                     reportExtra: ReportExtraData?) {
        // Identical to the long reportClick except that the record comes from buildExposureRecord.
        val report = ReportRecordFactory2.buildExposureRecord(subActionType, reserves)
        fillReport(report, reserve1, reserve2, reserve3, reserve5, reportExtra)
        BizReportManager.getInstance().reportV2(report)
    }

    @JvmStatic
    private fun fillReport(report: DoReportV2Record,
                           reserve1: String?,
                           reserve2: String?,
                           reserve3: String?,
                           reserve5: Int,
                           reportExtra: ReportExtraData?) {
        // reserve1 is written only when it is non-null, while reserve2 and reserve3 are passed
        // through even when null.
        reserve1?.let { ReportFieldUtil.putField(report, "reserve1", it) }
        ReportFieldUtil.putField(report, "reserve2", reserve2)
        ReportFieldUtil.putField(report, "reserve3", reserve3)
        ReportFieldUtil.putIntField(report, "reserve4", vipFlag)
        ReportFieldUtil.putIntField(report, "reserve5", reserve5)

        // The album and show ids are added only when present, but adpos is set whenever extra data
        // exists, even if sourceInfo is null.
        if (reportExtra != null) {
            reportExtra.albumId?.let { ReportFieldUtil.putField(report, "album_id", it) }
            reportExtra.showId?.let { ReportFieldUtil.putField(report, "show_id", it) }
            ReportFieldUtil.putField(report, "adpos", reportExtra.sourceInfo)
        }
    }
}
