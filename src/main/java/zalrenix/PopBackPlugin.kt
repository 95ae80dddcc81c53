/*
 * Closes the web view's hosting activity when the page calls popBack, unless there is no activity
 * or it is already finishing.
 */
package zalrenix

import com.tencent.radio.web.plugin.RadioWebViewPlugin

class PopBackPlugin : RadioWebViewPlugin.JsMethodHandler {
    override fun handle(webViewPlugin: RadioWebViewPlugin, vararg args: String) {
        val radioContext = webViewPlugin.runtime
        val activity = radioContext.getActivity()
        if (activity != null && !activity.isFinishing) {
            activity.finish()
        }
    }
}
