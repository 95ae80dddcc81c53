/*
 * Sets the anonymous ad-recommendation switch from the page's boolean device argument and reports
 * the outcome, as a code and a message, to the page's callback.
 */
package zalrenix

import com.tencent.radio.web.plugin.RadioWebViewPlugin
import org.json.JSONException

internal class SetAdRecommendSwitchPlugin : RadioWebViewPlugin.JsMethodHandler {

    override fun handle(plugin: RadioWebViewPlugin, vararg args: String) {
        var code: Int
        var msg: String?
        val jsonObject = WebHelper.parseArgs(*args)
        if (jsonObject != null) {
            // Unlike device, a missing callback does not throw, so a reply is sent whenever the
            // arguments parse.
            val callback = jsonObject.optString("callback")
            try {
                val device = jsonObject.getBoolean("device")
                val ok = AdRequestParams.setAnonymousRecommendEnabled(device)
                // The code is 1 when the setter returns true and -1 otherwise; a missing or
                // non-boolean device also gives -1, with its own message.
                code = when (ok) {
                    true -> 1
                    else -> -1
                }
                msg = "set switch $device ${if (ok) "success" else "fail"}"
            } catch (e: JSONException) {
                msg = "get switch from param fail"
                code = -1
            }
            plugin.callJs(callback, plugin.buildResult(code, msg, null))
        } else {
            Logger3.warn("AdRecommendSwitch", "SetSwitchJsBridgeImpl json=null")
        }
    }


}
