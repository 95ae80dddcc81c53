/*
 * Creates the kid-mode PIN for the first time in two entries. The first entry is stored in
 * firstPin, and the second must match it. A match is sent to KidModeService with this VM as the
 * callback. A successful result goes home; a failure clears the input and shows the service
 * message.
 */
package zalrenix

import android.graphics.Color
import android.view.View
import com.tencent.app.base.business.BizResult
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.kidmode.pwd.KidModePwdBaseVM

/**
 * 少年模式初次创建密码VM
 */

class KidModePwdSetVM(fragment: RadioBaseFragment, binding: KidModePwdBinding) : KidModePwdBaseVM(fragment, binding) {

    /**
     * onNextClick checks only for FIRST_INPUT, so every other step is treated as confirmation.
     */
    private var inputStep = InputStep.FIRST_INPUT
    /**
     * Stays null until the first entry is stored, so a confirmation against it cannot match before
     * then.
     */
    private var firstPin: String? = null

    init {
        title.set(ResourceUtils.getString3(R.string.kid_mode_pwd_set_title))
        description.set(ResourceUtils.getString3(R.string.kid_mode_pwd_set_desc))
        textColor.set(Color.BLACK)
        buttonText.set(ResourceUtils.getString3(R.string.kid_mode_pwd_btn_next))
    }

    override fun onNextClick(view: View?) {
        if(isNextEnabled) {
            when(inputStep) {
                InputStep.FIRST_INPUT -> handleFirstInput()
                else -> handleConfirmInput()
            }
        }
    }

    private fun handleFirstInput() {
        firstPin = password
        clearInput()
        inputStep = InputStep.SECOND_INPUT
        title.set(ResourceUtils.getString3(R.string.kid_mode_pwd_ensure_title))

    }

    private fun handleConfirmInput() {
        // Example: first 1234, then 4321 clears the input, shows the red mismatch hint and keeps
        // the step, so the user retypes only the confirmation.
        if(password == null || password != firstPin) {
            clearInput()
            description.set(ResourceUtils.getString3(R.string.kid_mode_pwd_ensure_error_hint))
            textColor.set(ResourceUtils.getColor2(R.color.red))
            return
        }
        password!!.also {
            (AppRuntime.getInstance().getService<Any>(KidModeService::class.java) as KidModeService?)?.modifyPinAndStatus(it, 1, this)
        }
    }


    /**
     * The result id is not checked, so any successful result leads home.
     */
    override fun handleResult(result: BizResult) {
        if (result.isSucceed) {
            goToHome()
        } else {
            clearInput()
            description.set(result.resultMsg)
            textColor.set(ResourceUtils.getColor2(R.color.red))
            ToastUtils.showInfoTip(context2, result.resultMsg)
        }
    }

}
