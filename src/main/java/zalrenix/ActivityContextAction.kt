/*
 * Debug menu action that opens the server settings screen, but only when the controller has an
 * activity.
 */
package zalrenix

class ActivityContextAction : DebugEntryController.DebugMenuAction {
	override fun apply(controller: DebugEntryController) {
		val activity = controller.getActivity()
		activity?.run {
			controller.startActivity(RadioIntents.getServerSettingIntent(this))
		}
	}
}
