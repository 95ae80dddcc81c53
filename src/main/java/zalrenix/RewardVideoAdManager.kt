/*
 * Wraps one RadioGdtRewardVideoAD at a time for a fixed position and source type. A new instance
 * is created whenever none exists or the previous one was released, and each creation is numbered
 * with an increasing requestCount. Both result callbacks are forwarded to the caller's listener.
 * The current ad is released on the finished callback, so the next preload or show builds a fresh
 * instance.
 */
package zalrenix

import com.tencent.radio.advert.reward.RadioGdtRewardVideoAD

class RewardVideoAdManager(private val posId: String, private val sourceType: Int, private val callback: RadioGdtRewardVideoAD.RewardResultListener) : RadioGdtRewardVideoAD.RewardResultListener {
    private val logTag = "RewardVideoADManager-" + sourceType
    private var rewardVideoAd: RadioGdtRewardVideoAD? = null
    private var requestCount = 0

    /**
     * 预加载激励广告
     */
    fun preloadAd() {
        // An already downloaded ad is reused, so neither a new instance nor a new preload is
        // started.
        if (rewardVideoAd?.isDownloaded() == true) {
            return
        }

        if (rewardVideoAd == null || rewardVideoAd?.isReleased() == true) {
            rewardVideoAd = RadioGdtRewardVideoAD(posId, sourceType, requestCount++, this)
        }
        Logger3.info(logTag, "preloadAd")
        rewardVideoAd!!.preloadAd()
    }

    /**
     * 显示激励广告
     */
    fun showAd(mediaName: String?, mediaExtra: String?) {
        if (rewardVideoAd == null || rewardVideoAd?.isReleased() == true) {
            rewardVideoAd = RadioGdtRewardVideoAD(posId, sourceType, requestCount++, this)
        }
        rewardVideoAd!!.showAd(mediaName, mediaExtra)
    }

    /**
     * 释放资源
     */
    fun release() {
        rewardVideoAd?.cancelShow()
    }

    override fun onResultReady(showRewardResult: RadioGdtRewardVideoAD.ShowRewardResult) {
        Logger3.info(logTag, "onPreloadFinish")
        callback.onResultReady(showRewardResult)
    }

    override fun onResultFinished(showRewardResult: RadioGdtRewardVideoAD.ShowRewardResult) {
        rewardVideoAd?.release()
        callback.onResultFinished(showRewardResult)
    }
}
