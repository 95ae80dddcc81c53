/*
 * Opens the controller's zip format dialog, which handles the choice.
 */
package zalrenix

class HeadCompressFormatAction : DebugEntryController.DebugMenuAction {
    override fun apply(controller: DebugEntryController) {
        controller.showZipFormatDialog()
    }
}
