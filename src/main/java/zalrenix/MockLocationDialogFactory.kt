/*
 * Shows a non-cancelable tip about mock location with two exits. Confirm tries to open a settings
 * screen; exit sends the task to the back and quits the app. openMockLocationSettings tries
 * developer options, then the application settings list, then the main settings screen. It stops
 * at the first intent that resolves and shows a banner tip if none of them does.
 */
package zalrenix

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioAlertDialog
import com.tencent.radio.common.ui.RadioBaseActivity

object MockLocationDialogFactory : DialogCreator {
    override fun createDialog(hostAct: RadioBaseActivity, bundle: Bundle?): Dialog? {
        val dialog =
            RadioAlertDialog(hostAct).setCustomTitle(R.string.tips)
                .setCustomMessage(R.string.mock_location_hint)
                .setPositiveButton(R.string.ok, object : View.OnClickListener {
                    override fun onClick(v: View) {
                        openMockLocationSettings(hostAct)
                    }
                })
                .setNegativeButton(R.string.exit, object : View.OnClickListener {
                    override fun onClick(v: View) {
                        hostAct.moveTaskToBack(true)
                        RadioContext.getInstance().exitApp()
                    }
                })
        // Back presses cannot dismiss the tip, so the user has to use one of the buttons.
        dialog.setCancelable(false)
        return dialog
    }


    private fun openMockLocationSettings(activity: RadioBaseActivity): Boolean {
        // The || operator short-circuits, so at most one screen is launched; for example, if
        // developer options resolve, the other two are never tried.
        var result =
            openDevelopmentSettings(activity) || openAppSettings(activity) || openSystemSettings(
                activity
            )
        if (!result) {
            BannerTips.showInfoTip(
                activity,
                R.string.fail_to_set_mock_location
            )
        }
        return result
    }

    private fun openDevelopmentSettings(activity: Activity): Boolean {
        var result = false
        val intent = Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Checking resolution first turns a missing screen into false instead of an
        // ActivityNotFoundException; the next two helpers follow the same pattern.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent)
            result = true
        }
        return result
    }

    private fun openAppSettings(activity: Activity): Boolean {
        var result = false
        val intent = Intent(Settings.ACTION_APPLICATION_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent)
            result = true
        }
        return result
    }

    private fun openSystemSettings(activity: Activity): Boolean {
        var result = false
        val intent = Intent(Settings.ACTION_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent)
            result = true
        }
        return result
    }

}
