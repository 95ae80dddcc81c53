/*
 * Verifies a single PIN entry through KidModeService, passing this VM as the callback. A
 * successful result goes home. A failure clears the input, shows the service message in red, logs
 * it and shows it as a toast.
 */
package zalrenix

import android.graphics.Color
import android.view.View
import com.tencent.app.base.business.BizResult
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.kidmode.pwd.KidModePwdBaseVM

/**
 * 少年模式验证密码VM
 */

class KidModePwdVerifyVM(fragment: RadioBaseFragment, binding: KidModePwdBinding) : KidModePwdBaseVM(fragment, binding) {

    init {
        title.set(ResourceUtils.getString3(R.string.kid_mode_pwd_set_title))
        description.set(ResourceUtils.getString3(R.string.kid_mode_pwd_verify_desc))
        textColor.set(Color.BLACK)
        buttonText.set(ResourceUtils.getString3(R.string.kid_mode_pwd_btn_next))
        showProgress.set(true)
        showHint.set(true)
    }

    /**
     * Clicks are ignored until isNextEnabled is true, and a null password sends nothing.
     */
    override fun onNextClick(view: View?) {
        if(isNextEnabled) {
            password?.also {
                (AppRuntime.getInstance().getService<Any>(KidModeService::class.java) as KidModeService?)?.verifyPinAndStatus(it, 1, this)
            }
        }
    }

    /**
     * The result id is not checked; only isSucceed picks the branch.
     */
    override fun handleResult(result: BizResult) {
        if (result.isSucceed) {
            goToHome()
        } else {
            clearInput()
            description.set(result.resultMsg)
            textColor.set(ResourceUtils.getColor2(R.color.red))
            Logger2.d(TAG, "verifyTeenModePinAndSetStatus fail, ${result.resultCode}, ${result.resultMsg}")
            ToastUtils.showInfoTip(context2, result.resultMsg)
        }
    }

    companion object {
        private const val TAG = "KidModePwdVerifyVM"
    }
}
