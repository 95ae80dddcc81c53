/*
 * Debug menu action that only asks the controller to show its JS SDK dialog.
 */
package zalrenix

class RefreshControllerAction : DebugEntryController.DebugMenuAction {
	override fun apply(controller: DebugEntryController) {
		controller.showJsSdkDialog()
	}
}
