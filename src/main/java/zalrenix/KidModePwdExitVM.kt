/*
 * View model for the PIN screen that leaves kid mode. It fills in the screen texts, sends the
 * entered PIN for verification with status 2, and on success records status 2, stops the
 * time-limit tick and closes with RESULT_OK.
 */
package zalrenix

import android.app.Activity
import android.view.View
import com.tencent.app.base.business.BizResult
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.kidmode.KidModeTimeLimitManager
import com.tencent.radio.kidmode.pwd.KidModePwdBaseVM

class KidModePwdExitVM(fragment: RadioBaseFragment, binding: KidModePwdBinding) : KidModePwdBaseVM(fragment, binding) {

    companion object {
        private const val TAG = "KidModePwdExitVM"
    }

    init {
        title.set(ResourceUtils.getString(R.string.kid_mode_pwd_home_exit_title))
        description.set(ResourceUtils.getString(R.string.kid_mode_pwd_verify_desc))
        buttonText.set(ResourceUtils.getString(R.string.kid_mode_pwd_btn_next))
        showHint.set(true)
        showProgress.set(true)
    }

    override fun onNextClick(view: View?) {
        // Clicks are ignored while the base class reports the next button as disabled.
        if (!isNextEnabled) {
            return
        }
        val pwd = password
        if (pwd != null) {
            val service = RadioContext.getInstance().getService(KidModeService::class.java)
            // Requests status 2 together with the PIN. KidModeService hashes the PIN before
            // sending it.
            service?.verifyPinAndStatus(pwd, 2, this)
        }
    }

    override fun handleResult(bizResult: BizResult) {
        if (bizResult.succeed) {
            Logger3.info(TAG, "exit kid mode")
            // Also saves the status, so getSavedKidModeStatus returns 2 afterwards.
            KidModeManager.setKidModeStatus(2)
            KidModeTimeLimitManager.stopTick()
            host.setHostResultCode(Activity.RESULT_OK)
            host.finishHost()
        } else {
            Logger3.warn(TAG, "verifyTeenModePinAndSetStatus fail, ${bizResult.resultCode}, ${bizResult.resultMsg}")
            // Shows the server message; the screen stays open so the user can try again.
            ToastUtils.showInfoTip(context, bizResult.resultMsg)
        }
    }
}
