/*
 * Backs one row of an album's follower activity ranking with observable fields for data binding.
 * bindRankInfo fills the fields and stores the user and album id that the click listener reads
 * later, so it must run before a click can do anything. A click on the viewer's own row opens the
 * album's active record screen, and a click on any other row opens that user's profile and sends a
 * report.
 */
package zalrenix

import EVBEBEX.AlbumFollowerActiveRankInfo
import EVBEBEX.User
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.tencent.radio.R
import com.tencent.radio.common.image.ImageChooseStrategy
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.profile.ui.UserProfileActivity
import com.tencent.radio.ranking.record.ActiveRecordFragment

class AlbumFansItemViewModel(fragment: RadioBaseFragment) : FragmentViewModel(fragment) {
    val rankText = ObservableField<String>()
    /**
     * Starts with the same color that ranks above 3 get.
     */
    val rankColor = ObservableInt(ThemeUtils.getThemeColor(context, R.attr.skinT3))
    val logoUrl = ObservableField<String>()
    val nickname = ObservableField<String>()
    val vipIcon = ObservableField<String>()
    val activeDesc = ObservableField<String>()
    val isMine = ObservableBoolean(false)

    val dataHolder: DrawableTransformation = RoundedCornerTransformation()
    private var user: User? = null
    private var albumId: String? = null

    fun bindRankInfo(isMine: Boolean, rankInfo: AlbumFollowerActiveRankInfo, albumId: String) {
        this.albumId = albumId
        this.user = rankInfo.user
        rankText.set(rankInfo.rankNum.toString())
        // Ranks 3 and below get skinT1 and the rest get skinT3, so rank 3 gets skinT1 and rank 4
        // gets skinT3.
        if (rankInfo.rankNum <= 3) {
            rankColor.set(ThemeUtils.getThemeColor(context, R.attr.skinT1))
        } else {
            rankColor.set(ThemeUtils.getThemeColor(context, R.attr.skinT3))
        }
        logoUrl.set(ResourceUtils.getImageUrl(rankInfo.user?.logoPic, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL))
        nickname.set(ResourceUtils.getUserNickname(rankInfo.user))
        vipIcon.set(rankInfo.user?.qqVipInfo?.icon)
        activeDesc.set(rankInfo.strActiveDesc)
        this.isMine.set(isMine)
    }

    val clickListener = View.OnClickListener({
        // An own row with a null or empty album id falls through to the profile branch.
        if (isMine.get() && !albumId.isNullOrEmpty()) {
            val args = Bundle()
            args.putString("KEY_ALBUM_ID", albumId)
            fragment.startFragment(ActiveRecordFragment::class.java, args)
        } else if (user != null) {
            UserProfileActivity.startProfileFragment(fragment, user)

            // 上报粉丝点击
            val reportManager = BizReportManager.getInstance()
            val record = ReportRecordFactory2.create("307", "31")
            // The record carries the album id under field "1".
            ReportRecordUtil.putField(record, "1", albumId)
            reportManager.report(record)
        }
    })
}
