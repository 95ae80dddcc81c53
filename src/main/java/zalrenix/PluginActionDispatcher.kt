/*
 * Launches the plugin named by the "pid" extra. If a launch intent can be built, it starts the
 * plugin and then requests an update of it in the background; otherwise it opens
 * PluginDownloadActivity carrying the original intent. The companion helpers are public and
 * static: they build the launch intent, attach a nextradio action URI to it and start it.
 */
package zalrenix

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.tencent.app.base.ui.AppBaseActivity
import com.tencent.component.plugin.PluginManager
import com.tencent.radio.intent.handlers.RadioIntentHandler
import com.tencent.radio.plugin.ui.PluginDownloadActivity

import kotlin.jvm.JvmStatic

class PluginActionDispatcher : RadioIntentHandler.ActionDelegate {
    /**
     * Logs the plugin id when the update task completes with a true result; a false result
     * produces no log.
     */
    class PluginUpdateCallback(private val pluginId: String) : Task.Callback<Boolean> {

        override fun onComplete(future: Task<Boolean>) {
            if (future.get()) {
                Logger3.info(TAG, "updating plugin:" + pluginId)
            }
        }
    }

    override fun performAction(context: AppBaseActivity, intentToDispatch: Intent) {
        val pluginId = intentToDispatch.getStringExtra(EXTRA_PID)
        val source = intentToDispatch.getStringExtra(EXTRA_SOURCE_ID)

        // A blank or missing id stops here without any message.
        if (pluginId.isNullOrBlank()) {
            return
        }

        //request update
        if (!launchPlugin(context, pluginId, intentToDispatch)) {
            val intent = Intent(context, PluginDownloadActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("EXTRA_PLUGIN_ID", pluginId)
            intent.putExtra("EXTRA_PLUGIN_PARAMS", intentToDispatch)
            context.startActivity(intent)
        } else {
            // Reached only after a successful launch.
            val updateTask = PluginStore.getInstance(context).update(pluginId)
            updateTask.addCallback(PluginUpdateCallback(pluginId), TaskRunner.getExecutor())
        }
        if (!source.isNullOrEmpty()) {
            reportSource(pluginId, source)
        }
        return
    }

    private fun reportSource(pluginId: String, source: String) {
    }

    companion object {
        private val TAG = "PluginActionDispatcher"

        private val EXTRA_PID = "pid"
        private val EXTRA_SOURCE_ID = "source"

        @JvmStatic
        fun buildPluginUri(pluginId: String, source: Int): Uri {
            return Uri.parse("nextradio://action/" + RadioIntentHandler.Action.plugin.name + "?${EXTRA_PID}=" + Uri.encode(pluginId) + "&${EXTRA_SOURCE_ID}=" + source)!!
        }

        @SuppressLint("InlinedApi")
        @JvmStatic
        fun createPluginIntent(context: Context, pluginId: String, extras: Intent): Intent? {
            extras.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            extras.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            extras.addFlags(Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT)
            val pluginIntent = PluginManager.get(context).createLaunchIntent(context, pluginId, extras)
            if (pluginIntent != null) {
                val uri = buildPluginUri(pluginId, 0)
                pluginIntent.data = uri
            }
            return pluginIntent
        }

        @JvmStatic
        fun launchPlugin(context: Context, pluginId: String, extras: Intent): Boolean {
            val pluginIntent = createPluginIntent(context, pluginId, extras)
            if (pluginIntent != null) {
                context.startActivity(pluginIntent)
            }
            return pluginIntent != null
        }
    }
}
