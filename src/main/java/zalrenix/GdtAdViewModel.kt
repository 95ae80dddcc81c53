/*
 * Shows a native ad from the player's ad model in a player panel item and tracks it until it is
 * dismissed. onResume, onLoadingChanged and onStart3 try the pre-play ad for the current program,
 * and onStop3 tries the cached pause ad. Both paths stop early while adVisible is false or an ad
 * is already bound. The view's countdown-end and skip callbacks clear adData and tell the
 * registered AdStateListener.
 */
package zalrenix

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.qq.e.comm.util.AdError
import com.qq.e.tg.nativ.NativeADEventListener
import com.qq.e.tg.nativ.NativeUnifiedADData
import com.tencent.radio.playback.model.program.IProgram
import com.tencent.radio.player.widget.LargeGdtAdvertView

class GdtAdViewModel(mPlayerManager: PlayerManager, mItemAnim: PanelAnimator) : NativeADEventListener,
        LargeGdtAdvertView.AdvertActionListener, PlayerPanelController.PanelItem {
    companion object {
    }

    private val playerManager = mPlayerManager
    private val itemAnim = mItemAnim

    val adVisible = ObservableBoolean(true)
    val adData = ObservableField<NativeUnifiedADData>()
    val showAdLabel = ObservableBoolean(true)

    private var listener: AdStateListener? = null
    /**
     * Holds ids of programs that already received a pre-play ad, so pickAdForProgram returns null
     * for them. It is built with 50 as its argument.
     */
    private val exposedProgramIds: LruSet<String> = LruSet(50)

    override fun onResume() {
        // Set before loading because loadAd returns at once while adVisible is false.
        adVisible.set(true)
        if (!isPanelHidden) {
            loadAd()
        }
    }

    override fun onPause() {
        adVisible.set(false)
    }

    override fun onLoadingChanged(arg: Boolean) {
        adVisible.set(arg)
        loadAd()
    }

    override fun onStart3() {
        loadAd()
    }

    override fun onStop3() {
        loadCachedAd()
    }

    override fun onProgramChanged(arg: IProgram) { }

    /**
     * True only while an ad is bound. After a skip or countdown end the item stops being eligible
     * until another ad is bound.
     */
    override fun isEligible(): Boolean {
        return adData.get() != null
    }

    override fun getAnimationTarget(): PanelAnimator {
        return itemAnim
    }

    fun setListener(listener: AdStateListener?) {
        this.listener = listener
    }

    private fun loadAd() {
        // Both guards keep a bound ad from being replaced; a new ad binds only after dismissAd has
        // set adData to null.
        if (!adVisible.get() || hasAdBound()) return
        val ad = pickAdForProgram()
        if (ad != null) {
            bindAd(ad)
        }
    }

    private fun loadCachedAd() {
        if (!adVisible.get() || hasAdBound()) return
        val ad = queryCachedAd()
        if (ad != null) {
            bindAd(ad)
        }
    }

    private fun pickAdForProgram(): NativeUnifiedADData? {
        val program = playerManager.getPlayController().getCurrentProgram()
        // The id is recorded only when the ad model has an ad, so a program that found none can
        // still get one on a later call.
        if (program == null || exposedProgramIds.contains(program.id) || !GdtAdvertDisplayHelper.canShowPrePlayAdvert(program)) return null
        val ad = playerManager.getAdModel().currentAd
        if (ad != null) {
            exposedProgramIds.add(program.id)
        }
        return ad
    }

    private fun queryCachedAd(): NativeUnifiedADData? {
        if (!GdtAdvertDisplayHelper.canShowPauseAdvert(playerManager.getPlayController().getCurrentProgram())) return null
        return playerManager.getAdModel().cachedAd
    }

    private fun bindAd(ad: NativeUnifiedADData) {
        adData.set(ad)
        ad.setNativeAdEventListener(this)
        showAdLabel.set(GdtAdvertDisplayHelper.isAdConfigEnabled())
        // Because the ad is written back here, a cached ad bound through loadCachedAd also becomes
        // the model's currentAd.
        playerManager.getAdModel().currentAd = ad
    }

    private fun dismissAd(arg: Boolean) {
        adData.set(null)
        // The flag passed on is true for a user skip and false for a countdown end.
        listener?.onAdStateChanged(arg)
    }

    private fun hasAdBound() : Boolean {
        return adData.get() != null
    }

    override fun onAdCountdownEnd() {
        dismissAd(false)
    }

    override fun onSkipRequested() {
        dismissAd(true)
        reportAdEvent("10151")
    }

    override fun onVipGuideRequested() {
        val curProgram: IProgram = playerManager.getPlayController().getCurrentProgram() ?: return
        QqMemberUtil.openQqMember("ad", curProgram.containerID)
        reportAdEvent("10152")
    }

    override fun onADClicked() {
        ReportUtil.reportClickReserve("25")
    }

    override fun onADExposed() {
        ReportUtil.reportExpoReserve("25")
    }

    override fun onADError(error: AdError?) {
    }

    override fun onADStatusChanged() {
    }

    private val isPanelHidden : Boolean
        get() = playerManager.getPlayController().getPlayState(null) == 4

    private fun reportAdEvent(eventId: String) {
        playerManager.getPlayController().getCurrentProgram()?.also {
            VipReportUtil.reportClick("1200", eventId, ReportExtraData(it.containerID, it.id, it.sourceInfo))
        }
    }

    interface AdStateListener {
        fun onAdStateChanged(arg: Boolean)
    }
}
