/*
 * Drives a receive-gift dialog. Confirming either opens the login page or, when the user is
 * already logged in, asks DayShareService for the activity package and closes the dialog.
 * Construction registers a login-finished broadcast receiver and an EventBus subscription. A later
 * login broadcast runs the same logged-in action, and an auth ShowEvent closes the dialog. dismiss
 * releases both registrations, so it must run for the receiver on the application context to be
 * removed.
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

class ReceiveGiftDialogPresenter(receiveGiftDialog: Dialog, activity: AppBaseActivity) :
    BaseActivityViewModel(activity) {

    private val receiveGiftDialog: Dialog = receiveGiftDialog
    private val hostActivity: AppBaseActivity = activity

    /**
     * 圆角背景
     */
    private val bottomRadius: Float =
        RadioUtil.getDimensionPixelSize(R.dimen.radio_dialog_bottom_bg_bottom_radius).toFloat()

    private var loginReceiver: BroadcastReceiver? = null

    /**
     * 分享点来源
     */
    private var sharePageSource = 23

    val titleField = ObservableField<String>()

    val subtitleField = ObservableField<String>()

    /**
     * 背景资源图片
     */
    val bgDrawable = RoundedCornerTransformation(bottomRadius, bottomRadius, 0.0f, 0.0f)

    init {
        registerLoginReceiver()
        EventBus.getInstance().register(this)
    }

    fun getTitle(): ObservableField<String> {
        return titleField
    }

    /**
     * Sets the source that onConfirmClick reports; the default is 23.
     */
    fun setSharePageSource(source: Int) {
        sharePageSource = source
    }

    fun onConfirmClick() {
        val accountContext = RadioContext.getInstance().accountContext
        if (!accountContext.isLoggedIn()) {
            openLoginPage()
        } else {
            onLoggedInAction()
        }
        // The source is reported on every confirm, whether or not login was needed.
        PlayReportHelper.reportByStatus(sharePageSource)
    }

    /**
     * The dialog and receiver steps are guarded, so repeated calls skip them. EventBus unregister
     * is called every time.
     */
    fun dismiss() {
        if (receiveGiftDialog.isShowing) {
            receiveGiftDialog.dismiss()
        }
        unregisterLoginReceiver()
        EventBus.getInstance().unregister(this)
    }

    private fun onLoggedInAction() {
        val service = RadioContext.getInstance().getService(
            DayShareService::class.java
        ) as DayShareService?
        service?.requestReceiveActivityPackage()
        // Dismissing here also removes the receiver, so a second login broadcast does not request
        // the package again.
        dismiss()
    }

    private fun openLoginPage() {
        var intent = AppIntents.createAuthIntent(getContext())
        intent.putExtra("key_show_without_check_login", true)
        getContext().startActivity(intent)
    }

    private fun registerLoginReceiver() {
        // The guard keeps registration to at most once per instance.
        if (loginReceiver == null) {
            loginReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    onLoggedInAction()
                }
            }
            val filter = IntentFilter()
            filter.addAction("com.tencent.app.constant.AppBroadcastEvent.Login_action_login_finished")
            // The receiver is registered on the application context, so it stays active until
            // unregisterLoginReceiver runs, even after the activity closes.
            RadioContext.getInstance().appContext.registerReceiver(loginReceiver, filter)
        }
    }

    private fun unregisterLoginReceiver() {
        if (loginReceiver != null) {
            RadioContext.getInstance().appContext.unregisterReceiver(loginReceiver)
            loginReceiver = null
        }
    }

    /**
     * Delivered on the main thread. Any auth ShowEvent closes the dialog and releases both
     * registrations.
     */
    @Subscribe(a = EventMode.MAIN)
    fun handleAuthFragmentClickAnonymousOrOnBackEvent(event: RadioEventModels.AuthEvent.ShowEvent) {
        dismiss()
    }

}
