/*
 * Builds a non-cancelable alert that asks the user to exempt this app from battery optimizations.
 * The positive button opens the system request screen for the app's own package. The negative
 * button sends the task to the back and exits the app.
 */
package zalrenix

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.annotation.RequiresApi
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioAlertDialog
import com.tencent.radio.common.ui.RadioBaseActivity

object BatteryOptimizationDialogFactory: DialogCreator {
    /**
     * ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS exists only from API 23, so callers must check
     * the SDK level before invoking this.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun createDialog(hostAct: RadioBaseActivity, bundle: Bundle?): Dialog? {
        val dialog =
            RadioAlertDialog(hostAct).setMessage(R.string.radio_request_ignore_battery_optimizations)
                .setPositiveButton(R.string.ok, object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val intent = Intent()
                        intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                        // The package: URI names this app, so the system screen asks about this
                        // app and not a list of all apps.
                        intent.data =
                            Uri.parse("package:" + RadioContext.getInstance().getApplication().packageName)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // If no activity resolves the intent, the click does nothing, which avoids
                        // ActivityNotFoundException on devices without this settings screen.
                        if (intent.resolveActivity(RadioContext.getInstance().getApplication().packageManager) != null) {
                            hostAct.startActivity(intent)
                        }
                    }
                })
                .setNegativeButton(R.string.exit, object : View.OnClickListener {
                    override fun onClick(v: View) {
                        hostAct.moveTaskToBack(true)
                        RadioContext.getInstance().exitApp()
                    }
                })
        // Back presses cannot dismiss it, so the user has to choose one of the two buttons.
        dialog.setCancelable(false)
        return dialog
    }
}
