/*
 * Watches network transfers while the app is not exempt from battery optimizations and, when a
 * watched command finishes with one of the listed result codes while the app is in the background
 * and a network is connected, asks the user at most once per day to exempt the app.
 * registerBatteryMonitor must run first: it reads the exemption state and only then installs this
 * object as the transfer listener. onTransferStarted records, per request id, whether the app was
 * in the background at that moment, and onTransferFinished reads that record and then removes it.
 * A matching finish posts BatteryCheckTask to the main thread, which calls
 * requestIgnoreBatterySetting; that method throttles by day and launches the dialog activity, and
 * BatteryDialogCallback writes the request time to preferences when the launcher invokes it.
 */
package zalrenix

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import android.util.LongSparseArray
import com.tencent.app.network.transfer.TransferRequest
import com.tencent.app.network.transfer.TransferResponse
import com.tencent.radio.setting.GlobalActivityDialog

object BatteryOptimizationsMonitor : TransferListener {

    private const val TAG = "BatteryOptimizationsMonitor"
    /**
     * -1 means not yet loaded from preferences, and 0 means never requested; it is read and
     * written in requestIgnoreBatterySetting and read by BatteryDialogCallback.
     */
    @Volatile
    private var lastRequestTime: Long = -1
    /**
     * Set by registerBatteryMonitor, and set to true by requestIgnoreBatterySetting when the
     * system reports the exemption; once true, both transfer callbacks return without doing
     * anything.
     */
    @Volatile
    private var ignoringBatteryOptimizations = false
    /**
     * Assigned in the init block, not inline, because its values need cmdPrefix, which is
     * initialized after this declaration.
     */
    private val targetCmds: List<String>
    // transfer result codes that trigger the battery check
    private val targetResultCodes: List<Int> =
            listOf(
                    514,
                    515,
                    516,
                    519,
                    528,
                    532,
                    615
            )
    private val cmdPrefix: String = TransferRequest.getCmdPrefix()
    /**
     * Maps a transfer request id to whether the app was in the background when that transfer
     * started; every access synchronizes on this array.
     */
    private val requestStates: LongSparseArray<Boolean> = LongSparseArray()


    init {
        targetCmds = listOf(
                cmdPrefix + "GetShow",
                cmdPrefix + "BuyItemByCurrency",
                cmdPrefix + "GetStrongVkey"
        )
    }


