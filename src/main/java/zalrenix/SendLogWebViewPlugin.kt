/*
 * Lets a page ask for a log report; exactly one argument is accepted, and only the value "0" calls
 * reportLog, while anything else is ignored.
 */
package zalrenix

import com.tencent.radio.web.plugin.RadioWebViewPlugin

class SendLogWebViewPlugin: RadioWebViewPlugin.JsMethodHandler {
    override fun handle(plugin: RadioWebViewPlugin, vararg args: String) {
        if (args.size != 1) {
            Logger3.warn("RadioWebViewPlugin", "sendLog args.length=" + args.size)
            return
        }

        if (args[0] == "0") {
            AppContext.getInstance().logReporter.reportLog(172800000L, "RadioWebViewPlugin", null, null)
        }
    }
}
