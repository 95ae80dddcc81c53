/*
 * Warns the user when a web page belongs to a third party. The URL is matched by substring against
 * the configured list, and on a match a non-cancelable alert with a single dismiss button is
 * shown, bound to the host's lifecycle.
 */
package zalrenix

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioAlertDialog

object ThirdPartyUrlHelper {

    /**
     * 当url属于第三方时，进行提示
     */
    fun checkThirdPartyUrl(hostActivity: FragmentActivity?, url: String?) {
        if (hostActivity != null) {
            val thirdPartyH5Config = RainbowOperationConfig.getThirdPartyH5Config()
            Logger3.info("RadioWebViewPrivacyLogic", "checkIsThirdPartyUrl: $thirdPartyH5Config")
            if (thirdPartyH5Config != null) {
                val isThirdPartyH5 = thirdPartyH5Config.h5UrlList?.firstOrNull { s -> url != null && url.contains(s) } != null
                if (isThirdPartyH5)
                    showThirdPartyDialog(hostActivity, thirdPartyH5Config.hintTitle, thirdPartyH5Config.hintMsg)
            }
        }
    }

    fun showThirdPartyDialog(host: FragmentActivity?, title: String?, msg: String?) {
        if (host != null) {
            val dialog = RadioAlertDialog(host)
            // Title and message from the config take priority; the string resources are used only
            // when those values are null.
            dialog.setTitle(title ?: ResourceUtils.getString(R.string.privacy_third_party_url_hint_title))
            dialog.setMessage(msg ?: ResourceUtils.getString(R.string.privacy_third_party_url_hint_msg))
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.setPositiveButton(R.string.privacy_third_party_url_hint_btn, object : View.OnClickListener {
                override fun onClick(v: View) {
                    dialog.dismiss();
                }
            })
            dialog.positiveBtn.setTextColor(ResourceUtils.getColor(R.color.text_highlight))
            DialogUtils.bindLifecycle(dialog, host)
            dialog.show()
        }
    }

}
