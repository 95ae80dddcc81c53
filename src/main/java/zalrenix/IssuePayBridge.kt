/*
 * Handles a page's request to buy an issue: it asks IssueService for the issue identified directly
 * by mid, with isRefresh set in CommonInfo and si passed along. It then opens the issue purchase
 * screen with the returned share data and charge status. The plugin's purchase listener for the
 * callback is registered with PaySyncBroadcast under mid itself, because no id is resolved here.
 */
package zalrenix

import EVBEBEX.CommonInfo
import EVBEBEX.GetIssueV2Rsp

import com.tencent.app.base.ui.AppBaseActivity
import com.tencent.radio.pay.RadioBuyItemFragment
import com.tencent.radio.web.plugin.RadioWebViewPlugin

import org.json.JSONException

class IssuePayBridge : RadioWebViewPlugin.JsMethodHandler {

    override fun handle(webViewPlugin: RadioWebViewPlugin, vararg args: String) {
        val json = JsonArgs.parse(*args)
        if (null == json) {
            Logger3.warn("RadioWebViewPlugin", "payIssue json=null")
            return
        }

        try {
            val callback = json.getString("callback")
            val mid = json.getString("mid")
            val sourceInfo = json.getString("si")
            getIssueInner(webViewPlugin, mid, sourceInfo, callback)
        } catch (e: JSONException) {
            Logger3.error("RadioWebViewPlugin", "payIssue ex=" + e.message)
        }
    }

    private fun getIssueInner(plugin: RadioWebViewPlugin, mid: String, sourceInfo: String, callback: String) {
        val service = RadioContext.getInstance().getService(IssueService::class.java)
        // Unlike the album bridges, a missing service here, and a null result below, end the
        // request without any log.
        if (null == service) {
            return
        }

        val commonInfo = CommonInfo()
        commonInfo.isRefresh = 1
        service.requestIssue(commonInfo, mid, sourceInfo, BizResultListener { result ->
            if (null == result) {
                return@BizResultListener
            }

            if (!result.succeed) {
                BannerTips.showInfoTip(AppContext.get().application, result.resultMsg)
                return@BizResultListener
            }

            // The payload is cast straight to GetIssueV2Rsp, and its share and chargeStatus feed
            // the purchase screen.
            val rsp = result.data as GetIssueV2Rsp
            MainThreadUtils.postToMain(Runnable {
                val activity = plugin.runtime.activity as AppBaseActivity
                RadioBuyItemFragment.startBuyIssue(activity, rsp.share, mid, rsp.chargeStatus, sourceInfo)
            })

            PaySyncBroadcast.getInstance().addListener(mid, null, 4,
                    plugin.getPurchaseListener(callback))
        })
    }
}
