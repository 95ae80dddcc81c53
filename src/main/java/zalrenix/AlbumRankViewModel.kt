/*
 * Holds the observable fields that one row of an album follower activity ranking binds to, and
 * decides where a click on that row goes. bindRankInfo fills every field from one rank entry and
 * stores the album id, user and anonymity flag that the click listener reads later. Because
 * isAnonymous starts true, clicks before the first bind do nothing. Anonymous entries get a fixed
 * logo, a masked nickname and masked activity text.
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

class AlbumRankViewModel(fragment: RadioBaseFragment) : BaseViewModel(fragment) {

    private var albumId: String? = null
    private var user: User? = null
    private var isAnonymous = true

    val rankText = ObservableField<String>()
    val rankColor = ObservableInt(ThemeUtils.getAttrColor(context, R.attr.skinT3))
    val logoPic = ObservableField<String>()
    val nickName = ObservableField<String>()
    val vipIcon = ObservableField<String>()
    val activeDesc = ObservableField<String>()
    val anonymousVisible = ObservableBoolean(false)
    val actionModel: DrawableTransformation = CircleTransformation()

    /**
     * Anonymous rows ignore clicks. Otherwise, when anonymousVisible is set (the viewer's own row,
     * see bindRankInfo) and an album id exists, the activity record screen opens for that album.
     * Any other row opens the user's profile and sends a report tagged with the album id, or does
     * nothing if no user was bound.
     */
    val clickListener = View.OnClickListener {
        if (!isAnonymous) {
            if (anonymousVisible.get() && !albumId.isNullOrEmpty()) {
                fragment.startHostActivity(ActiveRecordFragment::class.java, Bundle().apply {
                    putString("KEY_ALBUM_ID", albumId!!)
                })
            } else {
                user?.also {
                    UserProfileActivity.startProfileFragment(fragment, it)
                    BizReportManager.getInstance().reportV2(
                            ReportRecordFactory2.buildRecord("307", "31")
                                    .also { record -> ReportFieldUtil.putItemType(record, "1", albumId) }
                    )
                }
            }
        }
    }

    fun bindRankInfo(isSelf: Boolean, info: AlbumFollowerActiveRankInfo, albumId: String) {
        this.albumId = albumId
        user = info.user
        rankText.set(info.rankNum.toString())
        // Ranks up to 3 use skinT1 and later ranks use skinT3, so rank 3 gets skinT1 and rank 4
        // gets skinT3.
        if (info.rankNum <= 3) {
            rankColor.set(ThemeUtils.getAttrColor(context, R.attr.skinT1))
        } else {
            rankColor.set(ThemeUtils.getAttrColor(context, R.attr.skinT3))
        }
        this.isAnonymous = (info.is_anonymous == 1)
        if (isAnonymous) {
            logoPic.set(RankCountFormatter.getLogoUrl())
            nickName.set(RankCountFormatter.maskAllButLastChar(RadioUtil.getUserNickname(info.user)))
            activeDesc.set(RankCountFormatter.maskDigitRuns(info.strActiveDesc))
            anonymousVisible.set(false)
        } else {
            logoPic.set(RadioUtil.getPictureUrlByType(info.user?.logoPic, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL))
            nickName.set(RadioUtil.getUserNickname(info.user))
            activeDesc.set(info.strActiveDesc)
            // Only the viewer's own non-anonymous row can send clicks to the activity record
            // screen.
            anonymousVisible.set(isSelf)
        }
        vipIcon.set(info.user?.qqVipInfo?.icon)
    }
}
