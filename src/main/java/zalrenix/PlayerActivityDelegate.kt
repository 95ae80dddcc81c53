/*
 * Carries out player UI requests against a NewPlayerActivity that is held only weakly, so a
 * destroyed activity isn't kept alive and each request does nothing once it is gone. Gift panel,
 * comment input, recharge and album purchase first pass through activityAliveAndLogin. The other
 * requests only need the activity to still be referenced.
 */
package zalrenix

import EVBEBEX.OutShare
import EVBEBEX.ShowInfo
import android.os.Bundle
import com.tencent.radio.R
import com.tencent.radio.danmu.RadioCommentFragment
import com.tencent.radio.gift.RadioGiftRankFragment
import com.tencent.radio.gift.RadioSendGiftFragment
import com.tencent.radio.pay.RadioBuyItemFragment
import com.tencent.radio.player.ui.NewPlayerActivity
import java.lang.ref.WeakReference

internal class PlayerActivityDelegate(private val mActivityRef: WeakReference<NewPlayerActivity>) : PlayerCallback {

    override fun showGiftPanel(bundle: Bundle) {
        if (activityAliveAndLogin) {
            mActivityRef.get()?.startFragment(RadioSendGiftFragment::class.java, bundle)
        }
    }

    override fun showCommentInput(bundle: Bundle) {
        if (activityAliveAndLogin) {
            mActivityRef.get()?.startFragment(RadioCommentFragment::class.java, bundle)
        }
    }

    /**
     * Unlike showGiftPanel and showCommentInput, this starts its fragment without the login check.
     */
    override fun showGiftFans(bundle: Bundle) {
        mActivityRef.get()?.startFragment(RadioGiftRankFragment::class.java, bundle)
    }

    override fun restoreStateAnimated(bundle: Bundle, canshare: Boolean) {
        val strongRef = mActivityRef.get()

        if (strongRef != null) {
            if (!canshare) {
                BannerTips.showInfoTip(strongRef, R.string.warning_no_copyright_for_share)
            } else {
                val shareDialog = ShareDialog(strongRef)
                shareDialog.bindLifecycle(strongRef, shareDialog)
                shareDialog.showWithBundle(bundle)
                strongRef.hidePlayList()
            }
        }
    }

    override fun showRechargeDialog(notifyType: Int, count: Int, updateCount: Boolean) {
        val strongRef = mActivityRef.get()

        // strongRef is checked as well because the getter fetches its own reference and the call
        // needs a non-null activity.
        if (activityAliveAndLogin && strongRef != null) {
            PayUtils.showPayDialog(strongRef, notifyType, count, updateCount)
        }
    }

    /**
     * Finishes the activity rather than reloading anything in place.
     */
    override fun refresh() {
        mActivityRef.get()?.finish()
    }

    /**
     * Instead of a toast, starts a global confirm-dialog activity built from debugData and the
     * copy_close string.
     */
    override fun showToast(debugData: String) {
        mActivityRef.get()?.startActivity(RadioIntents.getGlobalConfirmDialogIntent(null, debugData, RadioUtil.getString(R.string.copy_close), null))
    }

    override fun showAlbumPurchaseDialog(showInfo: ShowInfo?, shareInfo: OutShare?, loginRef: String?) {
        val strongRef = mActivityRef.get()

        if (activityAliveAndLogin && strongRef != null) {
            RadioBuyItemFragment.startBuyAlbum(strongRef, showInfo, shareInfo, loginRef)
        }
    }

    /**
     * No login check here; only a live activity is needed.
     */
    override fun openMiniGameCenter() {
        val strongRef = mActivityRef.get()

        if (strongRef != null) {
            MiniGameLauncher.startDefaultMiniGame(strongRef)
        }
    }

    /**
     * True only when the activity is still referenced and RadioUtil.startActivityWithLoginCheck
     * returns true for it; each read fetches the reference again.
     */
    private val activityAliveAndLogin: Boolean
        get() {
            val strongRef = mActivityRef.get()
            return strongRef != null && RadioUtil.startActivityWithLoginCheck(strongRef)
        }
}
