/*
 * Opens TinkerDebugFragment with FLAG_ACTIVITY_CLEAR_TOP. A null intent or a null activity makes
 * the action do nothing.
 */
package zalrenix

import android.content.Intent

class HotPatchTestAction : DebugEntryController.DebugMenuAction {
    override fun apply(controller: DebugEntryController) {
        val intent = RadioIntents.getRadioFragmentIntent(controller.context, TinkerDebugFragment::class.java) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        controller.activity?.startActivity(intent)
    }
}
