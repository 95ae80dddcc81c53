/*
 * Groups the rank presenter and the ad model of the hot search view and forwards updates to them.
 * Calls do nothing while the target is unset.
 */
package zalrenix

import EVBEBEX.RankList
import androidx.databinding.ObservableBoolean

/**
 * 搜索页热搜视图ViewModel，持有排行榜和广告的ViewModel
 */
class HotWordsViewModel {
    val visible = ObservableBoolean(false)
    var rankPresenter: HotWordsRankPresenter? = null
    var adData: HotWordsRankData? = null

    fun updateRankList(rankLists: ArrayList<RankList>?) {
        this.rankPresenter?.updateRankList(rankLists)
    }

    fun updateAdVisible(visible: Boolean) {
        adData?.updateVisible(visible)
    }
}
