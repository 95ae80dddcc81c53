/*
 * Drives the hot search rank section: a horizontal strip of rank tabs, with a child word list
 * below it. Selecting a tab hands that list's ID and words to the child RecyclerViewModel2, which
 * updates its word adapter. updateRankList fills the tabs and controls the section's visibility.
 */
package zalrenix

import EVBEBEX.RankList
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.radio.search.ui.SearchFragment

class HotWordsRankPresenter(fragment: SearchFragment, binding: NestedListBinding) :
    FragmentViewModel(fragment) {

    val visible = ObservableBoolean()
    private val childViewModel: RecyclerViewModel2
    val tabAdapter: SearchRankTabAdapter
    init {
        val childBinding = binding.childBinding
        // The nested child view is bound as a RecyclerBinding4 so childViewModel drives the word
        // list. If binding returns null, the child model is still created but never attached.
        val recyclerBinding = DataBindingUtil.bind<RecyclerBinding4>(childBinding.root)
        childViewModel = RecyclerViewModel2(fragment)
        recyclerBinding?.setViewModel(childViewModel)
        tabAdapter = SearchRankTabAdapter(fragment)
        tabAdapter.setListener(object : RankTabViewModel.RankTabListener {
            override fun onRankClick(rankList: RankList, position: Int) {
                val words = rankList.rankListWords
                // A tab without a word list is ignored, so the child keeps showing the previous
                // tab's words.
                if (words != null) {
                    childViewModel.setRankWords(rankList.id!!, words)
                }
            }
        })
    }

    fun createLayoutManager(): LinearLayoutManager {
        val layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
        layoutManager.setRecycleChildrenOnDetach(true)
        return layoutManager
    }

    fun createItemDecoration(): RecyclerView.ItemDecoration {
        return MarginDecoration(0, 0, DisplayUtils.DP_15, 0)
    }

    fun updateRankList(rankLists: ArrayList<RankList>?) {
        // Null or empty input hides the section. Otherwise each rank list with a non-null ID is
        // reported as shown, once per call.
        if (RadioUtil.isCollectionEmpty(rankLists)) {
            visible.set(false)
        } else {
            tabAdapter.setRankLists(rankLists!!)
            visible.set(true)
            for (rankList in rankLists) {
                val id = rankList.id
                if (id != null) {
                    reportRankShown(id)
                }
            }
        }
    }

    private fun reportRankShown(id: String) {
        PlayReporter.reportWithReserves("86", "10169", id,
            null, null, 0)
    }
}
