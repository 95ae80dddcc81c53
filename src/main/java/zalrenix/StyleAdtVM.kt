/*
 * View model for a feed ad card that opens the ad on click. onAdClick first tries the ad's scheme
 * action, then a video page through the Tangram action trigger, then the plain action. The video
 * path builds action params sized from imageWidth and videoHeight. It also attaches an
 * ExposureCallback that reports exposure for the clicked view if that view is still alive.
 */
package zalrenix

import EVBEBEX.AdvertiseInfo
import android.text.TextUtils
import android.view.View
import com.qq.e.comm.pi.TangramExposureCallback
import com.qq.e.tg.cfg.VideoOption
import com.qq.e.tg.tangram.TangramAdManager
import com.qq.e.tg.tangram.action.TangramAdActionParams
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import java.lang.ref.WeakReference
import org.json.JSONException
import org.json.JSONObject

/**
 * 广点通信息流广告
 */
class StyleAdtVM(fragment: RadioBaseFragment) : PictureAdViewModel(fragment) {
    companion object {
        private const val TAG = "StyleAdtBaseVM"
        private const val REPORT_GDT_ADT_TYPE_IS_VIDEO = 185
    }

    // 按16:9计算视频高度
    val videoHeight: Float = imageWidth / 1.7777778f

    /**
     * imageHeight is derived from the picture_left_text_right dimension, not from imageWidth, at
     * the same 16:9 ratio, so a 320 px dimension gives about 180.
     */
    init {
        imageHeight.set(
            (RadioUtil.getDimensionPixelSize(R.dimen.picture_left_text_right) / 1.7777778f).toInt()
        )
    }

    /**
     * A null fragment context ends the click with nothing done. Exposure is reported here only on
     * the scheme path.
     */
    fun onAdClick(view: View) {
        val ctx = fragment.context ?: return

        val schemeAction = adAction
        if (schemeAction != null && GdtAdvertiseViewModel.tryOpenScheme(ctx, schemeAction)) {
            reportExposure()
        } else {
            //优先尝试跳转视频页面
            if (!tryGotoGdtVideoPage(view)) {
                val action = adAction
                if (action != null) {
                    GdtAdvertiseViewModel.openAction(ctx, action)
                }
            }
        }
    }

    /**
     * Returns true only when the ad type equals REPORT_GDT_ADT_TYPE_IS_VIDEO and gdtVideoAd is
     * non-empty and parses as a JSON object with at least one key. Malformed JSON is logged and
     * yields false, which lets onAdClick fall back to openAction.
     */
    private fun tryGotoGdtVideoPage(view: View): Boolean {
        val advertiseInfo = advertInfo?.advertiseInfo

        advertiseInfo?.run {
            if (gdtAdtType != REPORT_GDT_ADT_TYPE_IS_VIDEO || TextUtils.isEmpty(gdtVideoAd)) {
                return false
            }

            try {
                val json = JSONObject(gdtVideoAd!!)
                if (json.length() > 0) {
                    val actionTrigger = TangramAdManager.getInstance().adActionTrigger

                    val exposureCallback = ExposureCallback(this, WeakReference(view))
                    actionTrigger?.doClick(gdtVideoAd, gdtPosId, view, buildActionParams(exposureCallback))

                    Logger3.debug(TAG, "tryGotoGdtVideoPage: succeed")

                    return true
                }
            } catch (e: JSONException) {
                Logger3.error(TAG, "performAdvertiseAction: adData invalid --> ", e)
            }
        }

        return false
    }

    private fun buildActionParams(exposureCallback: TangramExposureCallback): TangramAdActionParams {
        val actionParams = TangramAdActionParams()
        actionParams.setEnableExposure(true)
        actionParams.setExposureCallback(exposureCallback)

        val builder = VideoOption.Builder()
        //广告详情页是否静音
        builder.setDetailPageMuted(true)
        //是否启用广告详情页
        builder.setEnableDetailPage(true)

        builder.setVideoWidth(imageWidth)
        builder.setVideoHeight(videoHeight.toInt())
        actionParams.setVideoOption(builder.build())

        return actionParams
    }

    /**
     * Holds the view weakly so a pending callback does not keep it alive. It ignores the reference
     * it is given and reports nothing once its own view is collected.
     */
    private class ExposureCallback(private val advertiseInfo: AdvertiseInfo,
                                   private val viewReference: WeakReference<View>) : TangramExposureCallback {
        override fun onExposure(reference: WeakReference<View>?) {
            viewReference.get()?.run {
                val instance = TangramAdManager.getInstance()
                instance.adActionTrigger.onExposure(advertiseInfo.gdtVideoAd, advertiseInfo.gdtPosId, this, 0)
            }
        }
    }
}
