/*
 * Walks the user through granting READ_PHONE_STATE for free flow, then runs a one-shot callback.
 * requestPhoneStatePermission stores the callback and notice flag. If free flow is off, it shows a
 * rationale dialog, the system request, or a settings dialog. If it is on, it goes straight to the
 * operator-type check. The host must forward onRequestPermissionsResult. After a grant, the flow
 * waits for a local broadcast about the free-flow switch before continuing. Dialog buttons and the
 * final check converge on invokeCallbackAndReset, which reports a missing permission and then runs
 * and clears the callback.
 */
package zalrenix

import android.Manifest.permission.READ_PHONE_STATE
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioAlertDialog

class PermissionRequester {

    /**
     * Used for dialogs, rationale checks, settings intents and the permission check; the fragment
     * constructor takes it with !!, so the fragment must be attached when this is built.
     */
    private val activity: FragmentActivity
    private val fragment: Fragment?

    private var permissionCallback: (() -> Unit)? = null
    private var showNotice = true  // show free flow notice window

    constructor(activity: FragmentActivity) {
        this.activity = activity
        this.fragment = null
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
        this.activity = fragment.activity!!
    }

    /**
     * notice true lets the free-flow notice show after success; skipRationaleCheck false leaves
     * the rationale dialog to the system's answer.
     */
    fun requestPhoneStatePermission(onPermissionCallback: (() -> Unit)?){
        requestPermission(true, false, onPermissionCallback)
    }

