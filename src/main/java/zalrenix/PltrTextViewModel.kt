package zalrenix

import EVBEBEX.PictureLeftTextRightStyle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.tencent.radio.common.ui.RadioBaseFragment

/**
 * The text part of a picture-left/text-right item: title, description and whether the similar
 * items below it are expanded.
 */
class PltrTextViewModel(fragment: RadioBaseFragment) : FragmentViewModel(fragment) {
    val title = ObservableField<String>()
    val desc = ObservableField<String>()
    val hasSimilar = ObservableBoolean(false)
    val similarExpanded = ObservableBoolean(false)

    fun bindData(item: PictureLeftTextRightStyle, similarList: MutableList<PictureLeftTextRightStyle>) {
        title.set(item.stTitleData?.strText)
        desc.set(item.strDesc)
        hasSimilar.set(similarList.isNotEmpty())
    }
}
