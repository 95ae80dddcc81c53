/*
 * Models one rank tab. setRankList stores the list and its position. A click marks the tab as
 * clicked, passes both values to the listener, then reports the list ID.
 */
package zalrenix

import EVBEBEX.RankList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import android.view.View
import com.tencent.radio.search.ui.SearchFragment

class RankTabViewModel(fragment: SearchFragment, private val listener: RankTabViewModel.RankTabListener) : FragmentViewModel(fragment) {
    private lateinit var rankList: RankList
    private var position: Int = 0

    val title: ObservableField<String>
    val clicked: ObservableBoolean

    interface RankTabListener {
        fun onRankClick(rankList: RankList, position: Int)
    }

    init {
        title = ObservableField()
        clicked = ObservableBoolean()
    }

    fun setRankList(rankList: RankList, position: Int) {
        this.rankList = rankList
        this.position = position
    }

    fun onItemClick(v: View) {
        // Nothing in this class sets clicked back to false. setRankList must have been called
        // first, because rankList is lateinit.
        clicked.set(true)
        listener.onRankClick(rankList, position)
        val reserve1 = rankList.id
        PlayReporter.reportWithReservesMap("86", "10169", reserve1, null, null, 0)
    }
}
