package zalrenix

import com.tencent.radio.playback.model.program.IProgram
import com.tencent.radio.playback.model.program.ProgramShow

/**
 * 播放页统计：记住页面当前节目的专辑/节目 ID（setProgramInfo），"1200" 页面事件没有带 ID 时用它们补上。
 */
object CommentStatistics {

    private var sourceInfo: String? = null
    private var albumId: String? = null
    private var showId: String? = null

    @JvmStatic
    fun setProgramInfo(sourceInfo: String?, albumId: String?, showId: String?) {
        this.sourceInfo = sourceInfo
        this.albumId = albumId
        this.showId = showId
    }

    @JvmStatic
    fun report(reserve1: String?, showId: String?, albumId: String?) {
        val record = ReportRecordFactory2.buildRecord("1200", reserve1)
        // Null ids fall back to the page's program; still-null ids are left out.
        (albumId ?: this.albumId)?.let { ReportFieldUtil.putField(record, "album_id", it) }
        (showId ?: this.showId)?.let { ReportFieldUtil.putField(record, "show_id", it) }
        record.sourceInfo = sourceInfo
        BizReportManager.getInstance().reportV2(record)
    }

    @JvmStatic
    fun reportProgram(reserve1: String?, program: IProgram?) {
        // Broadcast programs carry no show of their own, so the page's ids are used.
        val info = if (program == null || program.type() == IProgram.Type.Broadcast) null else ProgramShow.from(program)?.getShowInfo()
        report(reserve1, RadioUtil.getShowId(info), RadioUtil.getAlbumOrShowId(info))
    }
}
