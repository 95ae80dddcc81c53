/*
 * Decides whether a rewarded video ad may be offered in two cases, ratType 1 (free unlock before
 * paying) and any other ratType (offer to keep a user who quits paying), based on server config
 * and a daily decline limit. onUserLogin loads the per-user decline state and requests the config,
 * and the answer returns through onBizResult, which stores the configs and preloads ads.
 * showRewardAd keeps one weakly held caller callback and plays the ad through the matching loader.
 * The loader reports back through onResultReady and onResultFinished; a rewarded watch is reported
 * to the server, and that response updates configs, unlocks shows in the pay cache and notifies
 * the callback.
 */
package zalrenix

import EVBEBEX.DoReportFinishWatchAdvRsp
import EVBEBEX.GetUserAdvRewardInfoRsp
import EVBEBEX.ItemConf
import EVBEBEX.ItemStatus

import com.qq.e.comm.util.AdError
import com.tencent.app.base.business.BizResult
import com.tencent.radio.R
import com.tencent.radio.advert.reward.RadioGdtRewardVideoAD
import com.tencent.radio.advert.reward.RadioGdtRewardVideoAD.ShowRewardResult

import java.lang.ref.WeakReference
import zalrenix.MainThreadUtils.runOnMain

//权益广告
object BizRewardAdvertManager : RadioGdtRewardVideoAD.RewardResultListener, BizResultListener {
    private const val TAG = "BizRewardAdvertManager"

    /**
     * Master switch from the server: both canShow checks and every preload require it, and a
     * failed config refresh turns it off.
     */
    private var isShowAdvReward = false

    //付费前的免费权益配置
    private var freeItemConf: ItemConf? = null
    /**
     * Loader for ratType 1; getLoader sends every other ratType to retainRewardLoader.
     */
    private val freeRewardLoader = RewardVideoAdManager("YOUR_GDT_FREE_POS_ID", 1, this)

    //退出付费时的挽留权益配置
    private var retainItemConf: ItemConf? = null
    private val retainRewardLoader = RewardVideoAdManager("YOUR_GDT_RETAIN_POS_ID", 2, this)

    //默认的关闭提示文案，后台下发 advRewardText 时会被替换
    private val DEFAULT_REWARD_CANCEL_HINT: String = ResourceUtils.getString(R.string.reward_adv_close_hint)

    /**
     * Only canShowRetainReward consults this limit; the free offer has no frequency check.
     */
    private val frequencyController = RewardFrequencyController()

    /**
     * Only one callback is held: each showRewardAd replaces it, so a late result from an earlier
     * show goes to the newest listener.
     */
    private var callback: WeakCallback? = null

    /**
     * If the requester service is found, the reply arrives later in onBizResult, because this
     * object is passed as the listener.
     */
    fun registerBizListener() {
        (RadioContext.get().findService(RewardAdvertRequester::class.java) as RewardAdvertRequester?)?.requestRewardInfo(this)
    }

    fun onUserLogin(uid: String) {
        // Loads the decline state before requesting config, so the limit check reads this user's
        // counts.
        frequencyController.loadForUser(uid)
        registerBizListener()
    }

    /**
     * Clears per-user state only; rewardCancelHint, the decline limit and both loaders keep their
     * values.
     */
    fun reset() {
        frequencyController.reset()
        isShowAdvReward = false
        freeItemConf = null
        retainItemConf = null
    }

    /**
     * All four conditions must hold. For example, status type 2, switch on, 3 remaining unlocks,
     * but 2 declines today with a limit of 2 gives false.
     */
    fun canShowRetainReward(itemStatus: ItemStatus): Boolean {
        if (itemStatus.itemStatusType != 2 || !isShowAdvReward) {
            return false
        } else if (retainItemConf?.remainingUnlockTimes ?: 0 <= 0) {
            Logger.w(TAG, "can't show retainReward, retainItemConf=$retainItemConf, times=${retainItemConf?.remainingUnlockTimes}")
            return false
        } else if (!frequencyController.isUnderFrequencyLimit()) {
            Logger.w(TAG, "can't show retainReward, reach frequency control")
            return false
        } else {
            return true
        }
    }

