/*
 * Shows the AdModel's current native ad in the full player and acts as that ad's event listener,
 * so that exposures and clicks are reported.
 */
package zalrenix

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.qq.e.comm.util.AdError
import com.qq.e.tg.nativ.NativeADEventListener
import com.qq.e.tg.nativ.NativeUnifiedADData

class NativeAdVM(private val mPlayerAdvManager: AdModel) : NativeADEventListener {

    val visible = ObservableBoolean(false)
    val adData = ObservableField<NativeUnifiedADData>()

    /**
     * Clears the bound ad first, then releases it in the manager.
     */
    fun onCloseClick(view: View) {
        clearAd()
        mPlayerAdvManager.release()
    }

    fun updateAd(inFullPlayer: Boolean) {
        val ad = mPlayerAdvManager.currentAd
        // Outside the full player, or when there is no ad, the view is cleared even if an ad
        // exists.
        if (inFullPlayer && ad != null) {
            visible.set(true)
            adData.set(ad)
            ad.setNativeAdEventListener(this)
        } else {
            this.clearAd()
        }
    }

    private fun clearAd() {
        visible.set(false)
        adData.set(null)
    }

    override fun onADExposed() {
        ReportUtil.reportExpoReserve("32")
    }

    override fun onADClicked() {
        ReportUtil.reportClickReserve("32")
    }

    /**
     * Errors and status changes are ignored and leave the ad shown.
     */
    override fun onADError(adError: AdError?) {}

    override fun onADStatusChanged() {}
}
