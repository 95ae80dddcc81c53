package zalrenix

import EVBEBEX.DoReportV2Record

/**
 * Report records of the danmu (bullet comment) entry.
 */
object DanmuUtil {
    /** A click on the danmu entry: the sub-action code with the album and show ids. */
    @JvmStatic
    fun getDanmuClickRecord(subAction: Int, albumId: String?, showId: String?): DoReportV2Record {
        return ReportEvents.buildEvent(subAction.toString(), albumId, showId)
    }
}
