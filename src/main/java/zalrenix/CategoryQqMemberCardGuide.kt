/*
 * Holds the bindable state of a membership promotion card. refresh reads the current account and
 * sets the login flag, the login-type icon, the logo and the nickname. It then picks a card style
 * key from the user's vip info, or a default key when the user or the vip info is null, and copies
 * that style's icon, colours, button background and button text into the observable fields. After
 * register, each user-update event reruns refresh until unregister is called. onClick opens the
 * membership page with a source chosen through setFlySource.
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

class CategoryQqMemberCardGuide(fragment: RadioBaseFragment) : FragmentViewModel(fragment) {

    val icon = ObservableField<Drawable>()

    val titleColor = ObservableInt()

    val descColor = ObservableInt()

    val buttonBackground = ObservableField<Drawable>()

    val buttonText = ObservableField<String>()

    val descText = ObservableField<String>()

    val isMember = ObservableBoolean()

    val nickname = ObservableField<String>()

    val avatarUrl = ObservableField<String>()

    val logoUrl = ObservableField<String>()

    /**
     * Typed as AvatarImage but built as RoundedCornerTransformation.
     */
    val actionHelper: DrawableTransformation = RoundedCornerTransformation()

    val loginTypeIcon = ObservableField<Drawable>()

    val loggedIn = ObservableBoolean()

    /**
     * The card is shown only while this is set.
     */
    val visible = ObservableBoolean(true)

    /**
     * Selects the branch in onClick; it stays true until setFlySource(false) is called.
     */
    private var isFlySource = true

    @SingleClick
    fun onClick(view: View) {
        // Each branch passes its own source string to openQqMember and reports its own pair of
        // codes.
        if (isFlySource) {
            QqMemberUtil.openQqMember("fly")
            MemberReporter.report("401", "10166")
        } else {
            QqMemberUtil.openQqMember("tab")
            MemberReporter.report("402", "10172")
        }
    }

    fun register() {
        EventBus.getInstance().register(this)
    }

    fun unregister() {
        EventBus.getInstance().unregister(this)
    }

    /**
     * Unregistering first keeps this object from being registered twice on the bus.
     */
    fun reregister() {
        EventBus.getInstance().unregister(this)
        EventBus.getInstance().register(this)
    }

    fun setFlySource(flySource: Boolean) {
        isFlySource = flySource
    }

    fun refresh() {
        val account = RadioContext.get().accountManager
        val user = account.user
        // loggedIn is set before the helpers and branches below, because the nickname choice,
        // resolveCardState and showDefaultCard all read it.
        loggedIn.set(RadioContext.get().accountManager.isLoggedIn)
        updateLoginIcon(user)
        updateLogo(user)
        if (loggedIn.get()) {
            nickname.set(user?.nickname)
        } else {
            // When logged out, the nickname slot shows a prompt string instead of a name.
            nickname.set(ProgramUtil.getString(R.string.category_open_qq_member))
        }
        // Only a user with non-null vip info reaches the early return. Every other path, including
        // a null user, falls through to showDefaultCard, which clears avatarUrl and resets
        // descText.
        if (user != null) {
            val qqVipInfo = user.qqVipInfo
            if (qqVipInfo != null) {
                bindCardStyle(resolveCardState(qqVipInfo))
                avatarUrl.set(qqVipInfo.icon)
                descText.set(qqVipInfo.desc)
                return
            }
        }
        showDefaultCard()
    }

    private fun updateLoginIcon(user: User?) {
        if (user != null) {
            // A null user leaves loginTypeIcon at its previous value, while any login type other
            // than 1 or 2 clears it.
            when (user.loginType) {
                1 -> loginTypeIcon.set(ProgramUtil.getDrawable(R.drawable.ic_qq))
                2 -> loginTypeIcon.set(ProgramUtil.getDrawable(R.drawable.ic_wechat))
                else -> loginTypeIcon.set(null)
            }
        }
    }

    private fun updateLogo(user: User?) {
        if (user != null) {
            val defaultLogo = ProgramUtil.getImageUrl(user.logoPic, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL)
            // user.logo is used only when the thumbnail URL from logoPic is null or empty and logo
            // itself is non-empty; otherwise the thumbnail result is kept, even if empty.
            val logo = if (defaultLogo.isNullOrEmpty() && !TextUtils.isEmpty(user.logo)) user.logo else defaultLogo
            logoUrl.set(logo)
        } else {
            logoUrl.set(null)
        }
    }

    private fun bindCardStyle(style: Int) {
        // A key missing from cardStyles leaves all five style fields unchanged.
        val cardStyle = cardStyles[style]
        if (cardStyle != null) {
            icon.set(cardStyle.icon)
            titleColor.set(cardStyle.titleColor)
            descColor.set(cardStyle.descColor)
            buttonBackground.set(cardStyle.buttonBackground)
            buttonText.set(cardStyle.buttonText)
        }
    }

    private fun showDefaultCard() {
        bindCardStyle(if (loggedIn.get()) 1002 else 1001)
        avatarUrl.set(null)
        descText.set(ProgramUtil.getString(R.string.default_member_desc))
    }

    private fun resolveCardState(qqVipInfo: QQVipInfo): Int {
        var state: Int
        if (loggedIn.get()) {
            // Example: logged in with isVip 1 and isSvip 0 gives 1003, logged in with both flags 0
            // gives 1002, and logged out gives 1001 whatever the flags are.
            if (qqVipInfo.isSvip != 1 && qqVipInfo.isVip != 1) {
                state = 1002
            } else {
                state = 1003
            }
        } else {
            state = 1001
        }

        return state
    }

    @Subscribe(a = EventMode.MAIN)
    fun onUpdateUser(action: Events.UserUpdate.Action) {
        refresh()
    }

    /**
     * The map is shared by all instances. Keys 1001 and 1002 carry identical values, so the card
     * looks the same in both states.
     */
    companion object {
        // 1001: not logged in, 1002: logged in without membership, 1003: member
        private val cardStyles = mapOf(
                1001 to CardStyle(R.drawable.ic_cardnotvip, R.color.category_no_qq_member_title_color, R.color.category_no_qq_member_desc_color, R.drawable.category_no_vip_member_btn_bg, R.string.qq_member_open),
                1002 to CardStyle(R.drawable.ic_cardnotvip, R.color.category_no_qq_member_title_color, R.color.category_no_qq_member_desc_color, R.drawable.category_no_vip_member_btn_bg, R.string.qq_member_open),
                1003 to CardStyle(R.drawable.ic_cardvip, R.color.category_qq_member_title_color, R.color.category_qq_member_desc_color, R.drawable.category_vip_member_btn_bg, R.string.qq_member_renew))
    }
}
