/*
 * Relays a page's dispatchEvent call. The event name, data and options are packed with the
 * sender's URL into a Bundle, which goes to a local handler and is then posted on the event bus as
 * a broadcast. Unless echo is off, the event is also sent back to the calling page. Options set
 * the echo and broadcast flags and the domain and plato filter lists. A "vipPayAppStatus" event
 * whose data has ret 0 also triggers a getMine2 request on the album detail loader for the current
 * account.
 */
package zalrenix

import EVBEBEX.CommonInfo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.tencent.radio.web.plugin.RadioWebViewPlugin
import org.json.JSONException
import org.json.JSONObject

class DispatchEventWebViewPlugin : RadioWebViewPlugin.JsMethodHandler {
    /**
     * Set on every handle call and read at the end of dispatchEventToWebViews, so it is the plugin
     * that was just passed in; reading it before any handle call throws.
     */
    private lateinit var currentPlugin: RadioWebViewPlugin

    override fun handle(plugin: RadioWebViewPlugin, vararg args: String) {
        currentPlugin = plugin

        val json = WebHelper.parseArgs(*args)
        if (json == null) {
            Logger3.warn("RadioWebViewPlugin", "dispatchEvent json=null")
            return
        }

        val eventName = json.optString("eventName")
        // optString returns an empty string for a missing key, so absent and empty names are both
        // rejected here.
        if (eventName.isEmpty()) {
            Logger3.error("RadioWebViewPlugin", "eventName is null")
        } else {
            try {
                val data = json.optJSONObject("data")
                val options = json.optJSONObject("options")

                dispatchEventToWebViews(plugin, eventName, data, options)
            } catch (e: JSONException) {
                Logger3.error("RadioWebViewPlugin", "dispatchEvent,ex=" + e.message)
            }

        }
    }

    /**
     * 发送事件
     */
    private fun dispatchEventToWebViews(plugin: RadioWebViewPlugin, eventName: String, data: JSONObject?,
                                                options: JSONObject?) {
        val curWebView = plugin.runtime.webView
        if (curWebView == null) {
            Logger3.error("RadioWebViewPlugin", "fail to dispatch event for null WebView")
            return
        }

        // parse options
        val domains = ArrayList<String>()
        val platos = ArrayList<String>()
        var echo = true // default: true: send event to current webview
        var broadcast = true // default: true
        if (options != null) {
            echo = options.optBoolean("echo", true)
            broadcast = options.optBoolean("broadcast", true)

            // Blank entries are dropped, so ["a.com", ""] yields only "a.com"; a missing or
            // non-array key leaves the list empty.
            var optArray = options.optJSONArray("domains")
            if (optArray != null) {
                for (i in 0 until optArray.length()) {
                    val optStr = optArray.optString(i)
                    if (optStr.isNotEmpty()) {
                        domains.add(optStr)
                    }
                }
            }

            optArray = options.optJSONArray("platos")
            if (optArray != null) {
                for (i in 0 until optArray.length()) {
                    val optStr = optArray.optString(i)
                    if (optStr.isNotEmpty()) {
                        platos.add(optStr)
                    }
                }
            }
        }

        val curUrl = curWebView.url
        // e.g. source: {url:""}
        val source = JSONObject()
        try {
            source.put("url", curUrl)
        } catch (e: JSONException) {
            Logger3.error("RadioWebViewPlugin", "source.put ex=" + e.message)
        }

        if (ResourceUtils.isCollectionEmpty(domains) && !TextUtils.isEmpty(curUrl)) {
            val uri = Uri.parse(curUrl)
            if (uri.isHierarchical && !uri.host.isNullOrEmpty()) {
                domains.add(uri.host!!)
            }
        }

        // A missing data object travels as an empty string, which handleVipPayResult treats as
        // nothing to do.
        val dataStr = data?.toString() ?: ""
        val eventArgs = Bundle()
        // These Bundle keys are what receivers of BroadcastEvent read; the local handler runs
        // before the bus post, and the echo to the current page comes last.
        eventArgs.putBoolean("broadcast", broadcast)
        eventArgs.putString("key_event_name", eventName)
        eventArgs.putString("key_event_data", dataStr)
        eventArgs.putStringArrayList("domains", domains)
        eventArgs.putStringArrayList("platos", platos)
        eventArgs.putString("source", source.toString())
        // 分发事件到本地的订阅者
        dispatchLocalEvent(eventName, eventArgs)

        // 发送事件到其他所有的webview
        EventBus.getInstance().postNormal(RadioEventModels.WebViewEvent.BroadcastEvent(eventArgs))

        Logger3.debug("RadioWebViewPlugin", String.format("send event broadcast, eventName: %s, data: %s, domains: %s, source: %s", eventName, dataStr, TextUtils.join(",", domains), source))
        // 发送事件到当前WebView
        if (echo) {
            // The echo passes the original data object, not the string copy kept in the Bundle.
            currentPlugin.dispatchEvent(eventName, data, source)
        }
    }

    /**
     * Only "vipPayAppStatus" has a local handler; other event names pass through unhandled here.
     */
    private fun dispatchLocalEvent(eventName: String, args: Bundle) {
        when (eventName) {
            "vipPayAppStatus" -> handleVipPayResult(args)
        }
    }

    private fun handleVipPayResult(args: Bundle) {
        val payResult = args.getString("key_event_data")
        if (TextUtils.isEmpty(payResult)) {
            return
        }

        // success stays false on a missing "ret", a non-zero code or unparseable data, so only
        // data like {"ret":0} reaches the loader request.
        var success = false
        try {
            val json = JSONObject(payResult)
            val retCode = json.getInt("ret")
            if (retCode == 0) {
                success = true
            }
        } catch (e: JSONException) {
            Logger3.error("RadioWebViewPlugin", "handleVipPayResult: json parse failed --> ", e)
        }

        if (success) {
            // When no AlbumDetailLoader service is found, the pay result is dropped without
            // logging.
            val albumDetailLoader = AppRuntime.getInstance().findService(AlbumDetailLoader::class.java)
            if (albumDetailLoader != null) {
                val info = CommonInfo()

                val accountManager = AppContext.getInstance().createAccountManager()
                albumDetailLoader.getMine2(info, accountManager.accountId,
                        8,
                        null, null)
            }
        }
    }

    companion object

}
