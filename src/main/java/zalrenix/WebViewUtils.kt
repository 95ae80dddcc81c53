package zalrenix

import android.content.Intent
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import com.tencent.smtt.sdk.WebView

object WebViewUtils {

    /**
     * Set transparent parameters for a specific WebView.
     *
     * @param intent activity intent of this WebView
     */
    @JvmStatic
    fun putTransparentExtras(intent: Intent) {
        intent.putExtra("key_status_bar_translucent", true)
        intent.putExtra("key_action_bar_translucent", true)
        intent.putExtra("key_is_transparent_webView", true)
    }

    /**
     * Parse background alpha from navigation url.
     *
     * @param url Navigation url.
     * @return A tuple (hasValidBackgroundAlpha, backgroundAlpha).
     * hasValidBackgroundAlpha Whether a valid "fm_bg_alpha" is available in url parameters.
     * backgroundAlpha Background alpha.
     */
    @JvmStatic
    @NonNull
    fun parseAlphaParam(url: String?): Pair<Boolean, Int> {
        if (url != null) {
            // parse alpha
            val alphaParam = getQueryParam(url, "fm_bg_alpha=")
            if (!alphaParam.isNullOrEmpty()) {
                try {
                    val alphaNum = Integer.parseInt(alphaParam)
                    if (alphaNum >= 0 && alphaNum <= 100) {
                        return Pair(true, alphaNum)
                    }
                    Logger3.error("RadioWebViewUtils", "alphaNum is invalid")
                } catch (e: NumberFormatException) {
                    Logger3.error("RadioWebViewUtils", "ex=" + e.message)
                }
            }
        }
        return Pair(false, -1)
    }

    @JvmStatic
    @Nullable
    fun parseCwvVersion(url: String?): Int {
        if (url != null) {
            val cwvParam = getQueryParam(url, "_cwv=")
            if (!cwvParam.isNullOrEmpty()) {
                try {
                    return Integer.parseInt(cwvParam)
                } catch (e: NumberFormatException) {
                    Logger3.error("RadioWebViewUtils", "ex=" + e.message)
                }
            }
        }
        return 0
    }

    /**
     * Get param value of URL.
     *
     * @return the value of param, like url?key=value
     */
    @JvmStatic
    @Nullable
    private fun getQueryParam(url: String, key: String): String? {
        // take param str out of url
        val queryIndex = url.indexOf("?")
        if (queryIndex != -1) {
            val queryStr = url.substring(queryIndex + 1)
            for (params in queryStr.split("&")) {
                if (params.contains(key)) {
                    return params.replace(key, "")
                }
            }
        }
        return null
    }

    /**
     * js通知可见性改变 回调
     */
    @JvmStatic
    fun dispatchVisibilityChange(webView: WebView?, hidden: Boolean) {
        if (webView != null) {
            WebViewHelper.evaluateScript(webView, buildVisibilityScript(hidden))
        }
    }

    /**
     * 构建js通知可见性改变 回调
     */
    @JvmStatic
    private fun buildVisibilityScript(hidden: Boolean): String {
        return "~function(d,e){try{" +
                "e=d.createEvent('Event');e.initEvent('qbrowserVisibilityChange');" +
                "e.hidden=" + hidden + ";" +
                "d.dispatchEvent(e)}catch(err){}}(document);"
    }
}
