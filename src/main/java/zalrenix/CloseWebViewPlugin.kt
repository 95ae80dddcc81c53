/*
 * Closes the hosting web page on request, first opening an optional "redirect" URI through the
 * file manager when its scheme is "nextradio" in any letter case.
 */
package zalrenix

import android.net.Uri
import com.tencent.radio.web.plugin.RadioWebViewPlugin

class CloseWebViewPlugin : RadioWebViewPlugin.JsMethodHandler {
    override fun handle(plugin: RadioWebViewPlugin, vararg args: String) {
        val json = WebHelper.parseArgs(*args)

        val redirect = json?.optString("redirect") ?: ""
        if (redirect.isNotEmpty()) {
            val uri = Uri.parse(redirect)
            val scheme = uri.scheme
            if ("nextradio".equals(scheme, ignoreCase = true)) {
                AppRuntime.getInstance().fileManager.openUri(plugin.runtime.activity, uri)
            }
        }

        // The redirect is handed off before finish(), and the isFinishing check stops a repeated
        // close from finishing the activity twice.
        val activity = plugin.runtime.activity
        if (activity != null && !activity.isFinishing) {
            activity.finish()
        }
    }
}
