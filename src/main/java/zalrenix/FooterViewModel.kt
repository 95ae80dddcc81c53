/*
 * Backs one clickable rank word row on the search page. setRankWord stores the word and its tab
 * ID, and onItemClick runs the word's action and reports the click. setRankWord must run before
 * any click, because both stored fields are lateinit and reading them earlier throws.
 */
package zalrenix

import EVBEBEX.RankListWord
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.tencent.radio.search.ui.SearchFragment

internal class FooterViewModel : FragmentViewModel {
    val keyword: ObservableField<String>
    var visible: ObservableBoolean
    val title: ObservableField<String>
    val subtitle: ObservableField<String>
    /**
     * 排行榜ID，用于统计
     */
    private lateinit var rankTabId: String
    private lateinit var rankListWord: RankListWord

    constructor(fragment: SearchFragment) : super(fragment) {
        keyword = ObservableField()
        visible = ObservableBoolean()
        title = ObservableField()
        subtitle = ObservableField()
    }

    fun setRankWord(rankTabId: String, rankListWord: RankListWord) {
        this.rankTabId = rankTabId
        this.rankListWord = rankListWord
    }

    /**
     * The action runs only when the fragment's program state is valid and the word has an action.
     * The report is sent in every case, with the current keyword, possibly null, as the second
     * reserve.
     */
    fun onItemClick(v: View) {
        if (RadioUtil.isProgramStateValid(fragment)) {
            val action = rankListWord.action
            if (action != null) {
                RadioContext.get().getFileManager().performAction(context, action)
            }
        }
        val reserve2 = keyword.get()
        PlayReporter.reportWithReservesMap(
            "86",
            "10170",
            rankTabId,
            reserve2,
            rankListWord.text,
            rankListWord.actionType
        )
    }
}
