/*
 * Shows the share panel for a page: it copies the url, title, summaries, cover, type and dataUrl
 * from the arguments into an OutShare. It wraps that share for the dialog's bundle together with a
 * fixed list of five share targets, then opens a ShareDialog. The invite code is URL-decoded
 * first. One JSONObject carries ret to the page's callback: 1 when the code is empty, and 0 after
 * the dialog's action copies the code to the clipboard.
 */
package zalrenix

import android.os.Bundle
import android.text.TextUtils

import com.tencent.radio.R
import com.tencent.radio.common.widget.moreview.ShareAdapter
import com.tencent.radio.share.BizOutShare
import com.tencent.radio.web.plugin.RadioWebViewPlugin

import EVBEBEX.OutShare

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

import org.json.JSONObject

class SharePanelBridge : RadioWebViewPlugin.JsMethodHandler {

    override fun handle(webViewPlugin: RadioWebViewPlugin, vararg args: String) {
        val json = JsonArgs.parse(*args)
        if (null == json) {
            Logger3.warn("RadioWebViewPlugin", "showSharePanel json=null")
            return
        }

        val bundle = Bundle()
        val shareOut = OutShare()
        // optString returns an empty string for absent keys, so every field below is a non-null
        // string that may be empty.
        val url = json.optString("url")
        val title = json.optString("title")
        val summary = json.optString("summary")
        val cover = json.optString("cover")
        val extraSummary = json.optString("extraSummary")
        val suffixSummary = json.optString("suffixSummary")
        val shareType = json.optString("shareType")
        val dataUrl = json.optString("dataUrl")
        val weiboSummary = json.optString("weiboSummary")
        val callback = json.optString("callback")

        try {
            val inviteCode = URLDecoder.decode(json.optString("inviteCode"), "UTF-8")
            // This local object shadows the parsed arguments and is the reply shared by the
            // empty-code branch and the dialog callback.
            val json = JSONObject()
            // An empty invite code sends ret 1 and shows the copy-failed toast; execution then
            // continues to build and show the panel.
            if (TextUtils.isEmpty(inviteCode)) {
                try {
                    json.put("ret", 1)
                } catch (e: Exception) {
                    Logger3.error("RadioWebViewPlugin", "json is error")
                }

                JsBridgeUtil.send(webViewPlugin.runtime.webView, callback, json)
                ShareLauncher.showShareToast(RadioUtil.getString3(R.string.share_copy_failed), false)
            }

            // The same url is used for both qqURL and wxURL.
            shareOut.qqURL = url
            shareOut.wxURL = url
            shareOut.cover = cover
            shareOut.title = title
            shareOut.summary = summary
            shareOut.extraSummary = extraSummary
            shareOut.suffixSummary = suffixSummary
            shareOut.weiboSummary = weiboSummary
            // A shareType that is empty or not an integer leaves the OutShare's type unchanged.
            shareType.toIntOrNull()?.let { shareOut.type = it }
            shareOut.dataUrl = dataUrl
            val bizShare = BizOutShare(shareOut, 6, null, null)
            bundle.putParcelable("key_out_share", bizShare)
            //init set type
            val shareTypeList = java.util.ArrayList<ShareAdapter.ShareType>(5)
            shareTypeList.add(ShareAdapter.ShareType.WX)
            shareTypeList.add(ShareAdapter.ShareType.WX_MOMENTS)
            shareTypeList.add(ShareAdapter.ShareType.QQ)
            shareTypeList.add(ShareAdapter.ShareType.QZONE)
            shareTypeList.add(ShareAdapter.ShareType.COPY_INVITE_CODE)
            bundle.putSerializable("SET_TYPE_LIST", shareTypeList)

            val radioShareDialog = ShareDialog(webViewPlugin.runtime.activity)
            radioShareDialog.setActionCallback(object : ShareDialog.ShareActionCallback {
                override fun onAction() {
                    ClipboardUtils.copyToClipboard(inviteCode)
                    ShareLauncher.showShareToast(RadioUtil.getString3(R.string.share_copy_success), false)
                    try {
                        // put replaces any earlier ret, so after the empty-code branch has run,
                        // the same object now carries 0.
                        json.put("ret", 0)
                    } catch (e: Exception) {
                        Logger3.error("RadioWebViewPlugin", "json is error")
                    }

                    JsBridgeUtil.send(webViewPlugin.runtime.webView, callback, json)
                }
            })

            radioShareDialog.show(bundle)

        } catch (e: UnsupportedEncodingException) {
            Logger3.error("RadioWebViewPlugin", e.message)
        }
    }

}
