/*
 * Handles taps on a privacy settings screen. Most taps open a sub-fragment, two open web pages,
 * and the ad opt-out link can carry an encrypted, URL-encoded account identifier. Logout and
 * interactive settings are gated by ensureLogin, while the other entries open without a check.
 */
package zalrenix

import android.os.Bundle
import android.view.View

import com.qq.e.tg.TangramUtil
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.setting.RadioInteractiveSettingsFragment
import com.tencent.radio.setting.RadioPrivacyContentManageFragment
import com.tencent.radio.setting.RadioSettingAccountLogoutFragment
import com.tencent.radio.setting.RadioSettingPersonalInfoFragment
import com.tencent.radio.setting.RadioSettingPrivacyPermissionFragment

import java.net.URLEncoder

import org.json.JSONObject

class RadioSettingPrivacyViewModel(fragment: RadioBaseFragment) : FragmentViewModel(fragment) {
    companion object

    /**
     * This is a second reference to the constructor's fragment. onAdsOptOutClick uses it, while
     * the other handlers use mFragment.
     */
    private val fragment: RadioBaseFragment

    init {
        this.fragment = fragment;
    }

    fun onAdsOptOutClick(view: View) {
        // Logged-out users, unsupported account types and missing accounts give an empty or null
        // value. All of these fall back to the URL without the info parameter.
        val encryptedOpenId = if (isLoggedIn) getEncryptedOpenId() else ""
        val url = if (!encryptedOpenId.isNullOrBlank()) {
            "https://adprivacy.example/ads/adoptout.html?media_source=105003" +
                "&info=" + encryptedOpenId
        } else {
            "https://adprivacy.example/ads/adoptout.html?media_source=105003"
        }
        // With no host activity nothing opens, and only a warning is logged.
        val activity = fragment.activity
        if (activity != null) {
            val intent = RadioIntents.getWebViewIntent(
                activity,
                url, false, false, true,
                RadioAppDelegate.getInstance().getQua().getQuaString()
            )
            activity.startActivity(intent)
        } else {
            Logger.warn("RadioSettingPrivacyViewModel", "activity is null")
        }
    }

    /**
     * Returns null when there is no active account or when its type is neither "qq" nor "wechat".
     * Otherwise it builds a small JSON from an app key and the account's openId, encrypts it with
     * TangramUtil, and URL-encodes the result as UTF-8 so it fits in a query string. For "qq" the
     * JSON is {"qqappid": getAppSecret(), "qqopenid": openId}.
     */
    private fun getEncryptedOpenId(): String? {
        val accountContext = RadioContext.getInstance().accountContext
        var encryptedData: String? = null
        val account = accountContext.activeAccount
        if (account != null) {
            val from = account.type
            var json: String? = null
            val openId = account.extras?.getString("openId")
            when (from) {
                "qq" -> {
                    val jsonObj = JSONObject()
                    jsonObj.put(
                        "qqappid",
                        RadioAppDelegate.getInstance().getAppSecret()
                    )
                    // openId is null when the extras are missing or lack the key. In that case
                    // org.json's put removes the key, so the JSON holds only the app key.
                    jsonObj.put("qqopenid", openId)
                    json = jsonObj.toString()
                }
                "wechat" -> {
                    val jsonObj2 = JSONObject()
                    jsonObj2.put(
                        "wxappid",
                        RadioAppDelegate.getInstance().getAppId()
                    )
                    jsonObj2.put("wxopenid", openId)
                    json = jsonObj2.toString()
                }
                else -> {
                }
            }
            if (json != null) {
                encryptedData = URLEncoder.encode(
                    TangramUtil.encryptUserData(json),
                    "UTF-8"
                )
            }
        }
        return encryptedData
    }

    fun onPersonalInfoClick(view: View) {
        mFragment.startFragment(RadioSettingPersonalInfoFragment::class.java, null as Bundle?)
    }

    /**
     * Uses the same web-view flags as the ad opt-out page, but builds the intent from
     * mFragment.context.
     */
    fun onPrivacyPolicyClick(view: View) {
        val intent = RadioIntents.getWebViewIntent(
            mFragment.context,
            "https://policy.example/document/preview/privacy-policy",
            false,
            false,
            true,
            RadioAppDelegate.getInstance().getQua().getQuaString()
        )
        mFragment.startActivity(intent)
    }

    fun onPrivacyPermissionClick(view: View) {
        mFragment.startFragment(RadioSettingPrivacyPermissionFragment::class.java, null as Bundle?)
    }

    fun onLogoutClick(view: View) {
        // The logout fragment opens only when ensureLogin returns true.
        if (ensureLogin()) {
            mFragment.startFragment(RadioSettingAccountLogoutFragment::class.java, null as Bundle?)
        }
    }

    fun onContentManageClick(view: View) {
        mFragment.startFragment(RadioPrivacyContentManageFragment::class.java, null as Bundle?)
    }

    fun onInteractiveSettingsClick(view: View) {
        // Like logout, this opens only when ensureLogin returns true.
        if (ensureLogin()) {
            mFragment.startFragment(
                RadioInteractiveSettingsFragment::class.java, null as Bundle?
            )
        }
    }

    /**
     * Calls isLoggedIn() on every read instead of caching the result.
     */
    val isLoggedIn: Boolean
        get() {
            val accountContext = RadioContext.getInstance().accountContext
            return accountContext.isLoggedIn()
        }

}
