/*
 * Wraps a TangramRewardAD rewarded video in a state machine that loads, caches, shows and reports
 * one ad for a given reward type. Callers use preloadAd to fetch ahead or showAd to play.
 * performAction either shows a cached ad at once or starts loadAD. The SDK then drives the object
 * through its listener callbacks, and each callback moves loadState through updateLoadState, which
 * refuses moves that canTransitionTo disallows. A ShowRewardResult gathers state, reward, ecpm and
 * errors, and goes to RewardResultListener on caching, on closing a shown ad, or on error.
 */
package com.tencent.radio.advert.reward

import android.content.Context
import android.os.SystemClock
import com.qq.e.comm.managers.setting.GlobalSetting
import com.qq.e.comm.managers.status.DeviceStatus
import com.qq.e.comm.managers.status.TGDeviceInfo
import com.qq.e.comm.util.AdError
import com.qq.e.tg.rewardAD.RewardResult
import com.qq.e.tg.rewardAD.TangramRewardAD
import com.qq.e.tg.rewardAD.TangramRewardADData
import com.qq.e.tg.rewardAD.TangramRewardADListener
import com.tencent.radio.R
import zalrenix.AdRequestParams
import zalrenix.BizRewardAdvertManager
import zalrenix.Logger3
import zalrenix.RadioContext
import zalrenix.BizReportManager
import zalrenix.RadioUtil
import zalrenix.RewardAdvertReporter
import org.json.JSONException

/**
 * 广点通视频激励广告
 */

