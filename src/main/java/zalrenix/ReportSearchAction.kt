/*
 * Starts ReportHelperActivity through the controller with a plain intent and no extra flags;
 * nothing starts when the controller has no activity.
 */
package zalrenix

import android.content.Intent

import com.tencent.radio.report.reporthelper.ReportHelperActivity

class ReportSearchAction : DebugEntryController.DebugMenuAction {
    override fun apply(controller: DebugEntryController) {
        controller.activity?.also {
            controller.startActivity(Intent(it, ReportHelperActivity::class.java))
        }
    }
}
