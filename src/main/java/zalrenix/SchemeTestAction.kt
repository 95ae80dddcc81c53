/*
 * Opens RadioSchemaTestFragment through the controller, passing null as the second argument.
 */
package zalrenix

import com.tencent.radio.web.RadioSchemaTestFragment

class SchemeTestAction : DebugEntryController.DebugMenuAction {
    override fun apply(controller: DebugEntryController) {
        controller.startFragment(RadioSchemaTestFragment::class.java, null)
    }
}
