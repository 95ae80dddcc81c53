/*
 * Reacts to a page's visibility request by reading visible from the arguments and acting on the
 * plugin's web view fragment, if there is one, for the two known values.
 */
package zalrenix

import com.tencent.component.widget.SafeWebView
import com.tencent.radio.web.RadioWebViewFragment
import com.tencent.radio.web.plugin.RadioWebViewPlugin

class LoadingVisibilityBridge : RadioWebViewPlugin.JsMethodHandler {
    override fun handle(webViewPlugin: RadioWebViewPlugin, vararg args: String) {
        val json = JsonArgs.parse(*args)
        if (json == null) {
            Logger3.warn("RadioWebViewPlugin", "setLoadingVisible json=null")
            return
        }

        // The default of -1 matches neither VISIBLE nor INVISIBLE, so a missing or unknown value
        // does nothing.
        val visible = json.optInt("visible", -1)
        webViewPlugin.webViewFragment?.apply {
            when (visible) {
                VISIBLE -> {
                    popOrFinish()
                    val liebianInvite = updateVisibility()
                    val webView = view!!.findViewById<SafeWebView>(R.id.webView)
                    // The url passed here is null when no webView child is found.
                    if (SchemaRouter.isFromLiebian(liebianInvite, webView?.url)) {
                        SchemaRouter.cancelFinishActivity()
                    }
                }
                INVISIBLE -> {
                    isContentRoot
                }
            }
        }
    }

    companion object {
        const val VISIBLE = 0
        const val INVISIBLE = 1
    }
}
