package zalrenix

import EVBEBEX.DoReportV2Record

/**
 * Builds a report event record: the sub-action code with the album and show ids as fields (a null
 * id is left out).
 */
object ReportEvents {
    @JvmStatic
    fun buildEvent(subAction: String, albumId: String?, showId: String?): DoReportV2Record {
        val record = ReportRecordFactory2.buildRecord(subAction, null)
        ReportFieldUtil.putField(record, "album_id", albumId)
        ReportFieldUtil.putField(record, "show_id", showId)
        return record
    }
}
