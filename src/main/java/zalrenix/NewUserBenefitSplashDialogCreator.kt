/*
 * Builds a full-screen splash dialog from a picture path and an Action passed in the bundle, and
 * binds both to a NewUserBenefitSplashController. It returns null when either value is missing.
 * Unlike the other popups, it can be dismissed by back or by an outside touch.
 */
package zalrenix

import EVBEBEX.Action
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.WindowManager
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseActivity

/**
 * 新人福利开机闪屏。
 */
object NewUserBenefitSplashDialogCreator : DialogCreator {

    override fun createDialog(hostAct: RadioBaseActivity, bundle: Bundle?): Dialog? {
        // A missing bundle, a missing key and the empty default all make TextUtils.isEmpty true,
        // so the null branch below covers each case.
        val imagePath = bundle?.getString("extra_new_user_benefit_splash_pic_url", "")
        val action = bundle?.getSerializable("extra_new_user_benefit_splash_action") as Action?
        return if (TextUtils.isEmpty(imagePath) || action == null) {
            null
        } else {
            val dialog = Dialog(hostAct)
            val binding = AudioBaseBinding.inflate(LayoutInflater.from(dialog.context))
            dialog.setContentView(binding.root)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            // The emptiness check above has already ruled out null, so imagePath!! cannot throw
            // here.
            val viewModel = NewUserBenefitSplashController(dialog, hostAct, imagePath!!, action)
            binding.viewModel = viewModel
            dialog.window?.let { window ->
                window.setBackgroundDrawableResource(R.drawable.transparent)
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                // A transparent match-parent window, a translucent status bar and notch support
                // let the splash cover the whole screen.
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                NotchUtil.enableNotchFullscreen(window)
            }
            dialog
        }
    }

}
