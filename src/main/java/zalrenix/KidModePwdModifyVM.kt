/*
 * A three-step PIN change for kid mode. First the old PIN is sent to KidModeService for
 * verification, then a new PIN is entered, then it is entered again to confirm. inputStep and
 * newPin carry the state between clicks, and this VM is passed to the service as the callback, so
 * handleResult decides how to continue. The step only moves past the old PIN when a successful
 * verify result arrives.
 */
package zalrenix

import android.view.View
import com.tencent.app.base.business.BizResult
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.kidmode.pwd.KidModePwdBaseVM

class KidModePwdModifyVM(fragment: RadioBaseFragment, binding: KidModePwdBinding) : KidModePwdBaseVM(fragment, binding) {

    /**
     * Moves to SECOND_INPUT only in returnToNewPinInput, after a successful verify result, then to
     * THIRD_INPUT once a new PIN is entered; nothing here moves it back.
     */
    private var inputStep = InputStep.FIRST_INPUT
    /**
     * Holds the second entry so the third can be compared against it; stays null until step two
     * runs.
     */
    private var newPin: String? = null

    init {
        title.set(ResourceUtils.getString3(R.string.kid_mode_pwd_modify_title))
        buttonText.set(ResourceUtils.getString3(R.string.kid_mode_pwd_btn_next))
        showHint.set(true)
    }

    /**
     * Clicks are ignored while isNextEnabled is false; otherwise the current inputStep picks the
     * handler.
     */
    override fun onNextClick(view: View?) {
        if(isNextEnabled) {
            when(inputStep) {
                InputStep.FIRST_INPUT -> handleOldPinInput()
                InputStep.SECOND_INPUT -> handleNewPinInput()
                InputStep.THIRD_INPUT -> handleConfirmPinInput()
            }
        }
    }

    /**
     * This leaves inputStep unchanged, so a wrong old PIN keeps the user on step one; a null
     * password sends nothing.
     */
    private fun handleOldPinInput() {
        password?.also {
            (AppRuntime.getInstance().getService<Any>(KidModeService::class.java) as KidModeService?)?.verifyPinAndStatus(it, 1, this)
        }
    }

    private fun handleNewPinInput() {
        newPin = password
        // Clearing before switching steps lets the same field take the confirmation entry.
        clearInput()
        inputStep = InputStep.THIRD_INPUT
        title.set(ResourceUtils.getString3(R.string.kid_mode_pwd_modify_title_3))
    }

    private fun handleConfirmPinInput() {
        // Example: new PIN 1234 and confirmation 1243 clear the input and show a red error, while
        // the step stays THIRD_INPUT so only the confirmation is retyped.
        if(password == null || password != newPin) {
            clearInput()
            description.set(ResourceUtils.getString3(R.string.kid_mode_pwd_verify_error_hint))
            textColor.set(ResourceUtils.getColor2(R.color.red))
            return
        }
        // The early return above guarantees password is non-null here.
        password!!.also {
            (AppRuntime.getInstance().getService<Any>(KidModeService::class.java) as KidModeService?)?.modifyPinAndStatus(it, 1, this)
        }
    }

    /**
     * Results for the calls made above arrive here, told apart by id; any other id is ignored.
     */
    override fun handleResult(result: BizResult) {
        when (result.id) {
            // verify old pin
            54003 -> {
                if (result.isSucceed) {
                    returnToNewPinInput()
                } else {
                    clearInput()
                    description.set(result.resultMsg)
                    textColor.set(ResourceUtils.getColor2(R.color.red))
                    Logger2.d(TAG, "verifyTeenModePinAndSetStatus fail, ${result.resultCode}, ${result.resultMsg}")
                    ToastUtils.showInfoTip(context2, result.resultMsg)
                }
            }
            // modify pin
            54002 -> {
                if (result.isSucceed) {
                    ToastUtils.showPlainTip(context2, R.string.kid_mode_pwd_modify_succeed)
                    // Closing the host is posted 500 ms later, after the success toast has been
                    // shown.
                    MainThreadUtils.postDelayedToMain(Runnable { fragment.finishHost() }, 500);
                } else {
                    ToastUtils.showInfoTip(context2, result.resultMsg)
                }
            }
        }
    }

    private fun returnToNewPinInput() {
        clearInput()
        inputStep = InputStep.SECOND_INPUT
        title.set(ResourceUtils.getString3(R.string.kid_mode_pwd_modify_title_2))
        // Removes any red error left from a failed old-PIN attempt.
        description.set(null)
    }

    companion object {
        private const val TAG = "KidModePwdModifyVM"
    }
}
