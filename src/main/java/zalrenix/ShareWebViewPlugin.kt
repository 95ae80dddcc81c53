/*
 * Turns a page's share request into a native share. String fields from the JS arguments fill an
 * OutShare, which is wrapped in a BizOutShare and passed with the share image to the plugin's
 * share callback. That callback reports back through ShareResultCallback, which maps the result
 * code to "success", "cancel" or "fail" and passes it to the page's named JS callback.
 */
package zalrenix

import EVBEBEX.OutShare
import android.text.TextUtils
import com.tencent.radio.share.BizOutShare
import com.tencent.radio.web.plugin.RadioWebViewPlugin
import org.json.JSONObject

class ShareWebViewPlugin: RadioWebViewPlugin.JsMethodHandler {
    override fun handle(plugin: RadioWebViewPlugin, vararg args: String) {
        val json = WebHelper.parseArgs(*args)
        if (json == null) {
            Logger3.warn("RadioWebViewPlugin", "share json=null")
            return
        }

        val url = json.optString("url")
        val title = json.optString("title")
        val summary = json.optString("summary")
        val cover = json.optString("cover")
        val extraSummary = json.optString("extraSummary")
        val suffixSummary = json.optString("suffixSummary")
        val shareType = json.optString("shareType")
        val dataUrl = json.optString("dataUrl")
        val shareImage = json.optString("shareImage")
        val weiboSummary = json.optString("weiboSummary")

        val out = OutShare().apply {
            // The same url serves as both qqURL and wxURL; missing keys arrive as empty strings
            // through optString.
            this.qqURL = url
            this.wxURL = url
            this.cover = cover
            this.title = title
            this.summary = summary
            this.extraSummary = extraSummary
            this.suffixSummary = suffixSummary
            this.weiboSummary = weiboSummary
            // A missing or non-numeric shareType leaves OutShare's default type untouched: "3"
            // sets type 3, while "" changes nothing.
            shareType.toIntOrNull()?.let { this.type = it }
            this.dataUrl = dataUrl
        }
        val share = BizOutShare(out, 0, null, null)

        // 在组件中设置callback
        val shareCallback = plugin.shareCallback
        // If no share callback is set on the plugin, the request is dropped silently.
        shareCallback?.onShareResult(share, shareImage, ShareResultCallback(share, shareImage, json, plugin))
    }

    private class ShareResultCallback(private val share: BizOutShare,
                                      private val shareImage: String,
                                      private val json: JSONObject,
                                      private val plugin: RadioWebViewPlugin)
        : RadioWebViewPlugin.ShareCallback.ShareResultCallback {
        override fun onResult(shareResult: RadioEventModels.StateFactory.State) {
            // The callback name is read from the original request JSON held by this object; an
            // empty name skips the reply.
            val callback = json.optString("callback")
            if (!TextUtils.isEmpty(callback)) {
                val resultStr: String
                resultStr = when (shareResult.code) {
                    0 -> "fail"
                    1 -> "success"
                    2 -> "cancel"
                    else -> "fail"
                }
                // 生成回调
                val arg = "{\"shareResult\": \"$resultStr\"}"
                Logger3.info("RadioWebViewPlugin", "shareResult: $arg")

                plugin.callJs(callback, arg)
            }
        }
    }
}
