/*
 * Styles the member card on the mine page from the user's membership info. It resolves a numeric
 * member type, looks up a fixed style of drawables, colors and button text for that type, and
 * copies the style into bindable fields. bindUser is the entry point and must run before the card
 * shows anything meaningful. The two click handlers open the membership page or the official
 * website, and each sends a report with fixed codes.
 */
package zalrenix

import EVBEBEX.QQVipInfo
import EVBEBEX.User
import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.tencent.radio.R
import com.tencent.radio.common.annotations.SingleClick
import com.tencent.radio.common.ui.RadioBaseFragment

/**
 * [QQ会员]的样式
 *
 */
class MineQqMemberViewModel(fragment: RadioBaseFragment) : FragmentViewModel(fragment) {

    private var user: User? = null

    val cardBackground = ObservableField<Drawable>()

    val cardIcon = ObservableField<Drawable>()

    val description = ObservableField<String>()

    val descColor = ObservableInt()

    val buttonIcon = ObservableField<Drawable>()

    val buttonText = ObservableField<String>()

    val buttonTextColor = ObservableInt()

    @SingleClick
    fun onClick(view: View) {
        onClickVipEntry(this, view)
    }

    private fun onClickVipEntry(vm: MineQqMemberViewModel, view: View) {
        QqMemberUtil.openQqMember("my")
        MemberReporter.report("32", "10149")
    }

    /**
     * 前往会员官网
     */
    @SingleClick
    fun gotoOfficialWebsite(view: View) {
        openOfficialWebsite(this, view)
    }

    private fun openOfficialWebsite(vm: MineQqMemberViewModel, view: View) {
        QqMemberUtil.openQqMemberWebsite()
        MemberReporter.report("32", "10150")
    }

    fun bindUser(user: User?) {
        // A null argument falls back to the account's current user, so the card still follows
        // whoever is signed in.
        this.user = user ?: RadioContext.get().accountManager.currentUser
        // Without membership info the card gets the no-membership style and a default description
        // instead of the server's text.
        if (this.user?.qqVipInfo == null) {
            applyDefaultMember()
        } else {
            applyMemberStyle(resolveMemberType(this.user?.qqVipInfo!!))
            description.set(this.user?.qqVipInfo?.desc)
        }
    }

    private fun applyMemberStyle(type: Int) {
        // A type missing from the table would leave every field untouched, but resolveMemberType
        // only returns keys that are present.
        memberStyles[type]?.let {
            cardBackground.set(it.cardBackground)
            cardIcon.set(it.cardIcon)
            descColor.set(it.descColor)
            buttonIcon.set(it.buttonIcon)
            buttonText.set(it.buttonText)
            buttonTextColor.set(it.buttonTextColor)
        }
    }

    private fun applyDefaultMember() {
        applyMemberStyle(1001)
        description.set(ResourceUtils.getString(R.string.default_member_desc))
    }

    /**
     * Checks run in order and the first match wins. Someone who never registered either membership
     * gets 1001 whatever the other flags say, and an active super membership (1003) is chosen
     * before an active regular one (1002).
     */
    private fun resolveMemberType(vipInfo: QQVipInfo): Int = when {
        vipInfo.vipFirstRegTime == 0L && vipInfo.svipFirstRegTime == 0L -> 1001
        vipInfo.isSvip == 1 -> 1003 // 当前是超级会员
        vipInfo.isVip == 1 -> 1002 // 当前是黄钻会员
        vipInfo.isSvip == 0 && vipInfo.isVip == 0 -> {
            // 开通过超级会员或黄钻会员
            if (vipInfo.svipExpireTime > 0L && vipInfo.vipExpireTime > 0L) {
                if (vipInfo.svipExpireTime - vipInfo.vipExpireTime > 0L) {
                    1005 // 比黄钻会员有效期更长的超级会员
                } else {
                    1004 // 有效期更长的黄钻会员
                }
            } else if (vipInfo.svipExpireTime > 0L) {
                1005 // 开通过超级会员
            } else if (vipInfo.vipExpireTime > 0L) {
                1004 // 开通过黄钻会员
            } else {
                1001 // 无会员或过期
            }
        }
        else -> 1001
    }

    companion object {

        // 会员类型 -> 会员的样式
        private val memberStyles = mapOf(
                1001 to
                        MemberStyle(
                                R.drawable.bt_vipcardblack, R.drawable.ic_no_vipword_black, R.color.qq_member_desc_color,
                                R.drawable.bt_joinvip, R.string.qq_member_open, R.color.qq_member_open_btn_color
                        ),

                1002 to
                        MemberStyle(
                                R.drawable.bt_vipcardgolden, R.drawable.ic_vipword_golden, R.color.qq_member_vip_desc_color,
                                R.drawable.bt_continuevip, R.string.qq_member_renew, R.color.qq_member_renew_btn_color
                        ),

                1003 to
                        MemberStyle(
                                R.drawable.bt_vipcardgolden, R.drawable.ic_svipword_golden, R.color.qq_member_vip_desc_color,
                                R.drawable.bt_continuevip, R.string.qq_member_renew, R.color.qq_member_renew_btn_color
                        ),
                1004 to
                        MemberStyle(
                                R.drawable.bt_vipcardblack, R.drawable.ic_vipword_black, R.color.qq_member_desc_color,
                                R.drawable.bt_joinvip, R.string.qq_member_open, R.color.qq_member_open_btn_color
                        ),

                1005 to
                        MemberStyle(
                                R.drawable.bt_vipcardblack, R.drawable.ic_svipword_black, R.color.qq_member_desc_color,
                                R.drawable.bt_joinvip, R.string.qq_member_open, R.color.qq_member_open_btn_color
                        )
        )
    }
}
