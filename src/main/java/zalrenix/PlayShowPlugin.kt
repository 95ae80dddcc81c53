/*
 * Handles the page's playShow call. It reads mid and si, turns mid into a show id through
 * RadioMidService, and loads the show's details through PlayerInfoService. It then starts playback
 * on the main thread and sends the show's name, cover, owner and album name to the page's
 * callback. Each step runs inside the previous step's BizResultListener, so a null or failed
 * result at any stage is logged and ends the chain. The web view plugin is kept in a field so the
 * final asynchronous callback can reach it.
 */
package zalrenix

import EVBEBEX.Show
import EVBEBEX.ShowInfo
import com.tencent.app.base.business.BizResult
import com.tencent.radio.common.image.ImageChooseStrategy
import com.tencent.radio.playback.model.intelli.ShowListAlbum
import com.tencent.radio.playback.model.program.ProgramShow
import com.tencent.radio.web.plugin.RadioWebViewPlugin
import org.json.JSONException
import org.json.JSONObject

class PlayShowPlugin : RadioWebViewPlugin.JsMethodHandler {
    /**
     * Overwritten on every handle call; callbackPlayInfo uses whichever plugin the latest call
     * stored.
     */
    private lateinit var webViewPlugin: RadioWebViewPlugin

    override fun handle(webViewPlugin: RadioWebViewPlugin, vararg args: String) {
        this.webViewPlugin = webViewPlugin
        val jsonObject = WebHelper.parseArgs(*args)
        if (jsonObject == null) {
            Logger3.warn("RadioWebViewPlugin", "playShow json=null")
            return
        }
        // getString throws JSONException when mid or si is missing, so both are required; the
        // error is logged and nothing is fetched.
        try {
            val mid = jsonObject.getString("mid")
            val si = jsonObject.getString("si")
            playShowInner(mid, si, jsonObject)
        } catch (e: JSONException) {
            Logger3.error("RadioWebViewPlugin", "playShow e=" + e.message)
        }
    }

    private fun playShowInner(mid: String, si: String, json: JSONObject) {
        val service = RadioContext.getInstance().getService(RadioMidService::class.java)
        if (service == null) {
            Logger3.warn("RadioWebViewPlugin", "playShowInner service=null")
            return
        }
        service.fetchTargetId(1, mid, object : BizResultListener {
            override fun onBizResult(result: BizResult?) {
                if (result == null) {
                    Logger3.warn("RadioWebViewPlugin", "playShowInner result=null")
                    return
                }
                if (!result.succeed) {
                    Logger3.warn("RadioWebViewPlugin", "playShowInner getId failed, errorCode=" + result.resultCode + " errorMsg=" + result.resultMsg)
                    // A failed id lookup also shows the server's message to the user as a warning
                    // banner, while a later failure to load show details is only logged.
                    BannerTips.showWarningTip(AppContext.getInstance().getApplication(), result.resultMsg)
                    return
                }
                // The success payload is cast directly to String, so a payload of any other type
                // throws here.
                val showId = result.data as String
                getPlayShow(showId, si, object : BizResultListener {
                    override fun onBizResult(result: BizResult?) {
                        if (result == null) {
                            Logger3.warn("RadioWebViewPlugin", "getPlayShow result=null")
                            return
                        }
                        if (!result.succeed) {
                            Logger3.warn("RadioWebViewPlugin", "playShowInner getPlayShow fail, " + result.resultMsg)
                            return
                        }
                        // The details come from the result's KEY_SHOW_DETAIL entry, and both the
                        // ShowInfo and its show must be present to continue.
                        val showInfo = result.get("KEY_SHOW_DETAIL") as ShowInfo?
                        if (showInfo == null || showInfo.show == null) {
                            Logger3.warn("RadioWebViewPlugin", "playShowInner getPlayShow null")
                            return
                        }
                        // Playback is only posted to the main thread here, so the page's callback
                        // may run before playback has actually started.
                        playInPlayer(showInfo)
                        callbackPlayInfo(showInfo, json)
                    }
                })
            }
        })
    }

    /**
     * Runs on the main thread through playInPlayer. It wraps the ShowInfo as a ProgramShow and
     * builds a ShowListAlbum with its source info, then hands both to the play controller. The
     * album is attached only when RadioUtil.hasAlbum reports one; otherwise a warning is logged
     * and playback still starts.
     */
    private class PlayShowTask internal constructor(private val info: ShowInfo) : Runnable {
        override fun run() {
            val playShow = ProgramShow(info)
            val productList = ShowListAlbum()
            productList.setSourceInfo(playShow.sourceInfo)
            if (RadioUtil.hasAlbum(playShow.showInfo)) {
                productList.setAlbum(playShow.showInfo.album)
            } else {
                Logger3.warn("RadioWebViewPlugin", "playShow album null")
            }
            PlayControllerImpl.getInstance().playIntelliShow(playShow, productList, null)
        }
    }

    private fun playInPlayer(showInfo: ShowInfo) {
        MainThreadUtils.runOnMain(PlayShowTask(showInfo))
    }

    /**
     * If PlayerInfoService is missing, the listener is never called, so neither playback nor the
     * page's callback happens.
     */
    private fun getPlayShow(showId: String, si: String, listener: BizResultListener) {
        val service = RadioContext.getInstance().getService(PlayerInfoService::class.java)
        if (service != null) {
            val show = Show()
            show.showID = showId
            show.sourceInfo = si
            service.getShow2(null, show, null, listener, true)
        } else {
            Logger3.warn("RadioWebViewPlugin", "getPlayShow service=null")
        }
    }

    /**
     * The callback name is required: without it the outer catch logs the error and the page gets
     * no reply. Errors while filling in the fields are caught separately, so the page still gets a
     * code 1 Ok result holding whatever fields were set before the error.
     */
    private fun callbackPlayInfo(showInfo: ShowInfo, json: JSONObject) {
        try {
            val callbackArg = json.getString("callback")
            val temp = JSONObject()
            try {
                temp.put("showName", RadioUtil.getShowName(showInfo))
                // playShowInner has already required a non-null show, so the cover is normally
                // included.
                showInfo.show?.let {
                    temp.put("showCover", RadioUtil.getPictureUrlByType(it.cover, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW))
                }
                temp.put("showOnwer", RadioUtil.getShowOwnerNickname(showInfo))
                temp.put("showAlbumName", RadioUtil.getShowAlbumName(showInfo))
            } catch (ex: JSONException) {
                Logger3.warn("RadioWebViewPlugin", "callbackPlayInfo, put json error, " + ex.message)
            }
            webViewPlugin.callJs(callbackArg, webViewPlugin.buildResult(1, "Ok", temp))
        } catch (ex: JSONException) {
            Logger3.warn("RadioWebViewPlugin", "callbackPlayInfo json parse error, " + ex.message)
        }
    }
}
