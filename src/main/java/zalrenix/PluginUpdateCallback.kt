package zalrenix

class PluginUpdateCallback(private val pluginId: String) : PluginFuture.Callback<Boolean> {
    override fun onComplete(future: PluginFuture<Boolean>) {
        // Only a true result is logged; false is ignored.
        if (future.get()) {
            GLog.i("PluginActionDispatcher", "updating plugin:$pluginId")
        }
    }
}
