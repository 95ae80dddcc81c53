/*
 * Shows the score and top three gift senders for the current program's show on the player page and
 * keeps them current. handleProgram runs at construction and on each program change. When the
 * show's allowGift is 1, it records the program and container ids and asks the GiftService for the
 * ranking, first from the local database and then from the network. Both answers return through
 * onBizResult, are moved to the main thread and rendered; a network answer is also saved back to
 * the database. A send-gift broadcast for the tracked show triggers a fresh network request.
 */
package zalrenix

import EVBEBEX.GetSenderRankingRsp
import EVBEBEX.GiftSender

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.qq.taf.jce.JceStruct
import com.tencent.app.base.business.BizResult
import com.tencent.radio.R
import com.tencent.radio.common.image.ImageChooseStrategy
import com.tencent.radio.gift.model.SenderRankBiz
import com.tencent.radio.playback.model.program.IProgram
import com.tencent.radio.playback.model.program.ProgramShow

class GiftRankViewModel(mPlayManager: PlayerManager) : BizResultListener, LifecycleObserver2 {
    companion object {
    }

    /**
     * Starts invisible. updateVisibility shows it only when enabled and allowed, while
     * setEnabled(false) uses GONE instead.
     */
    val panelVisibility = ObservableInt(View.INVISIBLE)

    val firstSenderAvatar = ObservableField<String>()
    val secondSenderAvatar = ObservableField<String>()
    val thirdSenderAvatar = ObservableField<String>()
    val score = ObservableInt()
    val senderRankList = CircleTransformation()
    private val playManager = mPlayManager
    /**
     * The show-derived ids are set only when a show allows gifts; the receiver, requests and
     * reports all read them.
     */
    private var containerId: String? = null
    private var programId: String? = null
    private var senderRanking: GetSenderRankingRsp? = null
    /**
     * allowGift value of the last valid show handled; only 1 makes the panel visible and starts
     * fetches.
     */
    private var allowGift: Int = -1
    private var enabled: Boolean = true
    private val programListener: PlayerListener
    private val sendGiftReceiver: BroadcastReceiver

    override fun onCreate() {
        registerSendGiftReceiver()
        playManager.getPlayController().addListener(programListener)
    }

    override fun onDestroy() {
        unregisterSendGiftReceiver()
        playManager.getPlayController().removeListener(programListener)
    }

