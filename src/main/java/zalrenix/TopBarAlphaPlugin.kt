/*
 * Sets the title bar alpha of the web view fragment from the page's alpha argument; if there is no
 * fragment, nothing happens.
 */
package zalrenix

import com.tencent.radio.web.plugin.RadioWebViewPlugin

class TopBarAlphaPlugin : RadioWebViewPlugin.JsMethodHandler {
    override fun handle(webViewPlugin: RadioWebViewPlugin, vararg args: String) {
        val jsonObject = WebHelper.parseArgs(*args)
        if (jsonObject == null) {
            Logger3.warn("RadioWebViewPlugin", "setTopBarAlpha json=null")
            return
        }
        try {
            // alpha arrives as a string and is parsed with toFloat; a non-numeric or missing value
            // throws NumberFormatException, which is logged, and the alpha stays unchanged.
            val alphaStr = jsonObject.optString("alpha")
            val alpha = alphaStr.toFloat()
            val webViewFragment = webViewPlugin.getWebViewFragment()
            if (webViewFragment != null) {
                webViewFragment.setTitleAlpha(alpha)
            }
        } catch (ex: NumberFormatException) {
            Logger3.warn("RadioWebViewPlugin", "setTopBarAlpha ex=$ex")
        }

    }
}
