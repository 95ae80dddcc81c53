package zalrenix

import EVBEBEX.PictureLeftTextRightStyle
import EVBEBEX.RankListItem
import EVBEBEX.SupplementaryData

import androidx.databinding.ObservableBoolean

import com.tencent.radio.common.ui.RadioBaseFragment

/**
 * 榜单里带封面的专辑行：左边专辑卡片，右边名次与名次变化
 */
class PictureRankViewModel(fragment: RadioBaseFragment) : FragmentViewModel(fragment) {

    val albumViewModel = AlbumItemViewModel(fragment)

    val rankInfoViewModel = RankInfoModel()

    /** 第一行以外的行在上方留出间隔 */
    val selected = ObservableBoolean()

    fun setSelected(isSelected: Boolean) {
        selected.set(isSelected)
    }

    /**
     * position 从 0 开始，名次为 position + 1。没有专辑的条目不绑定，保留上一次的内容
     */
    fun bindItem(position: Int, item: RankListItem?) {
        val rankAlbum = item?.rankAlbumInfo ?: return
        val album = rankAlbum.albumInfo?.album ?: return
        val card = PictureLeftTextRightStyle()
        card.stPicture = album.cover
        card.stTitleData = SupplementaryData(0, album.name, "")
        card.chargeIcon = album.chargeIcon
        card.stAction = ActionSchemeBuilder.buildAlbumDetailAction(album.albumID, album.sourceInfo)
        albumViewModel.bindStyle(card)
        rankAlbum.rankInfo?.let { rankInfoViewModel.update(position + 1, it) }
    }
}
