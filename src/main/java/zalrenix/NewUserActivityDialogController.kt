/*
 * Drives the new-user activity dialog. A primary click opens the activity page when the user is
 * logged in, and otherwise opens the login page and waits for the login-finished broadcast to open
 * the activity page afterwards. Construction registers both that broadcast receiver and an
 * EventBus subscription, and dismiss is where both are released, so each instance must end in
 * dismiss.
 */
package zalrenix

import EVBEBEX.Action
import EVBEBEX.Scheme

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.databinding.ObservableField

import vapor.event.EventMode
import vapor.event.Subscribe

class NewUserActivityDialogController(
        private val newUserActivityDialog: Dialog,
        private val context: Activity
) {

    private var loginReceiver: BroadcastReceiver? = null

    init {
        registerLoginReceiver()
        // The subscription lets an auth ShowEvent close the dialog, and it stays active until
        // dismiss.
        EventBus.getInstance().register(this)

    }

    val cornerBackground = ObservableField<DrawableTransformation>(
            RoundedTransformation(DisplayUtils.dpToPxFloat(6f).toFloat())
    )

    fun onPrimaryClick() {
        if (!RadioContext.get().accountContext.isLoggedIn()) {
            openLoginPage()
        } else {
            openNewUserActivity()
        }
    }

    private fun openNewUserActivity() {
        val action = Action()
        action.scheme = Scheme()
        action.type = 2

        val schemeUrl = "nextradio://a/newuseractivity"
        action.scheme?.schemeURL = schemeUrl

        RadioContext.get().fileManager.handleAction(context, action)
        // Closes the dialog and releases both registrations once the page has been opened.
        dismiss()
    }

    fun dismiss() {
        if (newUserActivityDialog.isShowing) newUserActivityDialog.dismiss()
        unregisterLoginReceiver()
        EventBus.getInstance().unregister(this)
    }

    private fun openLoginPage() {
        val intent = AppIntents.createAuthIntent(context)
        intent.putExtra("key_show_without_check_login", true)
        context.startActivity(intent)
    }

    private fun registerLoginReceiver() {
        if (loginReceiver == null) {
            // The null check keeps one receiver per controller. Any login-finished broadcast opens
            // the activity page, not only one that follows openLoginPage.
            loginReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    openNewUserActivity()
                }
            }

            val intentFilter = IntentFilter()
            intentFilter.addAction("com.tencent.app.constant.AppBroadcastEvent.Login_action_login_finished")
            // Registered on the application context, so it outlives the activity until dismiss
            // unregisters it.
            RadioContext.get().appContext.registerReceiver(loginReceiver, intentFilter)
        }
    }

    private fun unregisterLoginReceiver() {
        loginReceiver?.let {
            RadioContext.get().appContext.unregisterReceiver(it)
        }
    }

    @Subscribe(a = EventMode.MAIN)
    fun handleAuthFragmentClickAnonymousOrOnBackEvent(
            event: RadioEventModels.AuthEvent.ShowEvent
    ) {

        // Any auth ShowEvent closes this dialog and drops its registrations.
        dismiss()
    }
}
