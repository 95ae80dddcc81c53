/*
 * Immutable holder for album, show and source fields added to reports.
 */
package zalrenix

data class ReportExtraData(val albumId: String?,
                           val showId: String?,
                           val sourceInfo: String?)
