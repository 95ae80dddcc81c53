/*
 * Lists the words of one rank tab and reports exposure of each bound row. updateRankWords swaps in
 * a tab id and a copy of its words. Binding fills a row's view model with the 1-based rank, the
 * word and its recommendation. While the adapter is attached to a RecyclerView, binding also hands
 * the row to PlayReporter with a shared, lazily created exposure checker. The attach and detach
 * callbacks track which RecyclerView is current.
 */
package zalrenix

import EVBEBEX.RankListWord
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.tencent.radio.R
import com.tencent.radio.search.ui.SearchFragment

class SearchRankWordAdapter(private val fragment: SearchFragment) : BaseRecyclerAdapter2<RecyclerView.ViewHolder>() {
    private var rankListWords = ArrayList<RankListWord>()
    /**
     * Only updateRankWords assigns this. Binding reads it only when rows exist, and rows exist
     * only after that call, so it is always set before any read.
     */
    private lateinit var rankTabId: String
    private var helper: ListExposureReporter.RecyclerViewChecker? = null
    private var recyclerView: RecyclerView? = null

    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindRankWordViewHolder(holder as RankWordViewHolder, position)
    }

    override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createRankWordViewHolder(parent, viewType)
    }

    /**
     * Description：设置某个tab的数据
     */
    fun updateRankWords(rankTabId: String, rankListWords: ArrayList<RankListWord>) {
        this.rankTabId = rankTabId
        this.rankListWords.clear()
        // The incoming list is copied, so later changes to the caller's list do not reach the
        // adapter until the next update.
        if (!RadioUtil.isCollectionEmpty(rankListWords)) {
            this.rankListWords.addAll(rankListWords)
        }
        notifyDataSetChanged()
    }


    /**
     * Description：创建并返回viewHolder
     */
    fun createRankWordViewHolder(parent: ViewGroup, i: Int): RankWordViewHolder {
        val binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.radio_search_hot_words_child_rank_item, parent, false) as SearchHistoryFooterBinding

        val model = FooterViewModel(fragment)
        binding.setViewModel(model)

        return RankWordViewHolder(binding.root, model)
    }

    /**
     * Description：绑定viewHolder
     */
    fun bindRankWordViewHolder(viewHolder: RankWordViewHolder, i: Int) {
        if (getContentItemCount() > i) {
            val rankListWord = rankListWords[i]
            viewHolder.bind(rankTabId, rankListWord, i)

            // Skipped while detached, since the checker needs a RecyclerView.
            recyclerView?.let {
                // Passes the view holder's hash code, the position and the 1-based rank; position
                // 0 is reported as rank "1".
                PlayReporter.reportWithReservesCallback(getHelper(it) as ListExposureReporter.ExposureChecker<Int>,
                        viewHolder.hashCode(), i, "86", "10170", rankTabId,
                        (i + 1).toString(), rankListWord.text, rankListWord.actionType)
            }
        }
    }

    override fun getContentItemCount(): Int {
        return rankListWords.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    fun getHelper(recyclerView: RecyclerView): ListExposureReporter.RecyclerViewChecker {
        // The checker is built once, and each call re-points it at the given RecyclerView.
        if (helper == null) {
            helper = ListExposureReporter.RecyclerViewChecker(recyclerView)
        }
        helper!!.setRecyclerView(recyclerView)
        return helper!!
    }


    class RankWordViewHolder internal constructor(itemView: View, private val viewModel: FooterViewModel) : RecyclerView.ViewHolder(itemView) {

        fun bind(rankTabId: String, rankListWord: RankListWord, i: Int) {
            viewModel.keyword.set((i + 1).toString())
            // Worked example: i = 2 gives keyword "3" with visible true; i = 3 gives "4" with
            // visible false, so only the first three rows set visible.
            viewModel.visible.set(i <= 2)
            viewModel.title.set(rankListWord.text)
            viewModel.subtitle.set(rankListWord.recommendWord)
            viewModel.setRankWord(rankTabId, rankListWord)
        }
    }
}
