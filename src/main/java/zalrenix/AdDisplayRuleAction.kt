/*
 * Shows a single-choice dialog for the debug ad display mode, with the current mode checked.
 */
package zalrenix

import android.app.AlertDialog

class AdDisplayRuleAction : DebugEntryController.DebugMenuAction {
    override fun apply(controller: DebugEntryController) {
        val options = arrayOf<CharSequence>("正常显示", "一直显示")
        val current = GdtAdvertDisplayHelper.getDebugAdMode()
        // A mode outside 0..1 checks no item; for example, a stored mode of 2 gives -1.
        val selecting = if (current < 0 || current >= options.size) -1 else current
        AlertDialog.Builder(controller.context)
                .setTitle("广告显示规则")
                .setSingleChoiceItems(options, selecting, AdDisplayRuleClickListener)
                .show()
    }
}
