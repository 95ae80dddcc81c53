/*
 * Menu action that calls GuidePrefs.resetAllGuides directly, without asking for confirmation.
 */
package zalrenix

class ClearPopupGuideAction : DebugEntryController.DebugMenuAction {
    override fun apply(controller: DebugEntryController) {
        GuidePrefs.resetAllGuides()
    }
}
