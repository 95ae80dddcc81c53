/*
 * Shows a non-cancellable alert asking the user to log in again, and logs the active account out
 * when OK is pressed. Title and message fall back to string resources when absent. The
 * notify-server extra is inverted into fast_logout. After logout, the callback opens the main
 * screen and finishes the activity, if it still exists.
 */
package zalrenix

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.tencent.component.account.login.LoginBasic
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioAlertDialog
import com.tencent.radio.common.ui.RadioBaseActivity
import java.lang.ref.WeakReference

object ReLoginDialogCreator : DialogCreator {

    private class ReLoginClickListener(private val activity: RadioBaseActivity, private val fastLogout: Boolean) : View.OnClickListener {
        override fun onClick(v: View) {
            performReLogin(activity, fastLogout)
        }
    }

    /**
     * The activity is held weakly, so a logout that completes after the activity is gone does
     * nothing and does not keep the activity alive.
     */
    private class LoginCallback(private val reference: WeakReference<Activity>) : LoginBasic.LogoutCallback {

        override fun onLogout() {
            reference.get()?.let {
                it.startActivity(AppIntents.createMainIntent(it))
                it.finish()
            }
        }
    }
    override fun createDialog(hostAct: RadioBaseActivity, bundle: Bundle?): Dialog? {
        // A null bundle throws NullPointerException here.
        val data = bundle!!

        val title = data.getString("extra_dialog_title")
        val message = data.getString("extra_dialog_msg")
        val withServer = data.getBoolean("extra_re_login_notify_server", false)
        val titleText = title ?: hostAct.getString(R.string.require_re_login)
        val msgText = message ?: hostAct.getString(R.string.click_to_perform_re_login)
        // Example: a notify-server value of true gives fast_logout false, while a missing key
        // defaults to false and so gives fast_logout true.
        val fastLogout = !withServer

        val dialog = RadioAlertDialog(hostAct)
                .setCustomTitle(titleText)
                .setCustomMessage(msgText)
                .setPositiveButton(R.string.ok, ReLoginClickListener(hostAct, fastLogout))

        dialog.setCancelable(false)
        return dialog
    }

    private fun performReLogin(activity: Activity, fastLogout: Boolean) {
        val args = LoginBasic.LogoutArgs()
        args.accountId = AppContext.get().accountManager.activeAccountId
        args.extras.putBoolean("fast_logout", fastLogout)
        // Auto re-login and token remembering are both switched off, so the user must log in by
        // hand after the main screen opens.
        args.extras.putBoolean("auto_re_login", false)
        args.extras.putBoolean("remember_token", false)

        val reference = WeakReference(activity)
        AppContext.get().createLoginManager().logout(args, LoginCallback(reference), null)
    }
}
