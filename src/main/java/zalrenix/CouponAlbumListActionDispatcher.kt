/*
 * Routes an intent to the coupon album list. It reads the column id from the "cid" extra. If the
 * id is missing it logs a warning and shows an info tip; otherwise it opens
 * CouponAlbumListFragment with that id.
 */
package zalrenix

import android.content.Intent
import android.os.Bundle

import com.tencent.app.base.ui.AppBaseActivity
import com.tencent.radio.R
import com.tencent.radio.intent.handlers.RadioIntentHandler
import com.tencent.radio.pay.coupon.couponalbum.CouponAlbumListFragment

class CouponAlbumListActionDispatcher : RadioIntentHandler.ActionDelegate {

    override fun performAction(context: AppBaseActivity, intentToDispatch: Intent) {
        val columnId = intentToDispatch.getStringExtra("cid")
        // Null and empty both count as invalid, and any non-empty string is passed on unchanged.
        if (columnId.isNullOrEmpty()) {
            Logger3.warn(TAG, "parseToInt fail, cid=$columnId")
            BannerTips.showInfoTip(RadioContext.get().application, R.string.boot_param_invalid)
            return
        }

        val bundle = Bundle()
        bundle.putString("PARAM_COLUMN_ID", columnId)
        context.startFragment(CouponAlbumListFragment::class.java, bundle)
    }

    companion object {

        private val TAG = "CouponAlbumListActionDispatcher"
    }
}
