/*
 * Binds one anchor row of a ranking: avatar, nickname, the anchor's hot album title with its
 * category, and an optional play count. bindItem does nothing unless the checker confirms that the
 * item has anchor album data. The rank is shown one-based. The play count field is cleared
 * whenever the item's display flag is not 1, so a recycled row never keeps an old count.
 */
package zalrenix

import EVBEBEX.RankAnchorInfo
import EVBEBEX.RankListItem

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.tencent.radio.R

class RankPictureItem : ViewModel() {

    val selected = ObservableBoolean()

    val logo = ObservableField<String>()

    val nickname = ObservableField<String>()

    val albumTitle = ObservableField<String>()

    val categoryName = ObservableField<String>()

    val playCount = ObservableField<String>()

    val rankInfoViewModel = RankInfoModel()

    private lateinit var mRankAnchorInfo: RankAnchorInfo

    fun setSelected(isSelected: Boolean) {
        selected.set(isSelected)
    }

    fun bindItem(index: Int, rankListItem: RankListItem) {
        if (RankItemChecker.hasAnchorAlbum(rankListItem)) {
            // Kept in a lateinit field; reading it before a successful bindItem throws.
            mRankAnchorInfo = rankListItem.rankAnchorInfo!!
            rankInfoViewModel.update(index + 1, mRankAnchorInfo.rankInfo!!)
            val userInfo = mRankAnchorInfo.userInfo!!
            val anchor = userInfo.user!!
            logo.set(anchor.logo)
            nickname.set(anchor.nickname)
            val album = mRankAnchorInfo.albumInfo?.album
            albumTitle.set(RadioUtil.getContext().getString(R.string.rank_hot_album) + " " + album?.name)
            categoryName.set(album?.categoryName)
            // The count is formatted only when isDisplay is exactly 1; any other value hides it.
            if (mRankAnchorInfo.isDisplay == 1) {
                RadioUtil.setDurationField(playCount, mRankAnchorInfo.playNum)
            } else {
                playCount.set(null)
            }
        }
    }

}
