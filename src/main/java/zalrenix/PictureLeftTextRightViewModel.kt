/*
 * Combines a picture child and a text child into one list item that can toggle a row of similar
 * items. The private expand state drives the text child and is reported to an optional listener.
 * The public expanded flag becomes true the first time the item expands and is never set back to
 * false here.
 */
package zalrenix

import EVBEBEX.PictureLeftTextRightStyle
import androidx.databinding.ObservableBoolean
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment

class PictureLeftTextRightViewModel(
        fragment: RadioBaseFragment
) : FragmentViewModel(fragment) {

    /**
     * 图
     */
    val pictureViewModel = PltrPictureViewModel(fragment)

    /**
     *  文字
     */
    val textViewModel = PltrTextViewModel(fragment)

    private var listener: ExpandListener? = null

    val expanded = ObservableBoolean(false)

    private val expandState = ObservableBoolean(false)

    /**
     * 绑定数据
     *
     * @param itemData 数据
     * @param expandDataList 同款
     *
     */
    fun bindItem(itemData: PictureLeftTextRightStyle, expandDataList: MutableList<PictureLeftTextRightStyle>, expanded: Boolean) {

        textViewModel.bindData(itemData, expandDataList)

        // Binding applies the caller's expanded state without notifying the listener, because only
        // toggleExpand notifies.
        setExpanded(expanded)

        // 设置有同款时的padding
        applyRightPadding()
    }

    fun setListener(listener: ExpandListener?) {
        this.listener = listener
    }

    /**
     * 切换同款状态
     */
    fun toggleExpand() {
        setExpanded(!expandState.get())
        // The listener gets the new state only after both the private state and the text child
        // have been updated.
        listener?.onExpandChanged(expandState.get())
    }

    /**
     * 设置有同款时的padding
     */
    private fun applyRightPadding() {
            pictureViewModel.rightPadding.set(ResourceUtils.getDimen(R.dimen.pltr_with_similar_right_padding))
    }

    private fun setExpanded(expanded: Boolean) {
        expandState.set(expanded)
        textViewModel.similarExpanded.set(expanded)

        if (expanded) this.expanded.set(true)
    }

    /**
     * 同款切换监听器
     */
    interface ExpandListener {
        fun onExpandChanged(expanded: Boolean)
    }

    fun getExpandState(): ObservableBoolean {
        return expandState
    }
}
