/*
 * Opens LogcatViewFragment with FLAG_ACTIVITY_CLEAR_TOP through the controller. Nothing happens
 * without an activity or when no intent is built.
 */
package zalrenix

import android.content.Intent

class ViewLogcatAction : DebugEntryController.DebugMenuAction {
    override fun apply(controller: DebugEntryController) {
        controller.activity?.also {
            val intent = RadioIntents.getRadioFragmentIntent(it, LogcatViewFragment::class.java) ?: return@also
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            controller.startActivity(intent)
        }
    }
}
