/*
 * Fills a data-bound user header and member card from the account manager's current user.
 * refreshUserInfo reads the login state first, then sets the login icon, avatar and nickname, then
 * picks one of three card styles from the user's VIP info or falls back to a default card, pushing
 * every value into observable fields. It re-runs on each UpdateUser account event once register
 * has subscribed it to the event bus. Clicks open the member page and report a source tag chosen
 * through setFromFly.
 */
package zalrenix

import EVBEBEX.QQVipInfo
import EVBEBEX.User
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.tencent.radio.R
import com.tencent.radio.common.annotations.SingleClick
import com.tencent.radio.common.image.ImageChooseStrategy
import com.tencent.radio.common.ui.RadioBaseFragment
import vapor.event.EventMode
import vapor.event.Subscribe

class CategoryItemViewModel(fragment: RadioBaseFragment) : FragmentViewModel(fragment) {
    companion object {
        // Card styles: 1001 not logged in, 1002 logged in without VIP, 1003 VIP
        private val memberCardStyles: Map<Int, TabStyle>

        /**
         * Codes 1001 and 1002 map to identical styles, so logged-out and logged-in non-VIP users
         * see the same card; only 1003 switches to the VIP icon, colors and renew text.
         */
        init {
            val styles = mapOf(
                    1001 to TabStyle(R.drawable.ic_cardnotvip, R.color.category_no_qq_member_title_color, R.color.category_no_qq_member_desc_color,
                            R.drawable.category_no_vip_member_btn_bg, R.string.qq_member_open),
                    1002 to TabStyle(R.drawable.ic_cardnotvip, R.color.category_no_qq_member_title_color, R.color.category_no_qq_member_desc_color,
                            R.drawable.category_no_vip_member_btn_bg, R.string.qq_member_open),
                    1003 to TabStyle(R.drawable.ic_cardvip, R.color.category_qq_member_title_color, R.color.category_qq_member_desc_color,
                            R.drawable.category_vip_member_btn_bg, R.string.qq_member_renew))

            memberCardStyles = styles
        }
    }

    val iconDrawable: ObservableField<Drawable> = ObservableField()
    val titleColor: ObservableInt = ObservableInt()
    val descColor: ObservableInt = ObservableInt()
    val buttonBackground: ObservableField<Drawable> = ObservableField()
    val buttonText: ObservableField<String> = ObservableField()
    val descText: ObservableField<String> = ObservableField()
    val visible = ObservableBoolean()
    val nicknameText = ObservableField<String>()
    val vipIconUrl = ObservableField<String>()
    val avatarUrl = ObservableField<String>()
    val dataModel: DrawableTransformation = CircleTransformation()
    val loginTypeIcon = ObservableField<Drawable>()
    val loggedIn = ObservableBoolean()

    /**
     * Starts true, so clicks are reported as "fly" until setFromFly(false) is called.
     */
    private var fromFlyEntry = true

    override fun register() {
        EventBus.getInstance().register(this)
    }

    override fun unregister() {
        EventBus.getInstance().unregister(this)
    }

    override fun release() {
        EventBus.getInstance().unregister(this)
    }

    fun setFromFly(fromFly: Boolean) {
        fromFlyEntry = fromFly
    }

    fun refreshUserInfo() {
        val currentUser = RadioContext.get().accountManager.currentUser
        // loggedIn must be set before the steps below, because the nickname branch,
        // resolveCardType and showDefaultCard all read it.
        loggedIn.set(RadioContext.get().accountManager.isLoggedIn())

        updateLoginIcon(currentUser)
        updateAvatar(currentUser)

        // If the manager reports logged in but has no current user, the nickname becomes null.
        if (loggedIn.get()) {
            nicknameText.set(currentUser?.nickname)
        } else {
            nicknameText.set(RadioUtil.getString(R.string.category_open_qq_member))
        }

        val vipInfo = currentUser?.qqVipInfo
        if (vipInfo != null) {
            val cardStyle = resolveCardType(vipInfo)
            updateMemberCard(cardStyle)
            vipIconUrl.set(vipInfo.icon)
            descText.set(vipInfo.desc)
        } else {
            showDefaultCard()
        }
    }

    private fun updateLoginIcon(user: User?) {
        // A null user leaves loginTypeIcon unchanged, whereas updateAvatar clears avatarUrl in
        // that case.
        user?.let {
            when (it.loginType) {
                // QQ login
                1 -> loginTypeIcon.set(RadioUtil.getDrawable(R.drawable.ic_qq))
                // WeChat login
                2 -> loginTypeIcon.set(RadioUtil.getDrawable(R.drawable.ic_wechat))
                else -> loginTypeIcon.set(null)
            }
        }
    }

    private fun updateAvatar(user: User?) {
        user?.let {
            var url = RadioUtil.getPictureUrlByType(it.logoPic, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL)
            // The thumbnail URL derived from logoPic wins; logo is used only when that is null or
            // empty, and if both are empty the empty result is stored.
            if (url.isNullOrEmpty() && !TextUtils.isEmpty(it.logo)) {
                url = it.logo
            }
            avatarUrl.set(url)
        } ?: avatarUrl.set(null)
    }

    private fun updateMemberCard(cardType: Int) {
        // An unknown code leaves every card field at its previous value. TabStyle's normalColor
        // feeds the title color and selectedColor the description color.
        memberCardStyles[cardType]?.let {
            iconDrawable.set(it.normalDrawable)
            titleColor.set(it.normalColor)
            descColor.set(it.selectedColor)
            buttonBackground.set(it.selectedDrawable)
            buttonText.set(it.title)
        }
    }

    private fun showDefaultCard() {
        // Without VIP info the card still reflects login state: 1002 when logged in, 1001
        // otherwise, with the VIP icon cleared.
        val defaultStyle = if (loggedIn.get())
            1002
        else
            1001

        updateMemberCard(defaultStyle)
        vipIconUrl.set(null)
        descText.set(RadioUtil.getString(R.string.default_member_desc))
    }

    @SingleClick
    fun onClick(view: View) {
        // Each entry point has its own report pair: "fly" reports 401/10166 and "tab" reports
        // 402/10172.
        if (fromFlyEntry) {
            QqMemberUtil.openQqMember("fly")
            VipReportUtil.reportClick("401", "10166")
        } else {
            QqMemberUtil.openQqMember("tab")
            VipReportUtil.reportClick("402", "10172")
        }
    }

    private fun resolveCardType(vipInfo: QQVipInfo): Int {
        // Login is checked first, so a logged-out user with isVip = 1 still gets 1001; a logged-in
        // user with isSvip = 1 and isVip = 0 gets 1003.
        return if (!loggedIn.get()) {
            1001
        } else if (vipInfo.isSvip == 1 || vipInfo.isVip == 1) {
            1003
        } else {
            1002
        }
    }

    /**
     * Any user update rebuilds every field through refreshUserInfo rather than patching single
     * values.
     */
    @Subscribe(a = EventMode.MAIN)
    fun onUpdateUser(action: AccountEvent.Action.UpdateUser) = refreshUserInfo()
}
