/*
 * View model for a title with a countdown tip. bindStyle sets the title, computes the remaining
 * seconds and either hides the tip or starts the countdown, which hides it again when finished.
 * stopCountDown cancels it.
 */
package zalrenix

import EVBEBEX.TitleStyle
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment

/**
 * 倒计时标题样式
 */
class StyleCountDownVM(fragment: RadioBaseFragment) : BaseViewModel(fragment) {
    companion object

    val visibility: ObservableInt = ObservableInt(View.GONE)

    val title: ObservableField<String> = ObservableField()

    val visible: ObservableBoolean = ObservableBoolean(true)

    val countDown: CountdownTipViewModel = CountdownTipViewModel(getContext())

    fun bindStyle(styleData: TitleStyle) {
        title.set(styleData.strTitle)

        // limitTime is compared in seconds: with limitTime 1000 and a current time of 940000 ms,
        // 60 seconds remain; zero or less hides the tip.
        val limitTime = styleData.limitTime - TimeCheckManager.getInstance().realTimeMillis / 1000

        if (limitTime <= 0) {
            visible.set(false)
            return
        }

        visible.set(true)

        countDown.backgroundRes.set(DisplayUtils.spToPx(10f))
        countDown.textColor.set(RadioUtil.getColor(R.color.count_down_info_text_color))

        countDown.show(limitTime, R.string.member_free_listen_limit_time_txt,
                object : CountdownTipViewModel.OnCountdownFinishListener {
                    override fun onCountdownFinished() {
                        visible.set(false)
                    }
                })
    }

    fun stopCountDown() {
        countDown.cancel()
    }
}