    private fun requestPermission(notice: Boolean, skipRationaleCheck: Boolean,
                                  onPermissionCallback: (() -> Unit)?) {
        showNotice = notice
        permissionCallback = onPermissionCallback

        if (!FreeFlowManager.getInstance().isFreeFlowEnabled()) {
            // Below M, runtime permissions do not exist, so the only option offered is the
            // settings dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The rationale check is true after an earlier denial without "don't ask again";
                // on a first request it is false and the system dialog appears directly.
                if (skipRationaleCheck || ActivityCompat.shouldShowRequestPermissionRationale(activity, READ_PHONE_STATE)) {
                    showRationaleDialog()
                } else {
                    requestPermissions(arrayOf(READ_PHONE_STATE), FREE_PERMISSION_REQUEST_CODE)
                }
            } else {
                showPermanentDeniedDialog()
            }

            GLog.d(TAG, "no ReadPhoneState Permission")
        } else {
            onPermissionCheck()
        }
    }

    /**
     * Only FREE_PERMISSION_REQUEST_CODE is handled; an empty grantResults, as from a cancelled
     * request, counts as a denial.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == FREE_PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //成功申请到免流权限
                val localReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                        onPermissionCheck()
                        RadioContext.get().localBroadcastManager.unregisterReceiver(this)
                    }
                }
                RadioContext.get().localBroadcastManager.registerReceiver(localReceiver,
                    IntentFilter().apply { addAction("FreeFlowConst_Event_ACTION_FREE_FLOW_SWITCH_STATUS_CHANGE") })
                UserInfoHolder.getInstance().isFreeFlowListening = true
            } else {
                // After a denial, a true rationale means the user can be asked again, so the flow
                // just finishes; false is treated as permanent denial and offers settings.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity,READ_PHONE_STATE)) {
                    invokeCallbackAndReset()
                } else {
                    showPermanentDeniedDialog()
                }
            }
        }
    }

    /**
     * A fragment request delivers results to the fragment's onRequestPermissionsResult, otherwise
     * to the activity's; whichever receives them must forward here.
     */
    private fun requestPermissions(permissions: Array<String>, requestCode: Int) {
        fragment?.requestPermissions(permissions, requestCode)
                ?: ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    /**
     * Dialogs follow the fragment's lifecycle when one exists, else the activity's.
     */
    private fun getLifecycleOwner(): LifecycleOwner = fragment ?: activity

    private fun showRationaleDialog() {
        RadioAlertDialog(activity).apply {
            setTitle(R.string.permission_request_title)
            setMessage(R.string.free_flow_permission_request_message)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // The dialogs cannot be cancelled, so one of the two buttons decides how the flow
            // continues.
            setPositiveButton(R.string.ok) {
                requestPermissions(arrayOf(READ_PHONE_STATE), FREE_PERMISSION_REQUEST_CODE)
            }

            setNegativeButton(R.string.cancel) {
                invokeCallbackAndReset()
            }

            DialogUtils2.bindLifecycle(this, getLifecycleOwner())
            show()
        }
    }

    private fun showPermanentDeniedDialog() {
        RadioAlertDialog(activity).run {
            // A device-specific check picks an alternative message here and a different settings
            // intent below.
            val msgId = if (DeviceUtils.isVivo()) R.string.free_flow_permanent_deny_permission_for_vivo else R.string.free_flow_permanent_deny_permission
            setMsgTextMaxLine(Int.MAX_VALUE)
            setTitle(R.string.permission_never_ask_title)
            setCustomMessage(msgId)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setPositiveButton(R.string.go_setting) {
                // Settings open only on KITKAT and above. The callback runs right after
                // startActivity, before the user can act there, so its permission check sees the
                // state at that moment.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    try {
                        if (DeviceUtils.isVivo()) {
                            activity.startActivity(IntentFactory.getVivoPermissionIntent())
                        } else {
                            activity.startActivity(IntentFactory.getAppDetailIntent())
                        }
                    } catch (e: Exception) {
                        GLog.e(TAG, e.message)
                    }

                    GLog.d(TAG, "freePermissionGrantedNoticeDialog() ok !")
                }
                invokeCallbackAndReset()
            }

            setNegativeButton(R.string.cancel) {
                GLog.d(TAG, "freePermissionGrantedNoticeDialog() cancel !")
                invokeCallbackAndReset()
            }
            DialogUtils2.bindLifecycle(this, getLifecycleOwner())
            show()
        }
    }

    /**
     * When the operator notice is shown, the callback waits for that dialog's buttons.
     */
    private fun onPermissionCheck() {
        val isShowFreeOperatorTypeNoticeDialog: Boolean = isShowFreeOperatorTypeNoticeDialog()
        GLog.i(TAG, " onClick FreeFlowVM isShowFreeOperatorTypeNoticeDialog=$isShowFreeOperatorTypeNoticeDialog")
        if (isShowFreeOperatorTypeNoticeDialog) {
            showOperatorTypeNoticeDialog()
        } else {
            if (showNotice) {
                FreeFlowNoticeHelper.show(activity)
                ReportUtils2.report("34", "6")
            }
            invokeCallbackAndReset()
        }

    }

    // the operator notice is shown unless the king card type is 1, 2 or -2
    private fun isShowFreeOperatorTypeNoticeDialog(): Boolean {
        val kingCardType = KingCardManager.getInstance().getOperatorType()
        return kingCardType != 1 && kingCardType != 2 && kingCardType != -2
    }

    private fun showOperatorTypeNoticeDialog() {
        RadioAlertDialog(activity).run {
            setCustomMessage(R.string.free_flow_operator_type_notice)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setPositiveButton(R.string.go_setting) {
                try {
                    activity.startActivity(IntentFactory.getVivoPermissionIntent())
                } catch (e: Exception) {
                    GLog.e(TAG, e.message)
                }
                invokeCallbackAndReset()
            }
            setNegativeButton(R.string.cancel) {
                invokeCallbackAndReset()
            }
            DialogUtils2.bindLifecycle(this, getLifecycleOwner())
            show()
        }
    }

    /**
     * Clearing after the invoke means the callback runs at most once per request, whichever button
     * or path reaches here first.
     */
    private fun invokeCallbackAndReset() {
        if (PermissionChecker.checkSelfPermission(activity, READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.reportDenied() // 拒绝免流权限
        }

        permissionCallback?.invoke()
        permissionCallback = null
    }

    companion object {
        private const val TAG = "FreeFlowPermissionRequestController"
        private const val FREE_PERMISSION_REQUEST_CODE = 7

    }
}
