/*
 * Loads one native ad for the search page and exposes its data, visibility and card size as
 * observables for data binding. loadAd builds the request with this object as listener and runs
 * the load on the app executor. The SDK then calls back onADLoaded, onNoAD or onADError. A loaded
 * ad is registered for exposure and click events, both reported with the placement ID, and its
 * show type picks the image or video height.
 */
package zalrenix

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.qq.e.comm.util.AdError
import com.qq.e.tg.nativ.NativeADEventListener
import com.qq.e.tg.nativ.NativeADUnifiedListener
import com.qq.e.tg.nativ.NativeUnifiedAD
import com.qq.e.tg.nativ.NativeUnifiedADData
import com.tencent.radio.R

/**
 * 搜索页广告数据，根据广告展示类型计算展示高度
 */
class HotWordsRankData :
        NativeADEventListener, NativeADUnifiedListener {

    val visible: ObservableBoolean
    val width: ObservableInt
    val height: ObservableInt
    val adData: ObservableField<NativeUnifiedADData>
    private val cardWidth: Int
    init {
        visible = ObservableBoolean(false)
        width = ObservableInt()
        height = ObservableInt()
        adData = ObservableField()
        // The width is computed once here, so later screen size changes do not update it.
        cardWidth = computeCardWidth()
        width.set(cardWidth)
    }

    fun loadAd() {
        val ad = NativeUnifiedAD(RadioContext.get().getAppContext(), AD_APP_ID, AD_PLACEMENT_ID, this)
        ad.setVideoPlayPolicy(1)
        ad.setVideoADContainerRender(1)
        RadioContext.get().getExecutor().execute(AdLoadTask(ad))
    }

    override fun onADLoaded(advs: List<NativeUnifiedADData>?) {
        // Only the first ad is used, even if more are returned. A null or empty list only logs and
        // leaves visibility unchanged.
        if (advs == null || advs.isEmpty()) {
            Logger.error("SearchGdtAdvViewModel", "sdk response advData is null")
            return
        }
        handleAdData(advs[0])
    }

    /**
     * 广告出错
     */
    override fun onADError(error: AdError?) {
        Logger.error("SearchGdtAdvViewModel", error?.getErrorMsg())
    }

    private fun handleAdData(advData: NativeUnifiedADData?) {
        if (advData == null) {
            visible.set(false)
            Logger.error("SearchGdtAdvViewModel", "advData is null!")
            return
        }

        advData.setNativeAdEventListener(this)
        adData.set(advData)
        // Show type 1 gets the image height and 3 the video height. Any other type stores the ad
        // but leaves height and visibility as they were.
        when(advData.getAdShowType()) {
            1 -> updateLayout(false)
            3 -> updateLayout(true)
        }
    }

    fun updateVisible(visible: Boolean) {
        // Requests to show are ignored until an ad has been stored, so the card is never made
        // visible without data.
        this.visible.set(if (adData.get() == null) false else visible)
    }

    override fun onNoAD(error: AdError?) {
        Logger.error("SearchGdtAdvViewModel", "sdk no response" + error?.getErrorMsg() + error?.getErrorCode())
    }

    private fun updateLayout(isVideo: Boolean) {
        // Heights truncate toward zero. With a card width of 330, the image height is 330 /
        // 1.7857143 = 184.8, so 184, and the video height is 330 / 1.7777778 = 185.6, so 185.
        val imgHeight = (cardWidth / IMAGE_RATIO).toInt()
        val videoHeight = (cardWidth / VIDEO_RATIO).toInt()
        val imgSize = if (isVideo) videoHeight else imgHeight
        visible.set(true)
        height.set(imgSize)
    }

    override fun onADStatusChanged() {

    }

    override fun onADExposed() {
        PlayReporter.reportOpItemAlt(AD_PLACEMENT_ID)
    }

    /**
     * 广告点击会调用onADClicked
     */
    override fun onADClicked() {
        PlayReporter.reportOpItem(AD_PLACEMENT_ID)
    }

    private class AdLoadTask internal constructor(private val ad: NativeUnifiedAD) : Runnable {
        override fun run() {
            ad.loadData(AD_COUNT, AdRequestParams.buildLoadAdParams())
        }
    }
    companion object {
        private val IMAGE_RATIO = 1.7857143f
        private val VIDEO_RATIO = 1.7777778f

        // 广告应用ID与广告位ID
        private val AD_APP_ID = "YOUR_GDT_APP_ID"
        private val AD_PLACEMENT_ID = "YOUR_GDT_PLACEMENT_ID"
        private val AD_COUNT = 1

        /**
         * 卡片宽度 = (屏幕宽度 - 左右外边距 * 2 - 左右内边距) / 3
         */
        private fun computeCardWidth(): Int {
            // Example: a 1080 px screen, 30 px outer margins and 15 px paddings give (1080 - 60 -
            // 30) / 3 = 330. Integer division drops any remainder.
            val screenWidth = DisplayUtils.getScreenWidth() -
                    RadioUtil.getDimensionPixelSize(R.dimen.pic_upon_text_below_margin) * 2
            val margin = RadioUtil.getDimensionPixelSize(R.dimen.pic_upon_text_below_paddingleft) +
                    RadioUtil.getDimensionPixelSize(R.dimen.pic_upon_text_below_paddingright)
            return (screenWidth - margin) / 3
        }
    }
}
