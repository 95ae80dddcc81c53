/*
 * Supplies the adapter, layout manager and item decoration for the vertical list of rank words,
 * and passes a tab's ID and words on to the adapter.
 */
package zalrenix

import EVBEBEX.RankListWord
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.radio.search.ui.SearchFragment
import java.util.ArrayList

class RecyclerViewModel2(fragment: SearchFragment) :
    FragmentViewModel(fragment) {

    val adapter: SearchRankWordAdapter

    init {
        adapter = SearchRankWordAdapter(fragment)
    }

    fun createLayoutManager(): LinearLayoutManager {
        // Vertical scrolling is disabled for this list. Recycling children on detach lets its item
        // views be reused when the list leaves the window.
        val layoutManager = object : LinearLayoutManager(getContext()) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        layoutManager.setRecycleChildrenOnDetach(true)
        return layoutManager
    }

    fun createItemDecoration(): RecyclerView.ItemDecoration {
        val padding = DisplayUtils.dpToPx(20f)
        return MarginDecoration(0, 0, 0, padding)
    }

    fun setRankWords(rankTabId: String, rankListWords: ArrayList<RankListWord>) {
        adapter.updateRankWords(rankTabId, rankListWords)
    }

    companion object
}
