/*
 * Binds one VIP user row of a ranking: rank, avatar, nickname and VIP icon. Nothing is bound
 * unless the checker confirms an anchor user. The rank is shown one-based, so index 0 displays as
 * 1.
 */
package zalrenix

import EVBEBEX.RankListItem

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class RankVipItemViewModel : ViewModel() {

    val selected = ObservableBoolean()

    val logo = ObservableField<String>()

    val nickname = ObservableField<String>()

    val vipIcon = ObservableField<String>()

    val rankInfoViewModel = RankInfoModel()

    fun setSelected(isSelected: Boolean) {
        selected.set(isSelected)
    }

    fun bindItem(index: Int, rankListItem: RankListItem) {
        if (RankItemChecker.hasAnchorUser(rankListItem)) {
            rankInfoViewModel.update(index + 1, rankListItem.rankAnchorInfo!!.rankInfo!!)
            val user = rankListItem.rankAnchorInfo!!.userInfo?.user
            // If user is null, the user fields keep their earlier values while the rank is still
            // updated.
            if (user != null) {
                logo.set(user.logo)
                nickname.set(user.nickname)
                vipIcon.set(user.qqVipInfo?.icon)
            }
        }
    }

}
