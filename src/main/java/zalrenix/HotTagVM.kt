/*
 * Shows a popup for a tag picked on the progress bar and can jump playback to that tag.
 * onTagSelected fills summary and timeText from a ProgrameHotTag (offset in milliseconds) or a
 * MarkTimeTag (markTime in seconds), makes the popup visible and schedules hideRunnable on the
 * main thread to hide it after 5 seconds. refreshCurrentTag sends the remembered currentTag
 * through handleTag, which seeks or restarts playback, reports hot-tag clicks and then hides the
 * popup. The fields currentTag and visible are shared by the selection path, hideTag, hideRunnable
 * and onProgramChanged, and each of these can clear them.
 */
package zalrenix

import EVBEBEX.ProgrameHotTag
import EVBEBEX.ReportRecord
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.tencent.radio.common.widget.CustomSeekBar
import com.tencent.radio.marktime.MarkTimeTag
import com.tencent.radio.playback.model.program.IProgram
import com.tencent.radio.playback.ui.controller.IPlayController
import java.util.concurrent.TimeUnit

class HotTagVM(private val mPlayController: IPlayController<IProgram>) : ProgressPresenterBase.SeekTagCallback {

    val visible = ObservableBoolean(false)
    val summary = ObservableField<String>()
    /** 显示时间文本  */
    val timeText = ObservableField<String>()

    private var currentTag: CustomSeekBar.Tag? = null

    companion object {}

    override fun onTagSelected(tag: CustomSeekBar.Tag) {
        // Picking the same tag again returns here, so the pending 5-second hide is not restarted.
        if (currentTag == tag) {
            return
        }

        currentTag = tag

        val data = tag.data
        var visible = false
        when (data) {
            is ProgrameHotTag -> {
                summary.set(data.summary)
                // Converts milliseconds to whole seconds by integer division, so an offsetTimems
                // of 90500 is formatted as formatDuration(90) and the 500 ms are dropped.
                timeText.set(TimeFormatUtils.formatDuration((data.offsetTimems / 1000L).toInt()))
                visible = true
            }
            is MarkTimeTag -> {
                summary.set(data.summary)
                timeText.set(TimeFormatUtils.formatDuration(data.markTime))
                visible = true
            }
            else -> {
                visible = false
            }
        }
        if (visible) {
            this.visible.set(true)
            // The pending hide is removed before posting a new one, so only one hide is queued and
            // each newly shown tag gets a fresh 5000 ms window.
            MainThreadUtils.removeFromMain(hideRunnable)
            MainThreadUtils.postDelayedToMain(hideRunnable, 5000L)
        }
    }

    override fun onProgramChanged() {
        hideTag()
    }

    /** 播放当前标签所在位置  */
    fun refreshCurrentTag() {
        handleTag(currentTag)
    }

    /** 隐藏标签  */
    fun hideTag() {
        // The fields are cleared only while the popup is visible, so a call after hideRunnable has
        // already run does nothing.
        if (visible.get()) {
            visible.set(false)
            currentTag = null
            MainThreadUtils.removeFromMain(hideRunnable)
        }
    }

    /**
     * When no program is playing, playback and reporting are skipped, but the popup is still
     * hidden.
     */
    private fun handleTag(tag: CustomSeekBar.Tag?) {
        if (tag == null) {
            return
        }

        val program = mPlayController.currentProgram
        val data = tag.data
        if (program != null) {
            playTag(data, program)
            reportTagClick(data, program)
        }

        hideTag()
    }

    /**
     * Normalises both tag kinds to milliseconds. A markTime of 75 becomes 75000, and unknown data
     * seeks to 0.
     */
    private fun getOffsetMillis(data: Any?): Int {
        return when (data) {
            is ProgrameHotTag -> {
                data.offsetTimems
            }
            is MarkTimeTag -> {
                TimeUnit.SECONDS.toMillis(data.markTime.toLong()).toInt()
            }
            else -> {
                0
            }
        }
    }

    private val hideRunnable = object : Runnable {
        override fun run() {
            visible.set(false)
            currentTag = null
        }
    }

    private fun playTag(data: Any?, program: IProgram) {
        val playIndex = mPlayController.getPlayState(null)
        val offsetMillis = getOffsetMillis(data)
        // A ProgrameHotTag whose tagtype is 2 calls playNext(true) and returns without any seek.
        if (data is ProgrameHotTag) {
            val hotTag = data as ProgrameHotTag
            if (hotTag.tagtype == 2) {
                mPlayController.playNext(true)
                return
            }
        }

        // With a play state of 2 or 4, the program is restarted through playUrl at the offset and
        // then playProgram. With state 3, playback is stopped before seeking. Every other state
        // only seeks.
        if (playIndex == 2 || playIndex == 4) {
            mPlayController.playUrl(program.getID(), offsetMillis)
            mPlayController.playProgram(program, IPlayController.PlaySource.PLAYER)
        } else if (playIndex == 3) {
            mPlayController.stop()
            mPlayController.seekTo(offsetMillis, true)
        } else {
            mPlayController.seekTo(offsetMillis, true)
        }
    }

    private fun reportTagClick(data: Any?, program: IProgram) {
        // Only ProgrameHotTag selections are reported. MarkTimeTag plays without a record.
        if (data is ProgrameHotTag) {
            BizReportManager.getInstance().addRecord(buildReport(program.getID()))
        }
    }

    private fun buildReport(programId: String): ReportRecord {
        val record = ReportFieldUtil.createRecordWithRate(3, 10)
        ReportFieldUtil.putIfNotNull(record.data, 40, "39")
        ReportFieldUtil.putIfNotNull(record.data, 2, programId)
        return record
    }
}
