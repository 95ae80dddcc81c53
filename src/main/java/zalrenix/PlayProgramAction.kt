/*
 * Opens the controller's show ID input dialog, passing it the title.
 */
package zalrenix

class PlayProgramAction : DebugEntryController.DebugMenuAction {
    override fun apply(controller: DebugEntryController) {
        controller.showShowIdDialog("Enter Show ID")
    }
}
