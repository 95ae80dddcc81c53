/*
 * Drives a two-option download quality picker: a title panel with a close button and two option
 * rows whose visible flags act as selection marks. setQualities fills the titles and subtitles and
 * sets the starting choice. Each click selects its option and then reports the resulting choice to
 * the listener. The listener is told on every click, even when that option was already selected,
 * so it may receive the same value repeatedly.
 */
package zalrenix

import android.annotation.SuppressLint
import android.view.View
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment

class DownloadQualityViewModel(fragment: RadioBaseFragment) : BaseViewModel(fragment) {

    private var listener: QualityChangeListener? = null

    val panel = TitleBarViewModel(fragment)
    val highQuality = DownloadButtonState()
    val lowQuality = DownloadButtonState()

    init {
        panel.title.set(RadioUtil.getString(R.string.download_choose_quality))
    }

    @SuppressLint("ResourceType")
    fun setQualities(selectedHigh: Boolean, highText: String, lowText: String) {
        this.highQuality.title.set(RadioUtil.getString(R.string.download_high_quality))
        this.lowQuality.title.set(RadioUtil.getString(R.string.download_low_quality))
        this.highQuality.subtitle.set(highText)
        this.lowQuality.subtitle.set(lowText)
        panel.closeVisible.set(true)
        panel.backVisible.set(false)
        selectHighQuality(selectedHigh)
    }

    fun onLowQualityClick(@Suppress("UNUSED_PARAMETER") v: View?) {
        if (highQuality.visible.get()) {
            selectHighQuality(false)
        }
        listener?.onQualityChanged(highQuality.visible.get())
    }

    fun onHighQualityClick(@Suppress("UNUSED_PARAMETER") v: View?) {
        if (!highQuality.visible.get()) {
            selectHighQuality(true)
        }
        listener?.onQualityChanged(highQuality.visible.get())
    }

    fun setListener(listener: QualityChangeListener?) {
        this.listener = listener
    }

    /**
     * The two flags are always set as opposites, so exactly one option is marked after any call.
     */
    fun selectHighQuality(highQuality: Boolean) {
        this.highQuality.visible.set(highQuality)
        this.lowQuality.visible.set(!highQuality)
    }

    interface QualityChangeListener {

        fun onQualityChanged(isHighQuality: Boolean)
    }
}
