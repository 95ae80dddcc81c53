/*
 * Bridges a page's charge request to a native top-up dialog: it parses the JS arguments, stores
 * the page's callback name and the current balance on the plugin, then opens the purchase dialog
 * for the requested amount.
 */
package zalrenix

import com.tencent.radio.pay.ui.BuyJinDouDialogActivity
import com.tencent.radio.web.plugin.RadioWebViewPlugin

class ChargeWebViewPlugin: RadioWebViewPlugin.JsMethodHandler {
    override fun handle(plugin: RadioWebViewPlugin, vararg args: String) {
        val json = WebHelper.parseArgs(*args)
        if (json == null) {
            Logger3.warn("RadioWebViewPlugin", "launch charge json=null")
            return
        }

        // optInt yields 0 when "needPayNum" is absent or not numeric, so the dialog still opens,
        // with zero.
        val payMoney = json.optInt("needPayNum")
        val activity = plugin.runtime.activity
        if (activity != null) {
            val callback = json.optString("callback")
            val balanceManager = PayBalanceManager.getInstance()
            plugin.setPayRmbCallback(callback, balanceManager.balance)
            BuyJinDouDialogActivity.gotoBuyJinDouDialogActivity(activity, payMoney)
        } else {
            Logger3.warn("RadioWebViewPlugin", "launch charge page failed, cause activity is null")
        }
    }
}
