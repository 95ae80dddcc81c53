/*
 * View model for a kid-mode entrance prompt. The entrance click opens KidModeEntranceFragment and
 * finishes the host activity once ensureLogin returns true. The close click only finishes the
 * activity.
 */
package zalrenix

import android.view.View

import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseActivity
import com.tencent.radio.kidmode.entrance.KidModeEntranceFragment

class KidModeEntranceDialog(activity: RadioBaseActivity) : BaseActivityViewModel(activity) {
    private val radioActivity: RadioBaseActivity = activity

    private val bottomBgRadius: Float = context.resources.getDimension(R.dimen.radio_dialog_bottom_bg_bottom_radius)

    /**
     * Built once from the dimension resource, passing that radius for two corners and zero for the
     * other two.
     */
    val roundedBackground: RoundedCornerTransformation =
            RoundedCornerTransformation(bottomBgRadius, bottomBgRadius, 0f, 0f)

    fun onEntranceClick(v: View?) {
        if (!ensureLogin()) {
            return
        }
        radioActivity.startFragment(KidModeEntranceFragment::class.java, null)
        radioActivity.finish()
    }

    fun onCloseClick(v: View?) {
        radioActivity.finish()
    }
}
