/*
 * Turns on debug mode in the QapmManager singleton, with no feedback shown.
 */
package zalrenix

class EnableMagnifierAction : DebugEntryController.DebugMenuAction {
    override fun apply(controller: DebugEntryController) {
        QapmManager.getInstance().setDebugEnabled(true)
    }
}
