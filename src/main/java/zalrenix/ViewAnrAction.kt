/*
 * Opens AnrReportFragment with CLEAR_TOP through the controller, casting the class to Class<out
 * RadioBaseFragment> first. Nothing starts without an activity or an intent.
 */
package zalrenix

import android.content.Intent
import com.tencent.radio.common.ui.RadioBaseFragment

class ViewAnrAction : DebugEntryController.DebugMenuAction {
    override fun apply(controller: DebugEntryController) {
        controller.activity?.also {
            val intent = RadioIntents.getRadioFragmentIntent(it, AnrReportFragment::class.java as Class<out RadioBaseFragment>) ?: return@also
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            controller.startActivity(intent)
        }
    }
}