    @JvmStatic
    fun registerBatteryMonitor() {
        // Below API 23 nothing is registered, so the listener never runs and
        // ignoringBatteryOptimizations stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val app = RadioContext.getInstance().getApplication()
            val powerManager = app.getSystemService(Context.POWER_SERVICE) as PowerManager
            ignoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(app.getPackageName())
            Logger.info(TAG, "isIgnoringBatteryOptimizations=" + ignoringBatteryOptimizations)
            // An app that is already exempt never registers the listener, so no transfers are
            // tracked.
            if (!ignoringBatteryOptimizations) {
                RadioContext.getInstance().getTransferManager()
                        .setTransferListener(this)
            }
        }
    }


    override fun onTransferStarted(request: TransferRequest?) {
        if (!ignoringBatteryOptimizations && request != null) {

            synchronized(requestStates) {
                // Stores true when the transfer started in the background and false when it
                // started in the foreground.
                requestStates.put(request.id, !AppContext.getInstance().getActivityTracker().isAppInForeground())
            }
        }
    }

    override fun onTransferFinished(request: TransferRequest?, response: TransferResponse?) {
        if (!ignoringBatteryOptimizations) {
            // The result code is checked first; the request, background and network checks run
            // only for the listed codes.
            if (isTargetResponse(response)) {
                val isTargetRequest: Boolean = isTargetRequest(request)
                val runInBackGround: Boolean = isRunInBackground(request)
                val isTargetSysNetworkState: Boolean = isTargetNetworkConnected()

                Logger.d(TAG, "onTransferFinished: isTargetRequest:$isTargetRequest isRunInBackground:$runInBackGround isTargetSysNetworkState:$isTargetSysNetworkState")
                // All three must hold: for example, a prefixed GetShow request that ended with a
                // listed code, was started in the background and finished with a connected network
                // posts the check.
                if (isTargetRequest && runInBackGround && isTargetSysNetworkState) {
                    MainThreadUtils.postToMain(BatteryCheckTask)
                }
            }
            // The record is removed whether or not the response matched, so an id is tracked only
            // from the start of its transfer to its finish.
            request?.let {

                synchronized(requestStates) {
                    requestStates.remove(request.id)
                }
            }
        }
    }


    /**
     * A null request gives a null cmd, which is not in the list, so the result is false; a null
     * response below behaves the same way.
     */
    private fun isTargetRequest(request: TransferRequest?): Boolean = targetCmds.contains(request?.cmd)
    private fun isTargetResponse(response: TransferResponse?): Boolean = targetResultCodes.contains(response?.resultCode)


    /**
     * A transfer counts as background if the app was in the background when it started or is in
     * the background now; a null request returns false.
     */
    private fun isRunInBackground(request: TransferRequest?): Boolean {
        var result = false
        request?.let {
            synchronized(requestStates) {
                // Comparing with true treats a missing entry (null) the same as false, which falls
                // through to the current foreground state.
                result = if (requestStates.get(request.id) == true) {
                    true
                } else {
                    !AppContext.getInstance().getActivityTracker().isAppInForeground()
                }
            }
        }
        return result
    }


    private fun isTargetNetworkConnected(): Boolean {
        val app = RadioContext.getInstance().getApplication()
        val info = NetworkUtils.getActiveNetworkInfo(app)
        // Any connected active network counts; the network type is not checked.
        return info != null && info.isConnected
    }


    /**
     * Synchronized so that concurrent callers run the preference load, the same-day test and the
     * update of lastRequestTime one at a time.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Synchronized
    fun requestIgnoreBatterySetting() {

        // Loads the persisted time only once; a missing key reads as 0, which skips the same-day
        // test below.
        if (lastRequestTime < 0) {
            val defaultPreferences = RadioContext.getInstance().getPreferenceManager().getDefaultPreferences()
            lastRequestTime = defaultPreferences.getLong("permission_battery_requested_time", 0)
        }

        // Limits the dialog to one per day, as judged by TimeFormatUtils.isSameDay on the stored
        // time.
        if (lastRequestTime > 0 && TimeFormatUtils.isSameDay(lastRequestTime)) {
            Logger.warn(TAG, "checkAndRequestBatterySetting ignored. lastRequestTime=" + TimeFormatUtils.formatDateTime(lastRequestTime))
            return
        }

        val app = RadioContext.getInstance().getApplication() as Context
        //系统版本
        val systemVersion = Build.VERSION.SDK_INT
        if (systemVersion >= Build.VERSION_CODES.M) {
            val powerManager = app.getSystemService(Context.POWER_SERVICE) as PowerManager
            val isIgnoring = powerManager.isIgnoringBatteryOptimizations(RadioContext.getInstance().getApplication().getPackageName())
            if (!isIgnoring) {
                Logger.warn(TAG, "show requestIgnoredBattery dialog!")
                // Stamped before the launch so BatteryDialogCallback can persist this value; it is
                // also kept in memory, so later calls the same day return early even if the
                // callback never runs.
                lastRequestTime = TimeCheckManager.getInstance().getServerTimeMillis()

                val intent = Intent(app, GlobalActivityDialog::class.java)
                intent.putExtra("dialog_type", 44)
                // NEW_TASK is required because the activity is started from the application
                // context, not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ActivityLaunchHelper.getInstance().startActivityOrQueue(intent, null, null, BatteryDialogCallback)
            } else {
                // Updates the cached flag so that later transfer callbacks stop checking.
                ignoringBatteryOptimizations = true
                Logger.info(TAG, "checkAndRequestBatterySetting ignored. has in battery whiteList")
            }
        } else {
            Logger.info(TAG, "checkAndRequestBatterySetting fail. RomVersion:" + systemVersion + " < 23")
        }
    }


    /**
     * Invoked by ActivityLaunchHelper with the dialog intent; it saves lastRequestTime so the
     * daily limit survives a restart, then returns true.
     */
    private object BatteryDialogCallback : ActivityLaunchHelper.LaunchInterceptor {
        override fun intercept(context: Context, intent: Intent, page: String?): Boolean {

            Logger.info(BatteryOptimizationsMonitor.TAG, "checkAndRequestBatterySetting, start dialogActivity")
            val defaultPreferences = RadioContext.getInstance().getPreferenceManager().getDefaultPreferences()
            defaultPreferences.edit().putLong("permission_battery_requested_time", lastRequestTime).apply()
            return true
        }
    }


    /**
     * Posted to the main thread from onTransferFinished; because it is a single object, every post
     * reuses the same instance.
     */
    private object BatteryCheckTask : java.lang.Runnable {
        override fun run() {
            requestIgnoreBatterySetting()
        }
    }
}