class RadioGdtRewardVideoAD(
    posId: String,
    private val rewardType: Int,
    private val sequence: Int,
    private var listener: RewardResultListener?) : TangramRewardADListener {

    companion object {

    }

    /**
     * onResultReady fires every time a creative finishes caching, even during a preload;
     * onResultFinished fires on a close after showAd and on every error.
     */
    interface RewardResultListener {

        /**
         * 广告素材已准备好
         */
        fun onResultReady(result: ShowRewardResult)

        /**
         * 广告播放结束
         */
        fun onResultFinished(result: ShowRewardResult)
    }

    /**
     * Set by showAd and cleared in onADClose; while non-null, a close reports a result, and it is
     * copied into each new ShowRewardResult.
     */
    @Volatile
    private var showInfo: ShowRewardInfo? = null

    /**
     * Result being built for the current load or show. performAction replaces it, onADClose nulls
     * it, and onError recreates it if it is missing. Volatile so writes made on one thread are
     * seen on others.
     */
    @Volatile
    private var resultInfo: ShowRewardResult? = null

    /**
     * Reset by every showAd and checked only in performShow, so a cancelled show is skipped even
     * when caching finishes later.
     */
    @Volatile
    private var showCancelled = false

    @Volatile
    private var released = false

    private val tag = "RadioIEGRewardVideoAD-$rewardType"

    /**
     * Changed only through updateLoadState, which also mirrors it into resultInfo.
     */
    private var loadState = ADLoadState.NOT_INITED

    /**
     * Last requested action; onADCached plays the ad by itself only when this is SHOW.
     */
    private var action = Action.PRELOAD

    private val appContext: Context = RadioContext.get().application.applicationContext

    /**
     * Allows a single automatic reload after a failed show check; nothing sets it back to true.
     */
    private var canRetry: Boolean = true

    private val rewardAd: TangramRewardAD

    /**
     * A JSONException from the device info builder is only logged, so the ad object is still
     * created and usable.
     */
    init {
        rewardAd = TangramRewardAD(RadioContext.get().application.applicationContext,
                "YOUR_GDT_APP_ID", posId, this).also {
            Logger3.info(tag, "init IEGRewardVideoAD")
            it.setLoadAdParams(AdRequestParams.buildLoadAdParams())

            val deviceStatus = DeviceStatus(appContext)
            val builder = TGDeviceInfo.DeviceInfoBuilder()
            try {
                builder.imei(deviceStatus.did)
                builder.androidId(deviceStatus.uid)
                builder.lat(deviceStatus.lat)
                builder.lng(deviceStatus.lng)
                GlobalSetting.setTGDeviceInfo(builder.build())
            } catch (e: JSONException) {
                Logger3.error(tag, "init IEGRewardVideoAD catch:", e)
            }
        }
        // NOT_INITED to INITED is the only move allowed from the starting state.
        updateLoadState(ADLoadState.INITED)
    }

    /**
     * 先预加载广告素材
     */
    fun preloadAd() {
        Logger3.info(tag, "preloadAd")
        // Clears the previous advertId: performAction carries forward this new result's 0 rather
        // than an older sequence.
        resultInfo = ShowRewardResult(rewardType = rewardType)
        performAction(Action.PRELOAD)
    }

    /**
     * 播放广告
     */
    fun showAd(albumId: String?, showId: String?) {
        showInfo = ShowRewardInfo(albumId, showId)
        showCancelled = false
        performAction(Action.SHOW)
    }

    private fun performAction(newAction: Action) {
        action = newAction
        // Keeping advertId lets a show that follows a cached preload still report the sequence set
        // in onADCached; for example, preload caches with sequence 3, then showAd keeps advertId
        // 3.
        resultInfo = ShowRewardResult(showInfo = showInfo, rewardType = rewardType,
                advertId = resultInfo?.advertId ?: 0)
        Logger3.info(tag, "performAction $action, currentLoadState=$loadState, sequence=$sequence")
        // Without a cached creative the ad is loaded first, and onADCached later calls performShow
        // because action is SHOW.
        if (action == Action.SHOW) {
            if (isDownloaded()) {
                performShow()
            } else {
                updateLoadState(ADLoadState.LOADING_DATA)
                rewardAd.loadAD()
            }
        } else if (action == Action.PRELOAD && !isDownloaded()) {
            updateLoadState(ADLoadState.LOADING_DATA)
            rewardAd.loadAD()
        }
    }

    fun isDownloaded(): Boolean = loadState == ADLoadState.DOWNLOADED_ADV

    private fun performShow() {
        // The release and cancel flags are checked here rather than in showAd, so a show that is
        // waiting on a load is also stopped.
        if (showCancelled || released) {
            Logger3.info(tag, "performShow but has released")
            return
        }
        Logger3.info(tag, "performShow")
        val showError = checkShowError()
        if (showError != null) {
            Logger3.warn(tag, "performShow fail, code=${showError.value}, msg=${showError.reason}")
            // Retry trace: the first failure moves to ERROR, which is always allowed, so
            // isDownloaded turns false and performAction reloads; a second failure goes to onError
            // and the listener receives the error.
            if (canRetry) {
                canRetry = false
                updateLoadState(ADLoadState.ERROR)
                performAction(Action.SHOW)
            } else {
                // The AdError code comes from RewardError.value; for example, EXPIRED gives code 1
                // with a null message.
                onError(AdError(showError.value, showError.reason))
            }
            return
        }
        with (rewardAd) {
            // Sets the texts of the confirm dialog the SDK shows when the user tries to close
            // early.
            setCloseDialogTips(BizRewardAdvertManager.rewardCancelHint,
                    RadioUtil.getString3(R.string.reward_adv_close_confirm),
                    RadioUtil.getString3(R.string.reward_adv_close_cancel))
            showAD()
        }
    }

    // 检查是否能播放，不能播放返回具体原因
    private fun checkShowError(): RewardError? {
        // Checks in order: not cached, already shown, then expiry with a one second margin. For
        // example, with expireTimestamp 60000 a call at elapsedRealtime 59000 already counts as
        // EXPIRED.
        if (!isDownloaded()) {
            return RewardError.NOT_LOAD
        } else if (rewardAd.hasShown()) {
            return RewardError.SHOWN
        } else if (SystemClock.elapsedRealtime() >= rewardAd.expireTimestamp - 1 * 1000) {
            return RewardError.EXPIRED
        }
        return null
    }

    fun cancelShow() {
        showCancelled = true
    }

    /**
     * Dropping the listener stops every later result callback, and the flag makes performShow
     * return early.
     */
    fun release() {
        released = true
        listener = null
    }

    fun isReleased(): Boolean = released

    /**
     * 广告数据加载成功回调
     */
    override fun onADLoad() {
        Logger3.info(tag, "onADLoad, action=$action")
        // Ad data has arrived but the video is still downloading; this state is accepted only from
        // LOADING_DATA.
        updateLoadState(ADLoadState.DOWNLOADING_ADV)
    }

    /**
     * 视频播放页正常打开回调
     */
    override fun onADPlay(data: TangramRewardADData?) {
        //ignore
    }

    /**
     * 广告视频素材缓存成功
     * 视频在下载完成后的回调
     */
    override fun onADCached() {
        Logger3.info(tag, "onVideoCached: sequence=$sequence")
        // Accepted from INITED, LOADING_DATA or DOWNLOADING_ADV. The sequence stored here
        // identifies which instance produced the result.
        updateLoadState(ADLoadState.DOWNLOADED_ADV)
        resultInfo?.advertId = sequence
        listener?.onResultReady(resultInfo!!)
        if (action == Action.SHOW) {
            performShow()
        }
    }

    /**
     * 广告展示回调
     */
    override fun onADShow() {
        Logger3.info(tag, "onADShow")
        // SHOWING is allowed from DOWNLOADED_ADV or SHOWING, so both onADShow and onADExpose can
        // set it in either order.
        updateLoadState(ADLoadState.SHOWING)
    }

    // 广告曝光：上报曝光并立即发送上报数据
    override fun onADExpose() {
        Logger3.info(tag, "onADExpose, albumId=${showInfo?.albumId}, showId=${showInfo?.showId}")
        updateLoadState(ADLoadState.SHOWING)
        RewardAdvertReporter.reportExpose("843", showInfo?.albumId,
                showInfo?.showId)
        // Flushes right away so the exposure report goes out without waiting for a later batch.
        BizReportManager.getInstance().flush()
    }

    /**
     * 广告被点击回调
     */
    override fun onADClick() {
        Logger3.info(tag, "onADClick")
        // nothing to do
    }

    /**
     * 激励视频奖励回调
     */
    override fun onReward() {
        // ignore
    }

    override fun onReward(result: RewardResult?) {
        Logger3.info(tag, "onReward," + "Success: " + result?.isS2SRewardSuccess
                + ", error code: " + result?.errorCode)
        // Records the reward and the ecpm values read from rewardAd; onADClose uses hasReward to
        // choose between SHOWED and CANCEL.
        resultInfo?.hasReward = true
        resultInfo?.ecpm = rewardAd.ecpm
        resultInfo?.ecpmLevel = rewardAd.ecpmLevel
        Logger3.info(tag, "onReward, albumId=${showInfo?.albumId}, showId=${showInfo?.showId}, " +
                "ecpm=${resultInfo?.ecpm}, ecpmLevel=${resultInfo?.ecpmLevel}")
        RewardAdvertReporter.reportExpose("844", showInfo?.albumId,
                showInfo?.showId)
        BizReportManager.getInstance().flush()
    }

    /**
     * 视频播放页关闭回调
     * 针对播放视频广告时，用户对广告的关闭事件的回调
     */
    override fun onADClose() {
        Logger3.info(tag, "onADClose")
        // A rewarded close moves to SHOWED if that is allowed. Otherwise, or with no reward, it
        // moves to CANCEL. For example, a close from DOWNLOADED_ADV with a reward cannot reach
        // SHOWED, so it ends as CANCEL.
        if (resultInfo?.hasReward != true || !updateLoadState(ADLoadState.SHOWED)) {
            updateLoadState(ADLoadState.CANCEL)
        }
        // Only a close that follows showAd reports a result. The fields are cleared before the
        // callback, and the state returns to INITED, so the next show has to load again.
        if (showInfo != null) {
            val result = resultInfo!!
            resultInfo = null
            showInfo = null
            listener?.onResultFinished(result)
            updateLoadState(ADLoadState.INITED)
        }
    }

    /**
     * 视频播放完成回调
     */
    override fun onADComplete() {
        Logger3.info(tag, "onVideoComplete")
        // SHOWED is accepted only from SHOWING or SHOWED, so a completion reported before a show
        // callback is refused and only logged.
        updateLoadState(ADLoadState.SHOWED)
    }

    /**
     * 广告的错误回调 错误信息为AdError
     *
     * @param error 包含错误码、错误信息
     */
    override fun onError(error: AdError?) {
        Logger3.info(tag, "onError, error code: " + error?.errorCode
                + ", error msg: " + error?.errorMsg)
        // ERROR is always accepted, so this cannot fail whatever the current state.
        updateLoadState(ADLoadState.ERROR)
        if (resultInfo == null) {
            resultInfo = ShowRewardResult(showInfo = showInfo, rewardType = rewardType, error = error)
        } else {
            // Set directly because updateLoadState writes adLoadState only when the state changes,
            // and the state may already be ERROR.
            resultInfo!!.adLoadState = ADLoadState.ERROR
            resultInfo!!.error = error
        }
        listener?.onResultFinished(resultInfo!!)
    }

    /**
     * NOT_INITED and ERROR are reachable from any state. Every other move must match the table for
     * the current state. After SHOWED, CANCEL or ERROR, only INITED or LOADING_DATA restart the
     * cycle.
     */
    private fun canTransitionTo(newState: RadioGdtRewardVideoAD.ADLoadState): Boolean {
        return if (newState == ADLoadState.NOT_INITED || newState == ADLoadState.ERROR) {
            true
        } else {
            when (loadState) {
                ADLoadState.NOT_INITED -> newState == ADLoadState.INITED
                ADLoadState.INITED -> newState == ADLoadState.LOADING_DATA || newState == ADLoadState.DOWNLOADED_ADV
                ADLoadState.LOADING_DATA -> newState == ADLoadState.DOWNLOADING_ADV ||
                        newState == ADLoadState.DOWNLOADED_ADV ||
                        newState == ADLoadState.CANCEL
                ADLoadState.DOWNLOADING_ADV -> newState == ADLoadState.DOWNLOADED_ADV || newState == ADLoadState.CANCEL
                ADLoadState.DOWNLOADED_ADV -> newState == ADLoadState.SHOWING || newState == ADLoadState.CANCEL
                ADLoadState.SHOWING -> newState == ADLoadState.SHOWING || newState == ADLoadState.SHOWED ||
                        newState == ADLoadState.CANCEL
                ADLoadState.SHOWED -> newState == ADLoadState.SHOWED || newState == ADLoadState.INITED ||
                        newState == ADLoadState.LOADING_DATA
                ADLoadState.CANCEL -> newState == ADLoadState.INITED || newState == ADLoadState.LOADING_DATA
                ADLoadState.ERROR -> newState == ADLoadState.INITED || newState == ADLoadState.LOADING_DATA
            }
        }
    }

    /**
     * Returns whether the move was allowed. A move to the current state is accepted without
     * logging or writing anything.
     */
    private fun updateLoadState(newState: ADLoadState): Boolean {
        val result = canTransitionTo(newState)
        if (result) {
            if (loadState != newState) {
                Logger3.info(tag, "updateLoadState: $loadState -> $newState")
                loadState = newState
                resultInfo?.adLoadState = loadState
            }
        } else {
            Logger3.warn(tag, "updateLoadState fail: current=$loadState, new=$newState")
        }
        return result
    }

    /**
     * Lifecycle of one ad: loading, downloading the creative, showing, then ending as SHOWED,
     * CANCEL or ERROR.
     */
    enum class ADLoadState {
        NOT_INITED, INITED, LOADING_DATA, DOWNLOADING_ADV, DOWNLOADED_ADV,
        SHOWING, SHOWED, CANCEL, ERROR
    }

    /**
     * Tells onADCached whether to play the ad right away or only report it as ready.
     */
    enum class Action {
        PRELOAD, SHOW
    }

    /**
     * 广告播放信息
     */
    class ShowRewardInfo(val albumId: String?, val showId: String?) {

        /**
         * Two infos are equal when both the album and show ids match, with null equal to null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ShowRewardInfo) {
                return false
            }
            return albumId == other.albumId && showId == other.showId
        }

        /**
         * Null ids hash to 0, combined with the multiplier 31 to stay consistent with equals.
         */
        override fun hashCode(): Int {
            var result = albumId?.hashCode() ?: 0
            result = result * 31 + (showId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ShowRewardInfo(albumId=$albumId, showId=$showId)"
        }
    }

    /**
     * 广告播放结果
     */
    class ShowRewardResult(
            var showInfo: ShowRewardInfo? = null,
            val rewardType: Int,
            var hasReward: Boolean = false,
            var adLoadState: ADLoadState = ADLoadState.NOT_INITED,
            var ecpm: Int = -1,
            var ecpmLevel: String? = null,
            var error: AdError? = null,
            var advertId: Int = 0
            ) {

        /**
         * Compares every constructor field, including the mutable ones, so equality can change as
         * callbacks fill in the result.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ShowRewardResult) {
                return false
            }
            return (showInfo == other.showInfo
                    && rewardType == other.rewardType
                    && hasReward == other.hasReward
                    && adLoadState == other.adLoadState
                    && ecpm == other.ecpm
                    && ecpmLevel == other.ecpmLevel
                    && error == other.error
                    && advertId == other.advertId
                    )
        }

        /**
         * Uses the same fields as equals, folded with 31; hasReward counts as 1 or 0.
         */
        override fun hashCode(): Int {
            var result = showInfo?.hashCode() ?: 0
            result = result * 31 + rewardType
            result = result * 31 + (if (hasReward) 1 else 0)
            result = result * 31 + adLoadState.hashCode()
            result = result * 31 + ecpm
            result = result * 31 + (ecpmLevel?.hashCode() ?: 0)
            result = result * 31 + (error?.hashCode() ?: 0)
            result = result * 31 + advertId
            return result
        }

        override fun toString(): String {
            return "ShowRewardResult(showRewardInfo=$showInfo, rewardType=$rewardType, hasReward=$hasReward, " +
                    "adLoadState=$adLoadState, ecpm=$ecpm, ecpmLevel=$ecpmLevel, error=$error, advertId=$advertId)"
        }
    }

    /**
     * The value is used as the AdError code when performShow gives up after its retry.
     */
    enum class RewardError constructor(val value: Int, val reason: String? = null) {
        EXPIRED(1), SHOWN(2), NOT_LOAD(3)
    }
}
