/*
 * Clears and reloads both ad data providers, the secondary one first and then the primary one.
 */
package zalrenix

class ForceRefreshAdAction : DebugEntryController.DebugMenuAction {
    override fun apply(controller: DebugEntryController) {
        GdtSecondaryAdvertDataProvider.getInstance().clearAndReload()
        GdtPrimaryAdvertDataProvider.getInstance().clearAndReload()
    }
}
