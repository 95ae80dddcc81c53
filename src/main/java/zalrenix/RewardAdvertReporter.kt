/*
 * Builds and sends v2 report records for the reward ad entry's exposure and click. Each record is
 * tagged with reserve1 "mfjs" plus whichever of album_id and show_id is present. The two methods
 * differ only in the record builder: exposure uses buildRecordType1 and click uses buildRecord.
 */
package zalrenix

object RewardAdvertReporter {

    /**
     * 激励卡口曝光上报。公共属性需要在此处手动添加。
     *
     * @param subActionType attr_sub_action_type，子操作类型
     * @param albumId 广告所在节目的节目专辑 ID，即 album_id
     * @param showId 广告所在节目的节目 ID，即 show_id
     */
    fun reportExpose(subActionType: String, albumId: String?, showId: String?) {
        // Missing both IDs is logged with a stack trace but not rejected, so the record is still
        // sent with only reserve1 set.
        if (albumId == null && showId == null) {
            Logger3.error(TAG, "reportExpose albumId and showId is fail: " + DebugUtils.getStackTrace2(7))
        }
        val bizReportManager = BizReportManager.getInstance()
        val record = ReportRecordFactory2.buildRecordType1(subActionType, null)
        ReportFieldUtil.putField(record, "reserve1", "mfjs")
        // A null ID is skipped rather than written, so the record carries only the fields that
        // were given.
        if (albumId != null) {
            ReportFieldUtil.putField(record, "album_id", albumId)
        }
        if (showId != null) {
            ReportFieldUtil.putField(record, "show_id", showId)
        }
        bizReportManager.reportV2(record)
    }

    /**
     * 激励卡口点击上报。公共属性需要在此处手动添加。
     *
     * @param subActionType attr_sub_action_type
     * @param albumId 广告所在节目的节目专辑 ID，即 album_id
     * @param showId 广告所在节目的节目 ID，即 show_id
     */
    fun reportClick(subActionType: String, albumId: String?, showId: String?) {
        if (albumId == null && showId == null) {
            Logger3.error(TAG, "reportClick albumId and showId is fail: " + DebugUtils.getStackTrace2(7))
        }
        val bizReportManager = BizReportManager.getInstance()
        // Unlike reportExpose, the click record comes from buildRecord, not buildRecordType1.
        val record = ReportRecordFactory2.buildRecord(subActionType, null)
        ReportFieldUtil.putField(record, "reserve1", "mfjs")
        if (albumId != null) {
            ReportFieldUtil.putField(record, "album_id", albumId)
        }
        if (showId != null) {
            ReportFieldUtil.putField(record, "show_id", showId)
        }
        bizReportManager.reportV2(record)
    }

    private const val TAG = "RewardAdvertReporter"
}
