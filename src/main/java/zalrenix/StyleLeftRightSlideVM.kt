/*
 * View model for a horizontally scrolling row of picture items. The RecyclerView gets its layout
 * manager and 8 dp side margins from here. updateData shows the row and hands the list and channel
 * id to the adapter, or hides the row when nothing is left.
 */
package zalrenix

import EVBEBEX.PictureUponTextBelowGoldbeanStyle
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.radio.common.ui.RadioBaseFragment

/**
 * 横向滑动图片列表样式
 *
 */
class StyleLeftRightSlideVM(private val fragment: RadioBaseFragment) : BaseViewModel(fragment) {
    companion object {
        private const val TAG = "StyleCommonLeftRightSlideVM"
    }

    val visible: ObservableBoolean = ObservableBoolean()

    var adapterVM = StylePictureUponTextBelowGoldbeanAdapter(fragment)
        private set

    fun createLayoutManager(): LinearLayoutManager? {
        val mgr = LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
        // Lets the layout manager recycle its children when the RecyclerView is detached from the
        // window.
        mgr.setRecycleChildrenOnDetach(true)

        return mgr
    }

    fun createItemDecoration(): RecyclerView.ItemDecoration {
        return MarginDecoration(
            DisplayUtils.DP_8, 0,
            DisplayUtils.DP_8, 0
        )
    }

    fun updateData(
        dataList: List<PictureUponTextBelowGoldbeanStyle>?,
        channelId: String?
    ) {
        // Null entries are removed before the empty check, so the check sees the cleaned list.
        RadioUtil.removeNullElements(dataList)
        if (RadioUtil.isCollectionEmpty(dataList)) {
            Logger3.error(TAG, "dataList is null")
            visible.set(false)
        } else {
            visible.set(true)
            adapterVM.setData(dataList!!, channelId)
        }
    }
}
