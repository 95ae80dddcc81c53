/*
 * View model for a title row that shows either a countdown title or a plain title. bindData hides
 * the row when it carries no TitleStyle, then picks one child by type and hides the other. The
 * plain path also adjusts spacing from the previous row and attaches a click reporter.
 */
package zalrenix

import EVBEBEX.TitleStyle
import android.graphics.Color
import android.view.View
import androidx.databinding.ObservableBoolean
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.commonview.model.RowData

/**
 * 标题样式
 */
class StyleTitleVM(private val fragment: RadioBaseFragment) : BaseViewModel(fragment) {

    val visible: ObservableBoolean = ObservableBoolean(true)

    val titleItem: StyleTitleViewModel = StyleTitleViewModel(fragment)

    val countDownItem: StyleCountDownVM = StyleCountDownVM(fragment)

    fun bindData(data: ItemDataHolder) {
        val rowData = data.rowData as RowData
        val titleStyle = rowData.mData as TitleStyle?
        if (titleStyle == null) {
            visible.set(false)
            return
        }

        visible.set(true)
        // Type 1 goes to the countdown child; every other value, including unknown ones, falls
        // back to the plain title.
        when (titleStyle.type) {
            // 倒计时标题
            1 -> {
                titleItem.visibility.set(View.GONE)
                countDownItem.visibility.set(View.VISIBLE)
                countDownItem.bindStyle(titleStyle)
            }

            else -> {
                titleItem.visibility.set(View.VISIBLE)
                countDownItem.visibility.set(View.GONE)
                bindTitle(titleStyle, data)
            }
        }
    }

    private fun bindTitle(titleStyle: TitleStyle, data: ItemDataHolder) {
        titleItem.bindStyle(titleStyle)

        // Spacing depends on the previous row's display style: no previous row, 13 or 21 take the
        // first branch, 1 takes the style_item_margin dimension, and anything else takes
        // title_specific_margintop.
        val preRowData = data.getExtra("PRE_ROW_DATA ") as RowData?
        if (preRowData == null || preRowData.mDisplayStyle == 13
            || preRowData.mDisplayStyle == 21) {
            titleItem.titleColor.set(Color.TRANSPARENT)
        } else if (preRowData.mDisplayStyle == 1) {
            titleItem.iconVisibility.set(RadioUtil.getDimensionPixelSize(R.dimen.style_item_margin))
        } else {
            titleItem.iconVisibility.set(RadioUtil.getDimensionPixelSize(R.dimen.title_specific_margintop))
        }

        val channelId = data.getExtraString("PARAM_CHANNEL_ID")
        val rowData = data.rowData as RowData
        // The reporter carries the channel id and this row's display style as a string, e.g. "5"
        // for style 5.
        val styleCallback = BaseStyleReporter(channelId, "${rowData.mDisplayStyle}")
        styleCallback.setReportParams(titleStyle.mapReportKV, RadioUtil.getActionSourceInfo(titleStyle.stAction))

        titleItem.setClickCallback(styleCallback)
    }

    fun stopCountDown() {
        countDownItem.stopCountDown()
    }
}
