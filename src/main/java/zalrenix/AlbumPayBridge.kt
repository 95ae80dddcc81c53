/*
 * Handles a page's request to buy an album: it reads callback, mid and si from the JSON arguments,
 * asks RadioMidService to resolve mid to an album id, then opens the album purchase screen for
 * that id. Purchase results reach the page through the plugin's listener for that callback, which
 * is registered with PaySyncBroadcast under the album id. Each failure logs and stops, and a
 * failed lookup also shows its message as a tip.
 */
package zalrenix

import com.tencent.app.base.ui.AppBaseActivity
import com.tencent.radio.pay.RadioBuyItemFragment
import com.tencent.radio.web.plugin.RadioWebViewPlugin

import org.json.JSONException

class AlbumPayBridge : RadioWebViewPlugin.JsMethodHandler {

    override fun handle(webViewPlugin: RadioWebViewPlugin, vararg args: String) {
        val json = JsonArgs.parse(*args)
        if (null == json) {
            Logger3.warn("RadioWebViewPlugin", "payAlbum json=null")
            return
        }

        // getString throws if a key is absent, so callback, mid and si are all required; a missing
        // one is logged and no lookup starts.
        try {
            val callback = json.getString("callback")
            val mid = json.getString("mid")
            val sourceInfo = json.getString("si")
            getAlbumInner(webViewPlugin, mid, sourceInfo, callback)
        } catch (e: JSONException) {
            Logger3.error("RadioWebViewPlugin", "payAlbum e=" + e.message)
        }
    }

    private fun getAlbumInner(plugin: RadioWebViewPlugin, mid: String, sourceInfo: String, callback: String) {
        val service = RadioContext.getInstance().getService(RadioMidService::class.java)
        if (null == service) {
            Logger3.warn("RadioWebViewPlugin", "getAlbumInner service=null")
            return
        }

        service.fetchTargetId(2, mid, BizResultListener { result ->
            if (null == result) {
                Logger3.warn("RadioWebViewPlugin", "getAlbumInner result=null")
                return@BizResultListener
            }

            if (!result.succeed) {
                Logger3.warn("RadioWebViewPlugin", "getAlbumInner getId failed, errorCode=" + result.resultCode + " errorMsg=" + result.resultMsg)
                BannerTips.showInfoTip(AppContext.get().application, result.resultMsg)
                return@BizResultListener
            }

            // The lookup's data is cast straight to String and serves both to open the purchase
            // screen and as the broadcast listener key.
            val albumId = result.data as String
            MainThreadUtils.postToMain(Runnable {
                val activity = plugin.runtime.activity as AppBaseActivity
                RadioBuyItemFragment.startBuyAlbumForH5(activity, albumId, sourceInfo)
            })

            PaySyncBroadcast.getInstance().addListener(albumId, null, 0,
                    plugin.getPurchaseListener(callback))
        })

    }
}