    /**
     * handleProgram runs before programListener and sendGiftReceiver are assigned. It uses
     * neither, and program changes arrive only after onCreate adds the listener.
     */
    init {
        handleProgram(playManager.getPlayerInitialManager().getProgram())

        // 监听节目信息的回调
        this.programListener = object : PlayerListenerAdapter() {
            override fun onProgramChanged(program: IProgram) {
                handleProgram(program)
            }
        }

        // 收到赠送礼物的广播通知,主动拉取一次最新数据
        this.sendGiftReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if ("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_send_gift" == intent.action) {
                    Logger.info("GiftRankPanelViewModel", "onReceive")
                    // Only gifts sent to the show held in programId trigger a refetch; broadcasts
                    // for other shows are dropped.
                    if (TextUtils.equals(intent.getStringExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_show_id"), programId)) {
                        requestData()
                    }
                }
            }
        }
    }

    private fun registerSendGiftReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_send_gift")
        // Registered on the application context, so onCreate and onDestroy must be paired;
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered.
        RadioContext.get().appContext.registerReceiver(sendGiftReceiver, intentFilter)
    }

    private fun unregisterSendGiftReceiver() {
        RadioContext.get().appContext.unregisterReceiver(sendGiftReceiver)
    }


    private fun handleProgram(program: IProgram?) {
        val programShow = ProgramShow.from(program)
        if (programShow == null || !programShow.checkValid()) {
            Logger.error("GiftRankPanelViewModel", "programShow is null or inValid")
            return
        }

        // 已存在缓存
        if (TextUtils.equals(program?.id, programId) && allowGift == programShow.showInfo.show!!.allowGift) {
            this.senderRanking?.let { renderRanking(it) }
            return
        }

        // 否则重新拉取数据
        allowGift = programShow.showInfo.show!!.allowGift
        // Runs before the allowGift check so a show without gifts hides the panel. In that case
        // the ids and previous ranking are left as they were.
        updateVisibility(allowGift == 1)
        if (allowGift == 1) {
            programId = programShow.id
            containerId = programShow.containerID
            // The database read is issued first so cached data can appear while the network call
            // is pending. Each answer re-renders in full, so whichever is handled last stays on
            // screen.
            requestDataFromDb()
            requestData()
        }
    }

    private fun updateVisibility(visible: Boolean) {
        if (!enabled || !visible) {
            panelVisibility.set(View.INVISIBLE)
        } else {
            panelVisibility.set(View.VISIBLE)
        }
    }

    fun onSendGiftClick(view: View) {
        // Continues only when the login check passes; the extras are read by the gift panel the
        // player view opens.
        if (RadioUtil.startActivityWithLoginCheck(view.context)) {
            reportClick("15")
            val extra = Bundle()
            extra.putBoolean("key_is_show_panel_after_send", true)
            extra.putInt("key_gift_anim_margintop", RadioUtil.getDimensionPixelSize(R.dimen.player_page_title_height))
            playManager.getPlayerView().showGiftPanel(extra)
        }
    }

    fun onGiftFansClick(view: View) {
        val currentProgramShow = ProgramShow.from(playManager.getPlayController().getCurrentProgram())
        if (currentProgramShow == null || !currentProgramShow.checkValid()) {
            Logger.warn("GiftRankPanelViewModel", "onclick gift fans, but current program is null show")
        } else {
            val arg = Bundle()
            val showInfo = currentProgramShow.showInfo
            // The show info is serialized to bytes with WupCodec so it can be carried in the
            // Bundle.
            arg.putByteArray("PARAM_SHOW_INFO_BYTE", WupCodec.encode(showInfo as JceStruct))
            playManager.getPlayerView().showGiftFans(arg)
            reportClick("17")
        }
    }

    private fun reportClick(itemId: String) {
        ReportUtil.reportClick(itemId, this.containerId, this.programId)
        BizReportManager.getInstance().flush()
    }

    private fun clearRankView() {
        firstSenderAvatar.set(null)
        secondSenderAvatar.set(null)
        thirdSenderAvatar.set(null)
        score.set(0)
    }

    private fun requestData() {
        Logger.info("GiftRankPanelViewModel", "requestData()")
        getRankService()?.getSenderRankingOfShow(null, programId, this)
    }

    fun requestDataFromDb() {
        getRankService()?.getSenderRankFromDB(programId, this) ?:
                Logger.error("GiftRankPanelViewModel", "requestDataFromDB() service is null")
    }

    /**
     * Returns early on no change. Re-enabling recomputes visibility, and if no gift-enabled
     * program has been handled yet it handles the current one now.
     */
    fun setEnabled(enabled: Boolean) {
        if (this.enabled == enabled) {
            return
        }
        this.enabled = enabled
        if (enabled) updateVisibility(allowGift == 1) else panelVisibility.set(View.GONE)
        if (enabled && TextUtils.isEmpty(programId)) {
            handleProgram(playManager.getPlayController().getCurrentProgram())
        }

    }

    // 榜单信息回调
    override fun onBizResult(bizResult: BizResult?) {
        if (bizResult == null) {
            Logger.error("GiftRankPanelViewModel", "result is null")
            return
        }

        // Service results may arrive on any thread, and this moves every render onto the main
        // thread.
        if (MainThreadUtils.isMainThread()) {
            handleBizResult(bizResult)
        } else {
            RadioContext.get().mainHandler.post { handleBizResult(bizResult) }
        }

    }

    private fun handleBizResult(bizResult: BizResult) {
        // Any other result id is ignored.
        when (bizResult.id) {
            26001 -> handleRankingResult(bizResult)
            26007 -> handleDbRankingResult(bizResult)
        }
    }

    private fun handleRankingResult(bizResult: BizResult) {
        if (bizResult.getSucceed()) {
            val rsp = bizResult.data as GetSenderRankingRsp?

            // 主动更新页面
            if (rsp != null) {
                renderRanking(rsp)

                // 同步db缓存
                getRankService()?.saveSenderRank(SenderRankBiz(programId, 0, rsp))
            }
        } else {
            Logger.warn("GiftRankPanelViewModel", "GetSenderRankingReq is fail,errCode=" + bizResult.getResultCode() + ",msg= " + bizResult.getResultMsg())
        }
    }

    private fun handleDbRankingResult(bizResult: BizResult) {
        if (bizResult.getSucceed()) {
            (bizResult.data as SenderRankBiz?)?.apply {
                // A database record without a response leaves the current view untouched.
                val senderRankingRsp = rsp ?: return

                // 主动更新页面
                renderRanking(senderRankingRsp)
            }
        } else {
            Logger.warn("GiftRankPanelViewModel", "GetSenderRankFromDB is fail,errCode=" + bizResult.getResultCode() + ",msg= " + bizResult.getResultMsg())
        }
    }

    private fun renderRanking(rsp: GetSenderRankingRsp) {
        // Clearing first means a response with fewer than three senders leaves the unused avatar
        // slots null instead of showing old ones. The response is also kept for the cached path in
        // handleProgram.
        clearRankView()
        this.senderRanking = rsp
        score.set(rsp.score)
        if (RadioUtil.isCollectionEmpty(rsp.senders)) {
            Logger.warn("GiftRankPanelViewModel", "renderView, rsp.senders is null")
        } else {
            // index counts only non-null senders, so nulls do not use up a slot. For example,
            // [null, A, B, null, C, D] fills slots with A, B and C and stops before D.
            var index = 0
            for (data in rsp.senders!!) {
                if (data != null) {
                    renderSender(index, data)
                    index++
                }
                if (index == 3) {
                    break
                }
            }
        }
    }

    private fun renderSender(index: Int, data: GiftSender) {
        // An index above 2 maps to no field and sets nothing, though renderRanking stops at 3.
        val avatar =
                when(index) {
                    0 -> firstSenderAvatar
                    1 -> secondSenderAvatar
                    2 -> thirdSenderAvatar
                    else -> null
                }
        // Anonymous senders get the shared logo from RankCountFormatter instead of their own
        // picture.
        if (data.is_anonymous == 1) {
            avatar?.apply { set(RankCountFormatter.getLogoUrl()) }
        } else {
            avatar?.set(RadioUtil.getPictureUrlByType(data.user?.logoPic ?: null, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL))
        }
    }

    private fun getRankService(): GiftService? {
        return RadioContext.get().getService(GiftService::class.java) as GiftService?
    }

}
