/*
 * Binds one ranked album row of a list to data-binding fields. The constructor styles the nested
 * album view model without a picture and with zero padding. bindItem checks the item first, then
 * fills the rank info and the album style and attaches the play-button listener.
 */
package zalrenix

import EVBEBEX.RankListItem

import android.os.Bundle
import android.view.View

import androidx.databinding.ObservableBoolean

import com.tencent.radio.R
import com.tencent.radio.albumdetail.ui.AlbumDetailFragment
import com.tencent.radio.common.ui.RadioBaseFragment

class RankAlbumItemViewModel3(fragment: RadioBaseFragment) : FragmentViewModel(fragment) {

    val selected = ObservableBoolean()

    val albumViewModel = AlbumItemViewModel(fragment)

    val rankInfoViewModel = RankInfoModel()

    /**
     * Picture width is set to the rank row height, so the album block stays square within the row.
     */
    init {
        albumViewModel.run {
            pictureWidth.set(RadioUtil.getDimensionPixelSize(R.dimen.ranklist_item_height))
            paddingLeft.set(0)
            paddingTop.set(0)
            paddingBottom.set(0)
            isPictureVisible.set(false)
        }
    }

    fun setSelected(isSelected: Boolean) {
        selected.set(isSelected)
    }

    fun bindItem(index: Int, rankListItem: RankListItem) {
        if (RankItemChecker.hasAlbumOwner(rankListItem)) {
            // The shown rank is one-based, so the item at index 0 is displayed as rank 1.
            rankInfoViewModel.update(index + 1, rankListItem.rankAlbumInfo?.rankInfo!!)
            bindAlbum(rankListItem)
        }
    }

    private fun bindAlbum(item: RankListItem) {
        albumViewModel.bindStyle(AlbumStyleMapper.convertRankAlbumStyleByCategory(item.rankAlbumInfo?.albumInfo))
        bindPlayClick(item)
    }

    private fun bindPlayClick(item: RankListItem) {
        // Read when binding, not when clicked, so the listener keeps this album even if the view
        // model is rebound later.
        val albumInfo = item.rankAlbumInfo!!.albumInfo!!
        albumViewModel.setButtonClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Pay status is read at click time from the album view model, so it reflects
                // whatever bindStyle last set.
                val payStatus = albumViewModel.payStatus
                // Albums that need payment open the detail screen, with the encoded album and the
                // caller's class name in the bundle; other albums play directly.
                if (PayUtils.needsPayment(payStatus)) {
                    val bundle = Bundle().apply {
                        putString("KEY_SOURCE", fragment.javaClass.simpleName)
                        putByteArray("KEY_ALBUM", WupCodec.encode(albumInfo.album))
                    }
                    fragment.startHostActivity(AlbumDetailFragment::class.java, bundle)
                } else {
                    CommonViewUtils.playAlbum(albumInfo)
                }
            }
        })
    }

}
