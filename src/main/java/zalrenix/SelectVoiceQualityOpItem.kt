/*
 * "More" menu action item for choosing playback quality. isHighQualitySelected is recomputed from
 * the play controller on every createHolder and bindView call. The result picks the high or low
 * icon, and the holder receives it as its starting selection. Any quality other than HIGH counts
 * as low, except NONE on Wi-Fi.
 */
package zalrenix

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.tencent.radio.R
import com.tencent.radio.playback.ui.controller.IPlayController
import com.tencent.radio.playback.ui.controller.ProgramShowUrlParser

class SelectVoiceQualityOpItem : ActionItemFactory() {
    companion object {
        private const val TAG = "SelectVoiceQualityOpItem"
    }
    
    override fun createHolder(context: Context, viewType: Int): MoreItemViewHolder {
        return SelectVoiceQualityViewHolder(context, isHighQualitySelected())
    }

    override fun bindView(context: Context, icon: ImageView, desc: TextView) {
        if (isHighQualitySelected())
            icon.setImageResource(ThemeUtils.getThemeResId(context, R.attr.skin_ic_select_voice_quality_high))
        else
            icon.setImageResource(ThemeUtils.getThemeResId(context, R.attr.skin_ic_select_voice_quality_low))
        desc.setText(R.string.download_choose_quality)
    }

    /**
     * Quality comes from the first non-null source: the cache task's parser, then the download
     * record's audioSpec, then the controller. If all of them yield null, the result stays false.
     */
    private fun isHighQualitySelected(): Boolean {
        var isHighQuality = false
        val playController = PlayControllerImpl.getInstance()
        val playProgram = playController.playProgram
        // With nothing playing, the low-quality icon is shown.
        if (playProgram == null) {
            Logger.d(TAG, "currentProgram is null!")
            return isHighQuality
        }
        val task = playController.getCacheTask(playProgram)
        val parser = ProgramShowUrlParser.castFrom(task)
        // The record is null when no download record matches the program id; the check below
        // handles that.
        val record = DownloadManager2.getInstance().getRecordCopyById(playProgram!!.id)
        // With no parser, the quality comes from the record and then from the controller.
        run {
            var currentQuality = parser?.getQualityFor(playProgram!!.id)
            if (currentQuality == null && record != null) {
                currentQuality = RadioUtil.toQuality(record.audioSpec)
            }
            if (currentQuality == null) {
                currentQuality = playController.getQuality()
            }

            if (currentQuality != null) {
                when (currentQuality) {
                    IPlayController.Quality.HIGH -> isHighQuality = true
                    IPlayController.Quality.MEDIUM -> isHighQuality = false
                    IPlayController.Quality.LOW -> isHighQuality = false
                    // NONE counts as high only on Wi-Fi, so NONE on mobile data shows the low
                    // icon.
                    IPlayController.Quality.NONE -> isHighQuality = NetworkUtils2.isWifi(Global.getContext())
                }
            }
        }

        return isHighQuality
    }

}
