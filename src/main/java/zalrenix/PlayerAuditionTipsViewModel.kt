/*
 * Recomputes the pay tip from the play controller's current program and carries a tap on it
 * through to a purchase. updateTips hides the tip first and shows it again only for a valid show
 * in audition mode, with the audition duration in its text. onPayClick hides the tip and either
 * hands the click to the page's listener or, after a login check, runs purchase. purchase looks
 * the pay item up in PayCacheManager, pauses audition playback, then buys from the balance or
 * opens an album purchase dialog; a balance purchase reports back through handleResult, which
 * reacts only to result id 27014.
 */
package zalrenix

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.tencent.app.base.business.BizResult
import com.tencent.radio.R
import com.tencent.radio.common.annotations.SingleClick
import com.tencent.radio.pay.model.PayItemInfo
import com.tencent.radio.playback.model.program.IProgram
import com.tencent.radio.playback.model.program.ProgramShow

/**
 * Shows a pay tip while the current program is a show and the play controller reports isAuditionMode.
 * Tapping the tip drives the purchase.
 */
class PlayerAuditionTipsViewModel : BizResultHandler2 {
    /**
     * Supplies the play controller that is read for the current program and the player view that
     * opens the dialogs.
     */
    private val mPlayerManager: PlayerManager
    val tipsVisible: ObservableBoolean = ObservableBoolean()
    val tipsText: ObservableField<String> = ObservableField()
    // Set by the player page; when present it takes the pay click in place of purchase().
    private var payClickListener: View.OnClickListener? = null

    constructor(mPlayerManager: PlayerManager) : super() {
        this.mPlayerManager = mPlayerManager
    }

    @SingleClick
    fun onPayClick(view: View) {
        // The tip is hidden on every path, including when the listener takes the click or the
        // login check fails.
        tipsVisible.set(false)
        payClickListener?.let { it.onClick(view); return }
        if (RadioUtil.startActivityWithLoginCheck(view.context)) {
            purchase()
        }
    }

    fun updateTips() {
        // Hiding first means any early return below leaves the tip hidden.
        tipsVisible.set(false)
        if (mPlayerManager.playController.isAuditionMode) {
            val programShow = ProgramShow.from(
                    mPlayerManager.playController.getCurrentProgram()
            )
            if (programShow == null || !programShow.checkValid()) {
                return
            }
            val showInfo = programShow.showInfo
            if (showInfo.show == null) {
                return
            }
            tipsVisible.set(true)
            val show = showInfo.show!!
            tipsText.set(
                    RadioUtil.getFormattedString(
                            R.string.free_trial_play_pay_tip,
                            TimeFormatUtils.formatDurationText(show.auditionDuration.toLong())
                    )
            )
            // Exposure is recorded each time the tip is shown, so repeated updateTips calls record
            // it again.
            reportExposure()
        }
    }

    private fun reportExposure() {
        BizReportManager.getInstance().addRecord(
                ReportRecordFactory2.buildRecordType1(
                        "1200",
                        "28"
                )
        )
    }

    /**
     * Uses the same two codes as reportExposure but builds the record with a different factory
     * method.
     */
    private fun reportPayClick() {
        BizReportManager.getInstance()
                .addRecord(
                        ReportRecordFactory2.buildRecord(
                                "1200",
                                "28"
                        )
                )
    }

    fun setPayClickListener(listener: View.OnClickListener) {
        payClickListener = listener
    }

    fun hideTips() {
        tipsVisible.set(false)
    }

    private fun purchase() {
        // With no pay item, nothing is reported, paused or bought.
        val payItemInfo = payItemInfo
        if (payItemInfo != null) {
            reportPayClick()
            val playController = mPlayerManager.playController
            // Playback pauses before either purchase path starts, and only when isAuditionMode.
            if (playController.isAuditionMode) {
                playController.pause(false)
            }
            if (PayUtils.isShowPurchased(payItemInfo)) {
                purchaseByBalance(payItemInfo)
            } else {
                purchaseByAlbum()
            }
        }
    }

    private val payItemInfo: PayItemInfo?
        get() {
            var payItemInfo: PayItemInfo? = null
            val program = mPlayerManager.playController.getCurrentProgram()
            // Null for a missing, invalid or broadcast program; otherwise the cache lookup itself
            // may also return null.
            if (program == null || !program.checkValid() || program.type() == IProgram.Type.Broadcast) {
                Logger3.warn(TAG, "checkPayItemInfoValid, param invalid")
                payItemInfo = null
            } else {
                val showInfo = (program as ProgramShow).showInfo
                val showId = RadioUtil.getShowId(showInfo)
                val albumOrShowId = RadioUtil.getAlbumOrShowId(showInfo)
                payItemInfo = PayCacheManager.getInstance().getItem(albumOrShowId, showId)
                Logger3.info(TAG, "showId:" + showId + ", albumId:" + albumOrShowId)
            }
            return payItemInfo
        }

    private fun purchaseByBalance(payItemInfo: PayItemInfo) {
        val elcoin = PayUtils.getPayAmount(payItemInfo)
        val balance = MyBalanceManager.get().balance
        // For example, a balance of 30 against a price of 50 opens the recharge dialog with a
        // shortfall of 20; when the balance covers the price, buyItem reports to handleResult.
        if (balance >= elcoin) {
            val service = purchaseService
            // If no PayService is registered, nothing happens.
            service?.buyItem(payItemInfo, null, this)
        } else {
            mPlayerManager.playerView.showRechargeDialog(balance, elcoin - balance, true)
        }
    }

    private val purchaseService: PayService?
        get() {
            return RadioContext.get().getService(PayService::class.java) as PayService?
        }

    private fun purchaseByAlbum() {
        val program = mPlayerManager.playController.getCurrentProgram()
        // Reads the current program again rather than reusing the one checked in payItemInfo.
        if (program == null || !program.checkValid() || program.type() == IProgram.Type.Broadcast) {
            Logger3.warn(TAG, "checkPayItemInfoValid, param invalid")
        } else {
            val showInfo = (program as ProgramShow).showInfo
            val albumOrShowId = RadioUtil.getAlbumOrShowId(showInfo)
            Logger3.info(TAG, "only purchase by album, albumId = $albumOrShowId")
            // With no cached item for this id under key 0, the generic buy dialog is tried;
            // otherwise the album purchase dialog needs the album's share and source info.
            if (PayCacheManager.getInstance().getItem(0, albumOrShowId) == null) {
                PayUtils.tryShowBuyDialog(showInfo)
            } else {
                val album = showInfo.album
                if (album != null) {
                    mPlayerManager.playerView.showAlbumPurchaseDialog(
                            showInfo,
                            album.share,
                            album.sourceInfo
                    )
                } else {
                    Logger3.warn(TAG, "onPayClick(), album is null")
                }
            }
        }
    }

    override fun handleResult(result: BizResult?) {
        // Results with any other id, and null results, are ignored.
        if (result != null && result.id == 27014) {
            if (result.succeed) {
                BannerTips.broadcastTip(
                        0,
                        RadioUtil.getString3(R.string.pay_success),
                        2000,
                        null,
                        null
                )
            } else {
                val message = result.resultMsg
                Logger3.warn(TAG, message)
                BannerTips.showInfoTip(RadioContext.get().context, message)
                // After a failure the balance is refreshed, so the next balance check in
                // purchaseByBalance does not rely on the old value.
                MyBalanceManager.get()
                        .refreshBalance(false, true)
            }
        }
    }

    companion object {
        private const val TAG = "PlayerAuditionTipsVM"
    }
}
