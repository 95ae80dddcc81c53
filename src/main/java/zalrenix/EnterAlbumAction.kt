/*
 * Delegates to the controller's album ID input dialog, passing it the title.
 */
package zalrenix

class EnterAlbumAction : DebugEntryController.DebugMenuAction {
    override fun apply(controller: DebugEntryController) {
        controller.showAlbumIdDialog("Enter Album ID")
    }
}
