/*
 * Handles a page's request to buy an album with batch purchase options through two chained
 * asynchronous lookups: RadioMidService first resolves mid to a target id, then AlbumDetailService
 * fetches the album for that id and the si source info. From the response it builds a ShowInfo
 * that carries only the album. It then opens the buy screen with the album's share data, pay
 * status and auto-purchase setting, and registers the plugin's purchase listener for the callback
 * under the target id. Each failure logs and stops the chain, and failed lookups also show their
 * message as a tip.
 */
package zalrenix

import EVBEBEX.GetAlbumAndShowRsp
import EVBEBEX.ShowInfo

import com.tencent.app.base.ui.AppBaseActivity
import com.tencent.radio.pay.RadioBuyItemFragment
import com.tencent.radio.web.plugin.RadioWebViewPlugin

import org.json.JSONException

class BatchPayBridge : RadioWebViewPlugin.JsMethodHandler {

    override fun handle(webViewPlugin: RadioWebViewPlugin, vararg args: String) {
        val json = JsonArgs.parse(*args)
        if (null == json) {
            Logger3.warn("RadioWebViewPlugin", "payBatch json=null")
            return
        }

        // All three keys are read with getString, which throws on an absent key, so a missing one
        // ends the request with an error log.
        try {
            val callback = json.getString("callback")
            val mid = json.getString("mid")
            val sourceInfo = json.getString("si")
            getBatchInner(webViewPlugin, mid, sourceInfo, callback)
        } catch (e: JSONException) {
            Logger3.error("RadioWebViewPlugin", "payBatch e=" + e.message)
        }
    }

    private fun getBatchInner(plugin: RadioWebViewPlugin, mid: String, sourceInfo: String, callback: String) {
        val service = RadioContext.getInstance().getService(RadioMidService::class.java)
        if (null == service) {
            Logger3.warn("RadioWebViewPlugin", "getBatchInner service=null")
            return
        }

        service.fetchTargetId(2, mid, BizResultListener { result ->
            if (null == result) {
                Logger3.warn("RadioWebViewPlugin", "BatchInner: mid result null ")
                return@BizResultListener
            }

            if (!result.succeed) {
                Logger3.warn("RadioWebViewPlugin", "getBatchInner getId failed, errorCode=" + result.resultCode + " errorMsg=" + result.resultMsg)
                BannerTips.showInfoTip(AppContext.get().application, result.resultMsg)
                return@BizResultListener
            }


            val targetId = result.data as String
            val albumService = RadioContext.getInstance().getService(AlbumDetailService::class.java)
            // If the album service is missing after the id was resolved, only a warning is logged:
            // no tip is shown and no listener is registered.
            if (null == albumService) {
                Logger3.warn("RadioWebViewPlugin", "getBatchInner service=null")
            } else {
                albumService.getAlbum3(targetId, sourceInfo, BizResultListener { bizResult ->
                    if (bizResult == null) {
                        Logger3.warn("RadioWebViewPlugin", "getBatchInner bizResult=null ")
                        return@BizResultListener
                    }

                    if (!bizResult.succeed) {
                        Logger3.warn("RadioWebViewPlugin", "getBatchInner getAlbum failed, errorCode=" + bizResult.resultCode + " errorMsg=" + bizResult.resultMsg)
                        BannerTips.showInfoTip(AppContext.get().application, bizResult.resultMsg)
                        return@BizResultListener
                    }

                    // A null payload is handled like a failed response: the nullable cast yields
                    // null, and the run block logs and leaves the listener.
                    val rsp = bizResult.data as GetAlbumAndShowRsp? ?: run {
                        Logger3.warn("RadioWebViewPlugin", "getBatchInner rsp null ")
                        return@BizResultListener
                    }

                    val info = ShowInfo()
                    info.album = rsp.album
                    val share = info.album?.share
                    MainThreadUtils.postToMain(Runnable {
                        // The auto-purchase flag is read when the posted runnable runs, not when
                        // the album response arrives.
                        val autoPurchase = AutoPurchaseManager.getInstance().isAutoPurchase(RadioUtil.getAlbumOrShowId(info))
                        val activity = plugin.runtime.activity as AppBaseActivity
                        RadioBuyItemFragment.startBuyAlbumWithPayPos(activity, info, share, rsp.payAlbumStatus, sourceInfo, autoPurchase)
                    })

                    PaySyncBroadcast.getInstance().addListener(targetId, null, 3,
                            plugin.getPurchaseListener(callback))
                })
            }
        })
    }
}
