package zalrenix

import android.content.Intent

class ViewAnrAction : DebugEntryController.DebugMenuAction {
    override fun apply(controller: DebugEntryController) {
        controller.activity?.also {
            val intent = RadioIntents.getRadioFragmentIntent(it, AnrReportFragment::class.java)
            // CLEAR_TOP clears screens above an existing target rather than stacking another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            controller.startActivity(intent)
        }
    }
}
