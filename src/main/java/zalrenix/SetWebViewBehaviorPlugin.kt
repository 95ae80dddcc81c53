/*
 * Applies the page's navTextColor to the web view fragment's title for the web view's current URL.
 * Nothing changes if the colour, the fragment or the WebView is missing.
 */
package zalrenix

import android.graphics.Color
import com.tencent.radio.web.plugin.RadioWebViewPlugin

class SetWebViewBehaviorPlugin : RadioWebViewPlugin.JsMethodHandler {
    override fun handle(webViewPlugin: RadioWebViewPlugin, vararg args: String) {
        val jsonObject = WebHelper.parseArgs(*args)
        if (jsonObject == null) {
            Logger3.warn("RadioWebViewPlugin", "setWebViewBehavior json=null")
            return
        }
        val color = jsonObject.optString("navTextColor")
        try {
            // Color.parseColor throws IllegalArgumentException for an unrecognised colour; this is
            // caught below and logged, and the title is left as it was.
            val mColor = Color.parseColor(color)
            val webViewFragment = webViewPlugin.getWebViewFragment()
            // Both the fragment and its WebView must exist; if either is null, an error is logged
            // and no colour is set.
            if (webViewFragment != null) {
                val mWebView = webViewPlugin.runtime.getWebView()
                if (mWebView == null) {
                    Logger3.error("RadioWebViewPlugin", "fail to set WebView Behavior for null WebView")
                    return
                }
                webViewFragment.setTitleColor(mWebView.getUrl(), mColor)
            } else {
                Logger3.error("RadioWebViewPlugin", "fail to set WebView Behavior for null fragment")
            }
        } catch (ex: IllegalArgumentException) {
            Logger3.warn("RadioWebViewPlugin", "ex=" + ex.message)
        }

    }
}
