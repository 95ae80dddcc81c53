/*
 * Starts the payment checkout for a page: it takes payNum and drmInfo from the arguments, records
 * the callback id on the plugin, and calls RadioMidasPayEntrance with the hosting activity.
 */
package zalrenix

import com.tencent.app.base.ui.AppBaseActivity
import com.tencent.radio.pay.RadioMidasPayEntrance
import com.tencent.radio.web.plugin.RadioWebViewPlugin

/**
 * @desc: 唤起收银台bridge
 *
 */
class LaunchPayBridge : RadioWebViewPlugin.JsMethodHandler {
    override fun handle(webViewPlugin: RadioWebViewPlugin, vararg args: String) {
        val json = JsonArgs.parse(*args)
        if (null == json) {
            Logger3.warn("RadioWebViewPlugin", "launchPay json=null")
            return
        }

        // optInt gives 0 for a missing or non-numeric payNum, which the check below rejects; the
        // check also rejects any host that is not an AppBaseActivity.
        val payNum = json.optInt("payNum")
        val drmInfo = json.optString("drmInfo")
        val activity = webViewPlugin.runtime.activity
        if (payNum <= 0 || activity !is AppBaseActivity) {
            Logger3.warn("RadioWebViewPlugin", "launchPay fail, payNum = " + payNum + ", activity = " + activity)
            return
        }

        val callbackId = json.optString("callback")
        webViewPlugin.setCallbackId(callbackId)
        RadioMidasPayEntrance.startPayWithDrm(activity, payNum, "", drmInfo)
    }
}
