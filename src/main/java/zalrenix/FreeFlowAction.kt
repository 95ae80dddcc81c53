/*
 * Offers a choice to enable or disable free flow, checking index 0 when it is currently enabled
 * and 1 otherwise.
 */
package zalrenix

import android.app.AlertDialog

class FreeFlowAction : DebugEntryController.DebugMenuAction {
    override fun apply(controller: DebugEntryController) {
        val array = arrayOf<CharSequence>("启用免流", "禁用免流")
        // Uses controller.activity as the dialog context, unlike the actions built on
        // controller.context.
        val builder = AlertDialog.Builder(controller.activity)
        builder.setTitle("设置免流")
        val manager = FreeFlowManager.getInstance()
        builder.setSingleChoiceItems(array, if (manager.isFreeFlowEnabled) 0 else 1, FreeFlowClickListener)
        val dialog = builder.create()
        dialog.show()
    }
}