    /**
     * Same checks as the retain case for status type 1, but with no daily decline limit.
     */
    fun canShowFreeReward(itemStatus: ItemStatus): Boolean {
        if (itemStatus.itemStatusType != 1 || !isShowAdvReward) {
            return false
        }
        if (freeItemConf?.remainingUnlockTimes ?: 0 <= 0) {
            Logger.w(TAG, "can't show freeReward, freeItemConf=$freeItemConf, times=${freeItemConf?.remainingUnlockTimes}")
            return false
        }
        return true
    }

    fun hasFreeUnlockTimes(): Boolean = freeItemConf?.remainingUnlockTimes ?: 0 > 0

    var rewardCancelHint: String = DEFAULT_REWARD_CANCEL_HINT
        private set

    /**
     * ratType 1 reads the free config and every other value reads the retain config; a missing
     * config gives 0.
     */
    fun getUnlockRadioNum(ratType: Int) = when (ratType) {
        1 -> freeItemConf?.unlockRadioNum
        else -> retainItemConf?.unlockRadioNum
    } ?: 0

    fun getContinueWatchAdvTimes(ratType: Int) = when (ratType) {
        1 -> freeItemConf?.continueWatchAdvTimes
        else -> retainItemConf?.continueWatchAdvTimes
    } ?: 0

    /**
     * A watch sets the decline count back to 0, and a decline adds 1. With a limit of 2, two
     * declines on the same day block the retain offer until the day changes.
     */
    fun onRewardDialogResult(success: Boolean) {
        if (success) {
            frequencyController.recordWatched()
        } else {
            frequencyController.recordIgnore()
        }
    }

    /**
     * Preloads only the ad types that still have unlocks left. It runs after every config refresh
     * and every report reply.
     */
    private fun refreshUnlockState() {
        if (freeItemConf?.remainingUnlockTimes ?: 0 > 0) {
            loadAdIfNetworkAvailable(1)
        }
        if (retainItemConf?.remainingUnlockTimes ?: 0 > 0) {
            loadAdIfNetworkAvailable(2)
        }
    }

    //权益广告，预加载

    fun loadAdIfNetworkAvailable(ratType: Int) {
        // Without a network or with the switch off, the preload is skipped and is not queued, so a
        // later call has to retry.
        if (NetworkUtils.isNetworkAvailable(RadioContext.get().application.applicationContext) && isShowAdvReward) {
            getLoader(ratType).preloadAd()
        }
    }

    fun showRewardAd(albumId: String?, showId: String?, ratType: Int, listener: Callback?) {
        // A null listener drops the previous callback, so the results of this show reach no one.
        callback = listener?.let { WeakCallback(it) }
        getLoader(ratType).showAd(albumId, showId)
    }

    fun dismissRewardAd(ratType: Int, listener: Callback?) {
        // The weak reference is cleared only if it still points to this listener, so a newer
        // listener survives. The loader is released in any case.
        callback?.apply {
            if (listener != null) clearCallback(listener)
        }
        getLoader(ratType).release()
    }

    private fun getLoader(ratType: Int): RewardVideoAdManager {
        return if (ratType == 1) {
            freeRewardLoader
        } else {
            retainRewardLoader
        }
    }

    //RewardResultListener

    override fun onResultReady(result: ShowRewardResult) {
        Logger.w(TAG, "onPreloadFinish! albumId=${result.showInfo?.albumId}, showId=${result.showInfo?.showId}")
        callback?.onPreloadFinish(result)
    }

