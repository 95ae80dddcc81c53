/*
 * Holds the observable fields of one rank row, filled either from a follower's rank by
 * bindFollower or from an album's rank by bindAlbum. Both binders set the rank text, avatar,
 * decoration, name, descriptions, text size and a click listener that opens a screen and adds a
 * report record. A null input only clears userName and leaves every other field as it was.
 */
package zalrenix

import EVBEBEX.AlbumActiveRankInfo
import EVBEBEX.AlbumFollowerActiveRankInfo
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.tencent.radio.R
import com.tencent.radio.albumdetail.ui.AlbumDetailFragment
import com.tencent.radio.common.image.ImageChooseStrategy
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.ranking.record.ActiveRecordFragment

class RankItemViewModel(fragment: RadioBaseFragment) : FragmentViewModel(fragment) {

    val rankText = ObservableField<String>()
    val avatarUrl = ObservableField<String>()
    /**
     * Set to a circle crop for a user avatar, or to rounded corners for an album cover.
     */
    var rankDecoration = ObservableField<DrawableTransformation>()
        private set
    val userName = ObservableField<String>()
    val showRank = ObservableBoolean(true)
    val highlighted = ObservableBoolean(false)
    val activeDesc = ObservableField<String>()
    val activeDescExt = ObservableField<String>()
    val textSize = ObservableInt(RadioUtil.getDimensionPixelSize(R.dimen.skin_textsize_l1))
    val clickListener = ObservableField<View.OnClickListener>()

    fun bindFollower(albumId: String, info: AlbumFollowerActiveRankInfo?) {
        if (info == null) {
            userName.set(null)
            return
        }
        rankText.set(RankCountFormatter.formatCountCapped500(info.rankNum))
        avatarUrl.set(RadioUtil.getPictureUrlByType(info.user?.logoPic, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW))
        rankDecoration.set(CircleTransformation())
        userName.set(RadioUtil.getUserNickname(info.user))
        showRank.set(true)
        // Ranks 1 through 10 are highlighted; 0, negative ranks and 11 or more are not.
        highlighted.set(info.rankNum in 1..10)
        activeDesc.set(info.strActiveDesc)
        activeDescExt.set(info.strActiveDescExt)
        // The size comes from the length of the formatted text. For example, "12" has two
        // characters and gets textsize_l1, a three-character text gets l5, and longer or empty
        // text gets l6.
        textSize.set(getRankTextSize(rankText.get()!!.length))
        clickListener.set(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bundle = Bundle()
                bundle.putString("KEY_ALBUM_ID", albumId)
                // Opens the active record screen for the album id passed in; the follower's user
                // data is not sent.
                fragment.startHostActivity(ActiveRecordFragment::class.java, bundle)
                BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecord("405", "1"))
            }
        })
    }

    fun bindAlbum(info: AlbumActiveRankInfo?) {
        if (info?.albumInfo?.album == null) {
            userName.set(null)
            return
        }
        rankText.set(RankCountFormatter.formatCountCapped200(info.rankNum))
        highlighted.set(false)
        showRank.set(false)
        avatarUrl.set(RadioUtil.getPictureUrlByType(info.albumInfo?.album?.cover, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW))
        rankDecoration.set(RoundedTransformation(RadioUtil.getDimensionPixelSize(R.dimen.pic_corner)))
        userName.set(RadioUtil.getAlbumName(info.albumInfo?.album))
        activeDesc.set(info.strActiveDesc)
        activeDescExt.set(info.strActiveDescExt)
        // Here the raw rank number picks the size: rank 2 gives l1, rank 3 gives l5 and rank 40
        // gives l6.
        textSize.set(getRankTextSize(info.rankNum))
        clickListener.set(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bundle = Bundle()
                // The album is encoded with WupCodec into the bundle for the detail fragment.
                bundle.putByteArray("KEY_ALBUM", WupCodec.encode(info.albumInfo?.album))
                fragment.startHostActivity(AlbumDetailFragment::class.java, bundle)
                BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecord("405", "2"))
            }
        })
    }

    /**
     * Maps 1 and 2 to textsize_l1 and 3 to l5. Every other value, including 0 and negatives, maps
     * to l6.
     */
    private fun getRankTextSize(rankNum: Int): Int = when (rankNum) {
        in 1..2 -> RadioUtil.getDimensionPixelSize(R.dimen.skin_textsize_l1)
        3 -> RadioUtil.getDimensionPixelSize(R.dimen.skin_textsize_l5)
        else -> RadioUtil.getDimensionPixelSize(R.dimen.skin_textsize_l6)
    }
}
