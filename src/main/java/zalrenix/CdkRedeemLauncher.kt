/*
 * Opens the Cdk redeem page in the app's web view, with JavaScript and login status enabled. The
 * launch goes through the login-check helper.
 */
package zalrenix

import android.content.Context
import android.content.Intent
import com.tencent.radio.web.RadioWebViewActivity

object CdkRedeemLauncher {
    @JvmStatic
    fun openCdkRedeemPage(context: Context) {
        val intent = Intent().apply {
            setClass(RadioContext.get().application, RadioWebViewActivity::class.java)
            putExtra("KEY_URL", "https://fm.radio.example/fm/cdkey")
            putExtra("KEY_ENABLE_JS", true)
            putExtra("KEY_NEED_LOGIN_STATUS", true)
            // Lets the intent start even when the given context is not an activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        RadioUtil.startActivityWithLoginCheck(context, intent)
    }
}
