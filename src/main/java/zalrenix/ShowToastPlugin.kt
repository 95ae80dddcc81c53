/*
 * Broadcasts a banner tip built from the page's message, button title and action schema, and sends
 * no reply to the page.
 */
package zalrenix

import com.tencent.radio.web.plugin.RadioWebViewPlugin

class ShowToastPlugin : RadioWebViewPlugin.JsMethodHandler {
    override fun handle(webViewPlugin: RadioWebViewPlugin, vararg args: String) {
        val jsonObject = WebHelper.parseArgs(*args)
        if (jsonObject == null) {
            Logger3.warn("RadioWebViewPlugin", "showToast json=null")
            return
        }
        // Missing fields fall back to showType -1 and showTime 1000, and the text fields use
        // optString's default.
        val showType = jsonObject.optInt("showType", -1)
        val showTime = jsonObject.optInt("showTime", 1000)
        val message = jsonObject.optString("message")
        val buttonTitle = jsonObject.optString("buttonTitle")
        val actionSchema = jsonObject.optString("actionSchema")
        BannerTips.broadcastTip(showType, message, showTime, buttonTitle, actionSchema)
    }
}
