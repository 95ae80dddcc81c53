/*
 * Runs a new-user benefit action from a splash dialog, sending the user to log in first when
 * needed. Construction hooks the dialog's dismissal, registers a login-finished broadcast receiver
 * and subscribes to the event bus. show either opens the auth screen or runs the action at once.
 * When login finishes, the receiver runs the action; dismiss then closes the dialog and undoes
 * both registrations. Any AuthEvent.ShowEvent on the bus also dismisses.
 */
package zalrenix

import EVBEBEX.Action

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import vapor.event.EventMode
import vapor.event.Subscribe

class NewUserBenefitSplashController(private val newUserBenefitSplashDialog: Dialog, private val context: Activity, val splashImgUrl: String, private val action: Action) {
    private var loginReceiver: BroadcastReceiver? = null

    init {
        // Closing the dialog in any way runs dismiss. The second pass finds the dialog no longer
        // showing and the receiver already null.
        newUserBenefitSplashDialog.setOnDismissListener { dismiss() }
        registerLoginReceiver()
        EventBus.getInstance().registerWeak(this)
    }

    fun show() {
        if (!RadioContext.get().accountContext.isLoggedIn) {
            // 未登录，去登陆
            openLogin()
        } else  {
            jumpToAction()
        }
    }

    private fun jumpToAction() {
        RadioContext.get().fileManager.performAction(context, action)
        dismiss()
    }

    fun dismiss() {
        if (newUserBenefitSplashDialog.isShowing) {
            newUserBenefitSplashDialog.dismiss()
        }
        unregisterLoginReceiver()
        EventBus.getInstance().unregister(this)
    }

    private fun openLogin() {
        context.startActivity(AppIntents.createAuthIntent(context).apply { putExtra("key_show_without_check_login", true) })
    }

    private fun registerLoginReceiver() {
        // This guard keeps the receiver from being registered twice.
        if (loginReceiver == null) {
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    jumpToAction()
                }
            }
            loginReceiver = receiver
            val filter = IntentFilter()
            filter.addAction("com.tencent.app.constant.AppBroadcastEvent.Login_action_login_finished")
            RadioContext.get().appContext.registerReceiver(receiver, filter)
        }
    }

    private fun unregisterLoginReceiver() {
        loginReceiver?.let {
            RadioContext.get().appContext.unregisterReceiver(it)
            // 对话框消失回调会再次调用 dismiss，避免重复注销
            loginReceiver = null
        }
    }

    @Subscribe(a = EventMode.MAIN)
    fun handleAuthFragmentClickAnonymousOrOnBackEvent(event: RadioEventModels.AuthEvent.ShowEvent) {
        dismiss()
    }
}
