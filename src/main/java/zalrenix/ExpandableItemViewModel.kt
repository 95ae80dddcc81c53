/*
 * Holds the observable state for a list item that can open a list of similar entries beneath it.
 * bindData passes the item and its similar list to similarListViewModel, applies the given
 * expanded state and sets the card's right padding. toggle flips the state read from selected,
 * tells the listener and sends a report.
 */
package zalrenix

import EVBEBEX.PictureLeftTextRightStyle
import androidx.databinding.ObservableBoolean
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment

class ExpandableItemViewModel(fragment: RadioBaseFragment) : FragmentViewModel(fragment) {
    val expanded = ObservableBoolean(false)
    val selected  = ObservableBoolean(false)
    val similarCardViewModel = AlbumItemViewModel(fragment)
    val similarListViewModel = SimilarRecommendViewModel(fragment)

    interface ToggleListener {
        fun onToggled(expanded: Boolean)
    }

    private var listener: ToggleListener? = null
    fun bindData(itemData: PictureLeftTextRightStyle,
                 expandDataList: List<PictureLeftTextRightStyle>, expanded: Boolean) {
        similarListViewModel.bindSimilarData(itemData, expandDataList)
        setExpanded(expanded)
        applyCardPadding()
    }

    fun toggle() {
        setExpanded(!selected.get());
        listener?.onToggled(selected.get());
        ReportUtils2.reportWithExtra("32", "15", "1")
    }

    private fun applyCardPadding() {
        val rightPadding = ResourceUtils.getDimensionPixelSize(R.dimen.pltr_with_similar_right_padding)
        similarCardViewModel.paddingRight.set(rightPadding)
    }
    fun setListener(listener: ToggleListener?) {
        this.listener = listener
    }
    /**
     * selected and similarListViewModel.expanded follow every call, but expanded is only ever set
     * to true here, so once the item has opened it stays true after collapsing.
     */
    private fun setExpanded(expanded: Boolean) {
        selected.set(expanded)
        similarListViewModel.expanded.set(expanded)
        if (expanded) {
            this.expanded.set(true);
        }

    }


}
