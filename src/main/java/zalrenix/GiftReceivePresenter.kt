/*
 * Backs a gift-receive dialog and requires the user to be logged in before the gift is claimed.
 * Construction registers a login-finished broadcast receiver and an event-bus subscription. A
 * confirm tap either starts the login screen or claims and dismisses at once. A later login
 * broadcast, or an auth show event, leads to dismissDialog, which undoes both registrations.
 * Callers that close the dialog another way must still call dismissDialog so this object is
 * unregistered.
 */
package zalrenix

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.databinding.ObservableField
import com.tencent.app.base.ui.AppBaseActivity
import com.tencent.radio.R
import vapor.event.EventMode
import vapor.event.Subscribe

class GiftReceivePresenter(
    private val receiveGiftDialog: Dialog,
    private val activity: AppBaseActivity
) : BaseActivityViewModel(activity) {

    private val cornerRadius: Float = ResourceUtils.getDimensionPixelSize(R.dimen.radio_dialog_bottom_bg_bottom_radius).toFloat()
    /**
     * Status code passed to PlayReportHelper on every confirm tap; it stays 22 unless
     * setSourceCode replaces it.
     */
    private var sourceCode: Int = 22

    val title = ObservableField<String>()
    val subtitle = ObservableField<String>()
    val background: RoundedCornerTransformation = RoundedCornerTransformation(cornerRadius, cornerRadius, 0.0f, 0.0f)

    private var loginReceiver: BroadcastReceiver? = null

    /**
     * Both registrations happen here, so each instance must reach dismissDialog once to release
     * them.
     */
    init {
        registerLoginReceiver()
        EventBus.getInstance().register(this)
    }

    fun setSourceCode(c: Int) {
        sourceCode = c
    }

    /**
     * When logged out, nothing is claimed here; the receiver set up in init claims and dismisses
     * after the login-finished broadcast arrives.
     */
    fun onConfirmClicked() {
        if (!RadioContext.get().accountManager.isLoggedIn()) {
            startLoginActivity()
        } else {
            reportAndDismiss()
        }
        // This runs in both branches, so one report is sent per tap whether or not the user was
        // logged in.
        PlayReportHelper.reportByStatus(sourceCode)
    }

    fun dismissDialog() {
        if (receiveGiftDialog.isShowing) {
            receiveGiftDialog.dismiss()
        }
        // The receiver and bus are released even when the dialog was already hidden.
        unregisterLoginReceiver()
        EventBus.getInstance().unregister(this)
    }

    private fun reportAndDismiss() {
        val daySHareService = RadioContext.get().getService(DayShareService::class.java)
        daySHareService?.requestReceiveActivityPackage()
        dismissDialog()
    }

    private fun startLoginActivity() {
        val loginIntent = IntentFactory.createLoginIntent(activity)
        loginIntent.putExtra("key_show_without_check_login", true)
        activity.startActivity(loginIntent)
    }

    /**
     * The null check keeps a second call from registering a duplicate receiver.
     */
    private fun registerLoginReceiver() {
        if (loginReceiver == null) {
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    reportAndDismiss()
                }
            }
            loginReceiver = receiver
            val filter = IntentFilter()
            filter.addAction("com.tencent.app.constant.AppBroadcastEvent.Login_action_login_finished")
            RadioContext.get().broadcastManager.registerReceiver(receiver, filter)
        }
    }

    private fun unregisterLoginReceiver() {
        loginReceiver?.let {
            RadioContext.get().broadcastManager.unregisterReceiver(it)
        }
    }

    /**
     * Registered in init; any auth show event closes this dialog and releases its registrations.
     */
    @Subscribe(a = EventMode.MAIN)
    fun handleAuthFragmentClickAnonymousOrOnBackEvent(event: RadioEventModels.AuthEvent.ShowEvent) {
        dismissDialog()
    }
}
