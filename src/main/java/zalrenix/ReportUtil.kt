/*
 * Builds report records and sends them through BizReportManager, with every record built from the
 * same event code. Click reports use buildRecord and exposure reports use buildRecordType1.
 * fillAlbumAndShowIds adds album_id and show_id fields when they are present, and the "Reserves"
 * variants also write an explicit reserve1 field.
 */
package zalrenix

import EVBEBEX.DoReportV2Record
import EVBEBEX.Show
import com.tencent.radio.playback.model.program.IProgram
import com.tencent.radio.playback.model.program.ProgramShow

/**
 * 数据上报帮助类
 */
object ReportUtil {

    @JvmStatic
    fun reportClick(reserve1: String?, albumId: String?, showId: String?) {
        val report = ReportRecordFactory2.buildRecord("1200", reserve1)
        fillAlbumAndShowIds(report, albumId, showId)

        BizReportManager.getInstance().reportV2(report)
    }

    @JvmStatic
    fun reportExpo(reserve1: String?, albumId: String?, showId: String?) {
        val report = ReportRecordFactory2.buildRecordType1("1200", reserve1)
        fillAlbumAndShowIds(report, albumId, showId)

        BizReportManager.getInstance().reportV2(report)
    }

    @JvmStatic
    private fun fillAlbumAndShowIds(record: DoReportV2Record, albumId: String?, showId: String?) {
        // Null IDs are left out rather than written as fields.
        if (albumId != null) {
            ReportFieldUtil.putField(record, "album_id", albumId)
        }

        if (showId != null) {
            ReportFieldUtil.putField(record, "show_id", showId)
        }
    }

    @JvmStatic
    fun reportClickWithShow(reserve1: String?, reserves1: String, show: Show?) {
        val report = ReportRecordFactory2.buildRecord("1200", reserve1)

        var albumId: String? = null
        var showId: String? = null
        if (show != null) {
            albumId = show.albumID
            showId = show.showID
        }
        fillAlbumAndShowIds(report, albumId, showId)

        ReportFieldUtil.putField(report, "reserve1", reserves1)
        BizReportManager.getInstance().reportV2(report)
    }

    @JvmStatic
    fun reportClickWithReserves(reserve1: String?, reserves1: String, albumId: String?, showId: String?) {
        val report = ReportRecordFactory2.buildRecord("1200", reserve1)
        fillAlbumAndShowIds(report, albumId, showId)
        ReportFieldUtil.putField(report, "reserve1", reserves1)
        BizReportManager.getInstance().reportV2(report)
    }

    @JvmStatic
    fun reportProgramClick(reserve1: String?, program: IProgram?) {
        // A null program sends nothing at all.
        if (program == null) {
            return
        }

        // Broadcast programs report no IDs; for others the IDs come from the show info, which is
        // null when ProgramShow.from returns null.
        if (program.type() == IProgram.Type.Broadcast) {
            reportClick(reserve1, null, null)
        } else {
            val show = ProgramShow.from(program)
            val info = show?.getShowInfo()

            reportClick(reserve1, RadioUtil.getAlbumOrShowId(info), RadioUtil.getShowId(info))
        }
    }

    @JvmStatic
    fun reportClickReserve(reserves: String) {
        // Sends a click record with no ID fields; reportExpoReserve does the same for exposure.
        val report = ReportRecordFactory2.buildRecord("1200", reserves)
        BizReportManager.getInstance().reportV2(report)
    }

    @JvmStatic
    fun reportExpoReserve(reserves: String) {
        val report = ReportRecordFactory2.buildRecordType1("1200", reserves)
        BizReportManager.getInstance().reportV2(report)
    }

    @JvmStatic
    fun getShowId(program: IProgram?): String? {
        // Returns null for a missing or broadcast program, the same cases in which
        // reportProgramClick leaves the IDs out.
        if (program == null || program.type() == IProgram.Type.Broadcast) {
            return null
        }

        val show = ProgramShow.from(program)
        val info = show?.getShowInfo()

        return RadioUtil.getShowId(info)
    }
}
