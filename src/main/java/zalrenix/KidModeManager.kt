/*
 * Process-wide holder of kid-mode state: the server status, whether the kid-mode UI is active, and
 * whether play display is forbidden. syncKidModeStatus requests the status (task 54001).
 * onBizResult stores the reply in memory and in the active account's preferences, then posts a
 * sticky event on the main thread. checkSyncKidModeStatus acts on the cached status: it opens the
 * kid-mode home when the status is 1 and otherwise shows a hint dialog at most once per day.
 */
package zalrenix

import EVBEBEX.GetTeenModeStatusRsp
import android.content.Context
import android.content.Intent
import com.tencent.app.base.business.BizResult
import com.tencent.app.base.business.request.RequestResult
import com.tencent.app.base.ui.AppContainerActivity
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.kidmode.home.KidModeHomeActivity
import com.tencent.radio.kidmode.home.KidModeHomeFragment
import com.tencent.radio.setting.GlobalActivityDialog

/**
 * Manager which maintain kid mode status.
 */
object KidModeManager : BizResultListener {

    private const val TAG = "KidModeManager"

    /**
     * 1-青少年模式 2-解除青少年模式
     * StatusMode
     */
    private var kidModeStatus = -1

    /**
     * Set through setInKidMode. openKidModeHome does not launch while this is true.
     */
    private var inKidMode = false

    private var forbidPlayShow = false


    val isInKidMode: Boolean
        get() = inKidMode

    val isForbidPlayShow: Boolean
        get() = forbidPlayShow

    fun setForbidPlayShow(forbidPlayShow: Boolean) {
        this.forbidPlayShow = forbidPlayShow
        Logger3.info(TAG, "set forbidPlayShow = $forbidPlayShow")
    }

    fun setInKidMode(inKidMode: Boolean) {
        this.inKidMode = inKidMode
        Logger3.info(TAG, "set currentInKidMode = $inKidMode")
    }

    /**
     * Returns -1 until a status has been set, including after a sync whose response had no status.
     */
    fun getKidModeStatus() = kidModeStatus

    /**
     * Updates the in-memory value and saves it under the active account. getSavedKidModeStatus
     * reads it back.
     */
    fun setKidModeStatus(status: Int) {
        kidModeStatus = status
        Logger3.info(TAG, "update kidMode cache:$kidModeStatus")

        saveKidModeStatus(status)
    }

    /**
     * 同步青少年模式状态
     */
    fun syncKidModeStatus() {
        Logger3.info(TAG, "syncKidModeStatus")
        // If the service lookup returns null, no request is sent and the cached status stays
        // unchanged.
        RadioContext.getInstance().getService<KidModeService>(KidModeService::class.java)
            ?.requestTeenModeStatus(this)
    }

    override fun onBizResult(bizResult: BizResult?) {
        // Only task 54001, the id used by requestTeenModeStatus, is handled; all other results are
        // ignored.
        if (bizResult != null && bizResult.id == 54001) {
            if (!bizResult.succeed) {
                Logger3.warn(TAG, "sync kidMode fail:${bizResult.resultCode}, ${bizResult.resultMsg}")
            } else {
                val rsp =
                    (bizResult as? RequestResult)?.response?.data as? GetTeenModeStatusRsp
                // A missing or unexpectedly typed response yields -1, which is stored and saved
                // like a real status.
                val newStatus = rsp?.status ?: -1
                setKidModeStatus(newStatus)
                // Sticky, so subscribers that register later still receive the latest status.
                MainThreadUtils.runOnMain(StatusNotifier)
            }
        }
    }

    /**
     * Only status 1 opens the kid-mode home. Every other value, including -1 and 2, goes to the
     * hint dialog.
     */
    fun checkSyncKidModeStatus(fragment: RadioBaseFragment) {
        Logger3.info(TAG, "checkSyncKidModeStatus, statusMode=$kidModeStatus")
        when (kidModeStatus) {
            1 -> {
                openKidModeHome(fragment)
            }
            else -> {
                showLastHintDialog()
            }
        }
    }

    private fun openKidModeHome(fragment: RadioBaseFragment) {
        // Prevents a relaunch when kid mode is already showing.
        if (kidModeStatus != 1 || inKidMode) {
            return
        }

        // 启动主界面
        val context = if (fragment.isActive) {
            fragment.activity
        } else {
            RadioContext.getInstance().getApplication() as Context
        }

        context?.let {
            val intent = Intent(context, KidModeHomeActivity::class.java)
            intent.putExtra(AppContainerActivity.INTENT_FRAGMENT, KidModeHomeFragment::class.java.name)
            // CLEAR_TASK combined with NEW_TASK clears the current task, so the kid-mode home
            // becomes its only activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
            fragment.finishHost()
        }
    }

    private fun showLastHintDialog(){
        val application = RadioContext.getInstance().getApplication()
        val accountManager = RadioContext.getInstance().getAccountContext()
        val preference = RadioContext.getInstance().getPreferenceProvider().getPreferences(accountManager.activeAccountId)
        // The default of 0 means the dialog shows the first time. The launch time is stored right
        // after showing, so later calls on the same day skip it.
        if (!TimeFormatUtils.isSameDay(preference.getLong("KidMode_key_last_hint_enter_time_ms", 0))) {
            val intent = Intent(application, GlobalActivityDialog::class.java)
            intent.putExtra("dialog_type", 46)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            application.startActivity(intent)
            preference.edit().putLong("KidMode_key_last_hint_enter_time_ms", TimeCheckManager.getInstance().getRealTimeMillis()).apply()
        }
    }

    object StatusNotifier : Runnable {
        override fun run() {
            // Reads the status when the runnable runs on the main thread, not when it was posted.
            EventBus.getInstance().postSticky(RadioEventModels.KidMode.KidModeStatusEvent(getKidModeStatus()))
        }
    }

    /**
     * 保存上次的青少年模式状态
     */
    private fun saveKidModeStatus(status: Int) {
        val accountId = RadioContext.getInstance().getAccountContext().activeAccountId
        RadioContext.getInstance().getPreferenceProvider().getPreferences(accountId)
            .edit().putInt("KidMode_key_last_kid_mode_status", status).apply()
    }

    fun getSavedKidModeStatus(): Int {
        val accountId = RadioContext.getInstance().getAccountContext().activeAccountId
        return RadioContext.getInstance().getPreferenceProvider().getPreferences(accountId)
            .getInt("KidMode_key_last_kid_mode_status", -1)
    }
}
