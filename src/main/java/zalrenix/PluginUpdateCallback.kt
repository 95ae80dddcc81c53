/*
 * Logs the plugin id when the completed task reports true.
 */
package zalrenix

class PluginUpdateCallback(private val pluginId: String) : Task.Callback<Boolean> {
    override fun onComplete(future: Task<Boolean>) {
        if (future.get()) {
            GLog.i("PluginActionDispatcher", "updating plugin:$pluginId")
        }
    }
}
