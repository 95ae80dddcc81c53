/*
 * Turns on RedPointManager debug mode and confirms with a toast; nothing here turns it off.
 */
package zalrenix

class EnableDebugLogAction : DebugEntryController.DebugMenuAction {
    override fun apply(controller: DebugEntryController) {
        RedPointManager.setDebugEnabled(true)
        ToastUtils.showToast(controller.context, "已经成功打开DEBUG_LOG开关")
    }
}
