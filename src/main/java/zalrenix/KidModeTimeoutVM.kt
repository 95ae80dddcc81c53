/*
 * Shown when a kid-mode time limit is reached. The reason read from the Bundle picks the
 * description, and playback is stopped as soon as the page is built. A correct PIN, verified
 * through KidModeService with this VM as the callback, passes the stored reason to
 * KidModeTimeLimitManager. The page then closes its host if kid mode is still on, or goes home
 * otherwise.
 */
package zalrenix

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.tencent.app.base.business.BizResult
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.kidmode.KidModeTimeLimitManager
import com.tencent.radio.kidmode.KidModeTimeLimitManager.TimeLimitReason
import com.tencent.radio.kidmode.pwd.KidModePwdBaseVM

class KidModeTimeoutVM(fragment: RadioBaseFragment, binding: KidModePwdBinding, data : Bundle?) : KidModePwdBaseVM(fragment, binding) {

    /**
     * Assigned during init through updateLimitReason, so it is set before any click can lead to
     * handleResult.
     */
    lateinit  var limitReason : TimeLimitReason

    init {
        title.set(ResourceUtils.getString3(R.string.kid_mode_pwd_time_limit_title))
        textColor.set(Color.BLACK)
        buttonText.set(ResourceUtils.getString3(R.string.kid_mode_pwd_btn_next))
        showHint.set(true)
        // A null Bundle falls back to TimeMax's id; a Bundle without KEY_REASON makes getInt
        // return 0, and that 0 is passed to fromId.
        updateLimitReason(TimeLimitReason.fromId(data?.getInt("KEY_REASON") ?: TimeLimitReason.TimeMax.id))

        // Playback stops every time this page is built.
        PlayerManager2.getInstance().stop(false)
    }

    private fun updateLimitReason(limitReason: TimeLimitReason) {
        this.limitReason = limitReason
        when(limitReason) {
            TimeLimitReason.TimeMax -> description.set(ResourceUtils.getString3(R.string.kid_mode_pwd_time_limit_max))
            TimeLimitReason.LimitDuration -> description.set(ResourceUtils.getString3(R.string.kid_mode_pwd_time_limit_duration))
        }
    }

    override fun onNextClick(view: View?) {
        if(isNextEnabled) {
            password?.also {
                (AppRuntime.getInstance().getService<Any>(KidModeService::class.java) as KidModeService?)?.verifyPinAndStatus(it, 1, this)
            }
        }
    }

    override fun handleResult(result: BizResult) {
        if (result.isSucceed) {
            // The reason that opened this page is passed on before leaving it, whichever way the
            // page is left.
            KidModeTimeLimitManager.allowStayInKidMode(limitReason)
            // Still in kid mode, finishing the host returns to the earlier screen; otherwise
            // goToHome takes over.
            if(KidModeManager.isInKidMode) {
                fragment.finishHost()
            } else {
                goToHome()
            }
        } else {
            clearInput()
            description.set(result.resultMsg)
            textColor.set(ResourceUtils.getColor2(R.color.red))
            Logger2.d(TAG, "verifyTeenModePinAndSetStatus fail, ${result.resultCode}, ${result.resultMsg}")
            ToastUtils.showInfoTip(context2, result.resultMsg)
        }
    }

    companion object {
        private const val TAG = "KidModeTimeoutVM"
    }
}
