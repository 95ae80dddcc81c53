/*
 * Hands off to the controller's environment selector; no state is read here.
 */
package zalrenix

class H5EnvAction : DebugEntryController.DebugMenuAction {
    override fun apply(controller: DebugEntryController) {
        controller.showEnvSelector()
    }
}