    override fun onResultFinished(result: ShowRewardResult) {
        // On a reward, the caller hears success first; the server's report reply comes back later
        // through onBizResult as id 50002.
        if (result.hasReward) {
            val albumId = result.showInfo?.albumId
            val showId = result.showInfo?.showId
            Logger.w(TAG, "get reward! albumId=$albumId, showId=$showId")
            callback?.onShowAdvSuccess(result)
            (RadioContext.get().findService(RewardAdvertRequester::class.java) as? RewardAdvertRequester)?.reportFinishWatchAdv(result, albumId!!, showId, result.rewardType, this)
        } else {
            Logger.w(TAG, "no reward! state=${result.adLoadState}")
            callback?.onShowAdvFail(result)
        }
    }

    //BizResultListener

    private fun updateItemConfs(freeConf: ItemConf?, retainConf: ItemConf?, isShowAdvReward: Boolean) {
        // A stored null config always counts as changed. An incoming null over a stored config
        // also counts as changed, so it overwrites the stored config with null.
        val freeChanged = when {
            this.freeItemConf != null -> isConfChanged(this.freeItemConf!!, freeConf)
            else -> true
        }
        val retainChanged = when {
            this.retainItemConf != null -> isConfChanged(this.retainItemConf!!, retainConf)
            else -> true
        }
        val rewardChanged = this.isShowAdvReward != isShowAdvReward
        // For example, a stored free config with 3 remaining and an incoming one with 2 remaining
        // replaces the stored config.
        if (freeChanged) this.freeItemConf = freeConf
        if (retainChanged) this.retainItemConf = retainConf
        if (rewardChanged) this.isShowAdvReward = isShowAdvReward

        Logger.i(TAG, "isShowAdvReward=$isShowAdvReward, free=${freeItemConf?.let{describeConf(it)}}, retain=${retainItemConf?.let{describeConf(it)}}")
        // The pay state is broadcast only when a config or the switch really changed, not on every
        // reply.
        if (freeChanged || retainChanged || rewardChanged) {
            PaySyncBroadcast.getInstance().refresh()
        }
    }

    override fun onBizResult(result: BizResult) {
        // Any other result id is ignored.
        when (result.id) {
            50001 -> handleRefreshConfig(result)
            50002 -> handleReportFinish(result)
        }
    }

    private fun handleRefreshConfig(result: BizResult) {
        // A failure clears both configs and turns the switch off, so both canShow checks return
        // false until the next successful refresh.
        if (!result.succeed || result.data !is GetUserAdvRewardInfoRsp) {
            Logger.w(TAG, "refresh fail!")
            updateItemConfs(null, null, false)
            return
        }
        Logger.i(TAG, "refresh config succeed")
        val rsp = result.data as GetUserAdvRewardInfoRsp

        updateItemConfs(rsp.beforePay, rsp.quitPay, rsp.isShowAdvReward)
        // recommendTimes becomes the daily number of declines allowed before the retain offer is
        // hidden.
        frequencyController.setMaxIgnoreCount(rsp.recommendTimes)
        rewardCancelHint = if (rsp.advRewardText.isNullOrEmpty()) DEFAULT_REWARD_CANCEL_HINT else rsp.advRewardText!!
        // Runs last, so the preload sees the new remaining counts and the new switch value.
        refreshUnlockState()
    }

