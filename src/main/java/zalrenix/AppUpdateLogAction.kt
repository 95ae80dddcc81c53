/*
 * Opens AppUpdateLogViewFragment through the controller, passing null as the second argument.
 */
package zalrenix

import com.tencent.radio.setting.AppUpdateLogViewFragment

class AppUpdateLogAction : DebugEntryController.DebugMenuAction {
    override fun apply(controller: DebugEntryController) {
        controller.startFragment(AppUpdateLogViewFragment::class.java, null)
    }
}
