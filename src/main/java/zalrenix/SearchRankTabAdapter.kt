/*
 * Lists rank tabs and tracks which one is selected. The adapter passes itself as the listener into
 * every tab's view model. A tab click therefore comes back through onRankClick, which stores the
 * index, forwards the click to the outside listener and rebinds all rows, so only the matching row
 * is marked clicked. setRankLists replaces the data and selects the first tab at once.
 */
package zalrenix

import EVBEBEX.RankList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.tencent.radio.R
import com.tencent.radio.search.ui.SearchFragment

class SearchRankTabAdapter(private val fragment: SearchFragment) : BaseRecyclerAdapter2<RecyclerView.ViewHolder>(), RankTabViewModel.RankTabListener {
    private var rankLists = ArrayList<RankList>()
    private var listener: RankTabViewModel.RankTabListener? = null
    /**
     * Index of the tab marked clicked; binding compares it with each row's position.
     */
    private var selectedIndex: Int = 0


    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateContentViewHolder returns only RankTabViewHolder
        // instances.
        bindRankTabViewHolder(holder as RankTabViewHolder, position)
    }

    override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createRankTabViewHolder(parent, viewType)
    }

    /**
     * Description：设置榜单列表并默认选中第一个
     */
    fun setRankLists(rankList: ArrayList<RankList>) {
        this.rankLists.clear()
        // With an empty list no click is simulated, so selectedIndex and the outside listener keep
        // their previous state.
        if (rankList.size > 0) {
            rankLists.addAll(rankList)
            onRankClick(rankList[0], 0)
        }
        notifyDataSetChanged()
    }

    /**
     * Description：设置监听
     */
    fun setListener(listener: RankTabViewModel.RankTabListener) {
        this.listener = listener
    }


    /**
     * Description：创建并返回viewHolder
     */
    fun createRankTabViewHolder(parent: ViewGroup, i: Int): RankTabViewHolder {
        val binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.radio_search_hot_words_rank_tab_item, parent, false) as TextLabelBinding

        val model = RankTabViewModel(fragment, this)
        binding.setViewModel(model)
        return RankTabViewHolder(binding.root, model)
    }

    /**
     * Description：绑定viewHolder
     */
    fun bindRankTabViewHolder(viewHolder: RankTabViewHolder, i: Int) {
        // Positions at or beyond the list size are skipped.
        if (getContentItemCount() > i) {
            val rankList = rankLists[i]
            viewHolder.bind(rankList, i, selectedIndex)
        }
    }

    override fun getContentItemCount(): Int {
        return rankLists.size
    }

    override fun onRankClick(rankList: RankList, index: Int) {
        selectedIndex = index
        listener?.onRankClick(rankList, index)
        notifyDataSetChanged()
    }


    class RankTabViewHolder(itemView: View, private val viewModel: RankTabViewModel) : RecyclerView.ViewHolder(itemView) {

        fun bind(rankList: RankList, i: Int, selectedIndex: Int) {
            viewModel.title.set(rankList.name)
            // Worked example: with selectedIndex 1, row 1 gets clicked true and rows 0 and 2 get
            // false.
            viewModel.clicked.set(selectedIndex == i)
            viewModel.setRankList(rankList, i)
        }
    }
}
