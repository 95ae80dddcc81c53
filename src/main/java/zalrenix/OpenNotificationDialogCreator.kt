/*
 * Decides whether to prompt the user to turn on notifications, and builds that prompt.
 * showOpenNotificationIfNeeded runs a chain of early returns. When every check passes, it starts
 * GlobalActivityDialog from the current activity with dialog_type 47. createDialog binds a
 * NextTimeCountdownVM to the prompt layout and starts its countdown only once the dialog is shown.
 */
package zalrenix

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseActivity
import com.tencent.radio.setting.GlobalActivityDialog

object OpenNotificationDialogCreator : DialogCreator {
    @JvmStatic
    fun showOpenNotificationIfNeeded() {
        // Nothing happens when notifications are already enabled or the user is not logged in.
        if (!NotificationSettingsHelper.isNotificationEnabled()) {
            if (!RadioContext.get().accountContext.isLoggedIn) {
                return
            }
            val preferences = RadioContext.get().preferenceManager.defaultPreferences
            // When VersionManager reports a version change, the launch count is taken as 0, so the
            // check below returns early.
            val launchTimes = if (VersionManager.isVersionChanged()) 0 else preferences.getInt("app_debug_launch_times", 0)
            if (launchTimes <= 0) {
                return
            }
            // The remote config gives one waiting interval in days for each allowed showing, so
            // the size of the list caps how many times the prompt can appear.
            val showTimes = RainbowOperationConfig.getNotificationRemindTimes()
            if (showTimes == null) {
                return
            }
            val totalCount = preferences.getInt("OpenNotification_key_show_dialog_total_count", 0)
            if (totalCount >= showTimes.size) {
                return
            }
            val lastTime = preferences.getLong("OpenNotification_key_show_dialog_last_time", Long.MIN_VALUE)

            val curTime = System.currentTimeMillis()
            // 距上次展示未超过配置的天数则不再展示
            if (lastTime >= 0 && curTime <= showTimes[totalCount] * 86400000L + lastTime) {
                return
            }
            val intent = Intent(RadioContext.get().currentActivity, GlobalActivityDialog::class.java)
            intent.putExtra("dialog_type", 47)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            RadioContext.get().currentActivity.startActivity(intent)
        }
    }

    override fun createDialog(hostAct: RadioBaseActivity, bundle: Bundle?): Dialog {
        val countdownVM = NextTimeCountdownVM(hostAct)
        val binding = DataBindingUtil.inflate<ItemHeaderBindingBase>(LayoutInflater.from(hostAct), R.layout.radio_open_notification_dialog, null, false)
        // Setting the host as lifecycleOwner lets the binding observe any LiveData the countdown
        // view model exposes.
        binding.lifecycleOwner = hostAct
        binding.setItem(countdownVM)
        val dialog = Dialog(hostAct, R.style.AppTheme_Dialog)
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(false)
        // The countdown starts in onShow, not at build time, so it runs only from the moment the
        // dialog is on screen.
        dialog.setOnShowListener(DialogShowListener(binding, countdownVM))

        dialog.window?.let {
            it.setGravity(Gravity.CENTER)
            it.setBackgroundDrawableResource(R.drawable.transparent)
            val width = RadioUtil.getDimensionPixelSize(R.dimen.need_pay_show_dialog_width)
            it.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return dialog
    }

    private class DialogShowListener constructor(private val binding: ItemHeaderBindingBase, private val countdownVM: NextTimeCountdownVM) : DialogInterface.OnShowListener {
        override fun onShow(dialogInterface: DialogInterface) {
            countdownVM.startCountdown()
        }
    }

}
