/*
 * Holder that, on click, shows an ActionSheet listing a high-quality and a low-quality label for
 * the program currently playing. It preselects the quality given at construction. On confirm it
 * saves the chosen index in prefs and asks the play controller to switch if the index differs from
 * that starting quality. Index 0 always means high and index 1 means low. The labels are rebuilt
 * from the current program on each click, and the dialog is built once and reused.
 */
package zalrenix

import EVBEBEX.ShowInfo
import android.content.Context
import android.view.View
import com.tencent.app.base.ui.AppBaseActivity
import com.tencent.radio.R
import com.tencent.radio.playback.model.program.ProgramShow
import com.tencent.radio.playback.ui.controller.IPlayController

class SelectVoiceQualityViewHolder(context: Context, isHighQuality: Boolean) : MoreItemViewHolder(context) {
    companion object {
        private const val TAG = "SelectVoiceQualityViewHolder"
        private const val KEY_AUDIO_SPEC_SELECT_INDEX = "playback_audio_spec_select_index"
    }

    private var dialog: ActionSheet? = null
    /**
     * Set once at construction to HIGH or LOW only; MEDIUM is never used here.
     */
    private val quality: IPlayController.Quality
    private var showInfo: ShowInfo? = null
    /**
     * When filled, it holds exactly two entries: the high label first, then the low label.
     */
    private val qualityLabels: MutableList<String>

    init {
        qualityLabels = ArrayList<String>()
        quality = if (isHighQuality) IPlayController.Quality.HIGH else IPlayController.Quality.LOW
    }
    override fun performItemClick(view: View?) {
        // Labels are rebuilt only inside an AppBaseActivity. Otherwise any earlier labels remain,
        // and at first there are none, so no dialog opens.
        if (context is AppBaseActivity) {
            initView()
        }
        if (qualityLabels.size > 0) {
            showDialog()
        }
    }

    private fun initView() {
        val playController = PlayControllerImpl.getInstance()
        val playProgram = playController.getPlayProgram()
        val program = ProgramShow.from(playProgram)
        // An invalid program returns before clear, so labels from an earlier click stay and the
        // dialog still shows them.
        if (!RadioUtil.isProgramValid(program)) {
            Logger.e(TAG, "currentProgram is null")
            return
        }
        qualityLabels.clear()
        showInfo = program?.showInfo!!
        // The first call produces the high-quality label and the second the low one, which keeps
        // the order that index 0 and 1 rely on.
        addQualityLabel(true, RadioUtil.getAudioSize(showInfo!!.show?.audioURL, 0.toByte()))
        addQualityLabel(false, RadioUtil.getAudioSize(showInfo!!.show?.audioURL, 2.toByte()))
    }

    private fun addQualityLabel(isHighQuality: Boolean, sizeInByte: Int) {
        // A positive size adds a label with the formatted size, while zero or a negative value
        // adds the plain quality name.
        if (sizeInByte > 0) {
            val sizePattern = DataSizeFormatter.formatSize(sizeInByte.toLong())
            val labRid = if (isHighQuality) R.string.play_high_quality_size else R.string.play_low_quality_size
            qualityLabels.add(RadioUtil.getFormattedString(labRid, sizePattern))
        } else {
            val labRid = if (isHighQuality) R.string.download_high_quality else R.string.download_low_quality
            qualityLabels.add(RadioUtil.getString3(labRid))
        }
    }

    private fun getQualityIndex(): Int {
        return if (quality == IPlayController.Quality.HIGH) 0 else 1
    }

    private fun onPositionChanged(index: Int): IPlayController.Quality {
        // Index 0 maps to HIGH and any other index maps to LOW.
        return if (index == 0) IPlayController.Quality.HIGH else IPlayController.Quality.LOW
    }

    private fun showDialog() {
        // The sheet and its listeners are created on the first show only; later clicks just reset
        // its items.
        if (dialog == null) {
            dialog = ActionSheet.Builder(context)
                    .bottomTitle(RadioUtil.getString3(R.string.cancel), object : View.OnClickListener {
                        override fun onClick(v: View) {
                            dialog?.dismiss()
                        }
                    })
                    .itemClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            onConfirmClicked()
                        }
                    })
                    .build()
        }

        // The preselected row always reflects the construction-time quality, not a choice
        // confirmed earlier.
        dialog!!.setItems(qualityLabels, getQualityIndex())
        val activity = getActivity()
        // Without an activity the sheet is prepared but not shown.
        if (activity != null) {
            dialog!!.showInActivity(activity)
        }
    }

    private fun onConfirmClicked() {
        val selectedIndex = dialog!!.getSelectedIndex()
        // The chosen index is saved even when it matches the current quality.
        RadioUtil.putIntPref(KEY_AUDIO_SPEC_SELECT_INDEX, selectedIndex)
        dialog!!.dismiss()
        // quality never changes, so a holder that started LOW calls setPreferredQuality(HIGH) on
        // every confirm of index 0.
        if (selectedIndex != getQualityIndex()) {
            PlayControllerImpl.getInstance().setPreferredQuality(onPositionChanged(selectedIndex))
        }
        // showInfo comes from the last successful initView and may be null.
        ReportUtil.reportClickWithShow("10186", "3", showInfo?.show)
    }
}
