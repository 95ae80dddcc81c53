/*
 * Opens LogViewFragment with FLAG_ACTIVITY_CLEAR_TOP through the controller. Nothing happens when
 * there is no activity or no intent is built.
 */
package zalrenix

import android.content.Intent

class LogAction : DebugEntryController.DebugMenuAction {
    override fun apply(controller: DebugEntryController) {
        controller.activity?.also {
            val intent = RadioIntents.getRadioFragmentIntent(it, LogViewFragment::class.java) ?: return@also
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            controller.startActivity(intent)
        }
    }
}