    private fun handleReportFinish(result: BizResult) {
        // On failure the config is requested again to resync the counts. The reward info is taken
        // from the result extras, given an AdError built from the result code and message, and
        // handed to the callback.
        if (!result.succeed || result.data !is DoReportFinishWatchAdvRsp) {
            Logger.i(TAG, "report fail, code=${result.resultCode}, msg=${result.resultMsg}")
            registerBizListener()
            val showRewardResult: ShowRewardResult = result.get("EXTRA_REWARD_INFO") as ShowRewardResult
            showRewardResult.error = AdError(result.resultCode, result.resultMsg)
            callback?.onReportFinish(showRewardResult)
        } else {
            val rsp = result.data as DoReportFinishWatchAdvRsp
            Logger.i(TAG, "report succeed, unlock showIds=${rsp.showIds}")

            // A successful report forces the switch on, whatever the earlier refresh said.
            updateItemConfs(rsp.beforePay, rsp.quitPay, true)

            val albumId = result.get("EXTRA_ALBUM_ID") as? String
            // The pay cache is updated and the album id event is posted only when the album id
            // extra exists and at least one show was unlocked.
            if (albumId != null && (rsp.showIds?.size ?: 0 > 0)) {
                PayCacheManager.getInstance().updateContainer(albumId, rsp.showIds)

                val event = RadioEventModels.StringHolder.Text(albumId)
                EventBus.getInstance().postNormal(event)
            }
            val showRewardResult: ShowRewardResult = result.get("EXTRA_REWARD_INFO") as ShowRewardResult
            callback?.onReportFinish(showRewardResult)
        }
        // Runs after both branches, so remaining unlocks are preloaded again whether the report
        // succeeded or failed.
        refreshUnlockState()
    }

    /**
     * Only these four fields are compared; other differences in ItemConf do not count as a change.
     */
    private fun isConfChanged(old: ItemConf, new: ItemConf?) =
            (new == null
                    || (old.totalUnlockTimes != new.totalUnlockTimes)
                    || (old.remainingUnlockTimes != new.remainingUnlockTimes)
                    || (old.continueWatchAdvTimes != new.continueWatchAdvTimes)
                    || (old.unlockRadioNum != new.unlockRadioNum))

    private fun describeConf(conf: ItemConf) =
            "[remainAdv:${conf.remainingUnlockTimes}, unlockPerAdv:${conf.unlockRadioNum}, continueWatch:${conf.continueWatchAdvTimes}]"

    interface Callback {
        fun onPreloadFinish(result: ShowRewardResult)

        /**
         * 汇报结束时（成功或失败）回调
         */
        fun onReportFinish(result: ShowRewardResult)

        fun onShowAdvFail(result: ShowRewardResult)

        fun onShowAdvSuccess(result: ShowRewardResult)
    }

    /**
     * Holds the caller weakly and forwards every event on the main thread. An event whose caller
     * is gone is logged and dropped.
     */
    class WeakCallback(callback: Callback) : Callback {
        private val callbackRef = WeakReference<Callback>(callback)

        fun clearCallback(listener: Callback?) {
            // Compares with ==, so the reference is cleared only for the listener that registered
            // it, or for any equal one.
            if (callbackRef.get() == listener) {
                callbackRef.clear()
            }
        }

        override fun onPreloadFinish(result: ShowRewardResult) {
            // The reference is read inside the main-thread block, so a callback cleared between
            // posting and running is skipped.
            runOnMain {
                callbackRef.get()?.onPreloadFinish(result) ?: Logger.w(TAG, "onPreloadFinish but weak recycled, albumId=${result.showInfo?.albumId}, showId=${result.showInfo?.showId}")
            }
        }

        override fun onShowAdvSuccess(result: ShowRewardResult) {
            runOnMain {
                callbackRef.get()?.onShowAdvSuccess(result) ?: Logger.w(TAG, "onShowAdvSuccess but weak recycled, albumId=${result.showInfo?.albumId}, showId=${result.showInfo?.showId}")
            }
        }

        override fun onShowAdvFail(result: ShowRewardResult) {
            runOnMain {
                callbackRef.get()?.onShowAdvFail(result) ?: Logger.w(TAG, "onShowAdvFail but weak recycled, albumId=${result.showInfo?.albumId}, showId=${result.showInfo?.showId}")
            }
        }

        override fun onReportFinish(result: ShowRewardResult) {
            runOnMain {
                callbackRef.get()?.onReportFinish(result) ?: Logger.w(TAG, "onReportFinish but weak recycled, albumId=${result.showInfo?.albumId}, showId=${result.showInfo?.showId}")
            }
        }
    }
}
