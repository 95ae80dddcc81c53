/*
 * Opens QQ member web pages in RadioWebViewActivity, answers whether the current user holds QQ VIP
 * status, and formats percent text. openQqMember first calls ensureLogin, which opens the auth
 * screen and aborts when nobody is logged in. Only after that check does it read the configured
 * pay URL, append tracking parameters and launch the web view. Both launch paths build the same
 * intent: JavaScript enabled, login status requested, transparent extras added and
 * FLAG_ACTIVITY_NEW_TASK set. isQqVip checks only the flags, while isQqVipValid also compares
 * expiry times against server time.
 */
package zalrenix

import android.content.Intent

import androidx.annotation.Nullable

import com.tencent.radio.common.annotations.SingleClick
import com.tencent.radio.web.RadioWebViewActivity

object QqMemberUtil {

    @SingleClick
    @JvmStatic
    fun openQqMember(locationSource: String, albumId: String? = null) {
        val webPageUrl: String
        // The config URL is read only after this check, which is why webPageUrl is declared before
        // it is assigned.
        if (!ensureLogin()) return

        webPageUrl = qqMemberPayUrl
        Logger3.debug("QqMemberUtil", "openQqMember, configUrl:$webPageUrl")
        val urlBuilder = StringBuilder(webPageUrl)
        // The appended text begins with "&", which relies on the configured URL already carrying a
        // query string, as the built-in fallback does. The {pt} and {ktlx} braces go into the URL
        // literally.
        urlBuilder.append("&aid={pt}.p.qefm.vip_").append(locationSource).append("_{ktlx}").append("&pfx=albumid")
        if (!albumId.isNullOrEmpty()) {
            // The id is appended with no separator, so albumId 123 ends the URL with
            // pfx=albumid123, and a null or empty id leaves it as pfx=albumid.
            urlBuilder.append(albumId)
        }

        val modifiedUrl = urlBuilder.toString()
        Logger3.debug("QqMemberUtil", "openQqMember, modifiedUrl:$modifiedUrl")
        val intent = Intent()
        intent.setClass(RadioContext.get().activity, RadioWebViewActivity::class.java)
        intent.putExtra("KEY_URL", modifiedUrl)
        WebViewUtils.putTransparentExtras(intent)
        intent.putExtra("KEY_ENABLE_JS", true)
        intent.putExtra("KEY_NEED_LOGIN_STATUS", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        RadioContext.get().activity.startActivity(intent)
    }

    /**
     * This getter runs on every access, so each call sees the current config value; the literal is
     * passed as the third argument.
     */
    private val qqMemberOfficeUrl: String
        get() = AppContext.get().configManager.getConfigValue("RadioConfig", "QQMemberOfficeWebsiteUrl",
                "https://radio-home.example/pages/home?_cwv=5")

    private val qqMemberPayUrl: String
        get() = AppContext.get().configManager.getConfigValue("RadioConfig", "QQMemberPayUrl",
                "https://member-pay.example/p/payapp/index?fm_bg_alpha=45&businessType=qefm")

    @JvmStatic
    fun openQqMemberWebsite() {
        val url = qqMemberOfficeUrl
        openWebUrl(url)
    }


    @JvmStatic
    fun openWebUrl(url: String) {
        Logger3.debug("QqMemberUtil", "gotoQqMemberWebsite, url:$url")

        val intent = Intent()
        intent.setClass(RadioContext.get().activity, RadioWebViewActivity::class.java)
        intent.putExtra("KEY_URL", url)
        WebViewUtils.putTransparentExtras(intent)
        intent.putExtra("KEY_ENABLE_JS", true)
        intent.putExtra("KEY_NEED_LOGIN_STATUS", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        RadioContext.get().activity.startActivity(intent)
    }

    @JvmStatic
    val isQqVip: Boolean
        get() {
            val accountContext = RadioContext.get().accountManager
            if (accountContext != null) {
                val user = accountContext.currentUser
                if (user != null) {
                    val info = user.qqVipInfo
                    if (info != null && (info.isVip == 1 || info.isSvip == 1)) {
                        return true
                    }
                }
            }
            return false
        }

    @JvmStatic
    fun isQqVipValid(): Boolean {
        val context = RadioContext.get()
        val ac = context.accountManager
        // Continues only when accountManager.isQQVip is true.
        if (ac.isQQVip) {
            val accountContext = context.accountManager
            val user = accountContext.currentUser
            if (user != null) {
                val info = user.qqVipInfo
                if (info != null) {
                    // Server time is converted to seconds before comparing it with the expire
                    // times.
                    val curTime = TimeCheckManager.getInstance().serverTimeMillis / 1000
                    // An expire time of 0 counts as no expiry, so either a regular VIP or an SVIP
                    // membership that is open-ended or still in the future returns true.
                    return info.isVip == 1 && (info.vipExpireTime == 0L || info.vipExpireTime > curTime)
                            || info.isSvip == 1 && (info.svipExpireTime == 0L || info.svipExpireTime > curTime)
                }
            }
        }
        return false
    }

    @JvmStatic
    fun isQqMemberUrl(url: String?): Boolean {
        // This is a plain substring test, so the host text matches anywhere in the URL, including
        // inside a query parameter.
        return url != null && url.contains("https://member-pay.example")
    }

    /**
     * Returns false after starting the auth activity, and callers must stop at that point.
     */
    private fun ensureLogin(): Boolean {
        if (!RadioContext.get().accountManager.isLoggedIn) {
            val intent = AppIntents.createAuthIntent(RadioContext.get().activity)
            intent.putExtra("key_show_without_check_login", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            RadioContext.get().activity.startActivity(intent)
            return false
        }

        return true
    }

    @JvmStatic
    @Nullable
    fun getPercentText(value: Int, total: Int): String? {
        // Rejecting zero and negative inputs avoids division by zero; for example, value 13 and
        // total 50 give 0.26, which formatPercent turns into "2.6".
        return if (value > 0 && total > 0) {
            formatPercent(value * 1.0f / total)
        } else {
            null
        }
    }


    @JvmStatic
    fun formatPercent(value: Float): String? {
        // The ratio is scaled by 100, rounded and divided by 10, so 0.26 becomes 26, then 2.6,
        // then "2.6". For 0.5 the result is 5.0, and removing ".0" leaves "5".
        return (Math.round(value * 100) / 10.0f).toString().replace(".0", "")
    }

}
