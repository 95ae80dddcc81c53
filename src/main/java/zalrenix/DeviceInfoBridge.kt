/*
 * Answers a page's query by sending the named callback a reply with code 1, message Ok and, under
 * device, the current anonymous-recommendation switch value; if the arguments don't parse, it only
 * logs a warning.
 */
package zalrenix

import com.tencent.radio.web.plugin.RadioWebViewPlugin

import org.json.JSONException
import org.json.JSONObject

/**
 * @desc: h5向native请求操作
 *
 */
class DeviceInfoBridge : RadioWebViewPlugin.JsMethodHandler {
    @Throws(JSONException::class)
    override fun handle(webViewPlugin: RadioWebViewPlugin, vararg args: String) {
        JsonArgs.parse(*args)?.let {
            val callback = it.optString("callback")
            val bridgeResult = JSONObject()
            bridgeResult.put("code", 1)
            bridgeResult.put("message", "Ok")
            bridgeResult.put("device", AdRequestParams.isAnonymousRecommendEnabled())
            webViewPlugin.callJs(callback, bridgeResult)
        } ?: Logger3.warn("AdRecommendSwitch", "GetSwitchJsBridgeImpl json=null")
    }
}
