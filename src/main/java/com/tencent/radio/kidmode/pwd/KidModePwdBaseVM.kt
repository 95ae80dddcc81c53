/*
 * Base view model for the kid-mode password screens. It turns the bound EditText into a hidden
 * four-digit numeric field and watches it as a TextWatcher. Each edit updates the observable
 * length, the completion flag and the stored password. The title, text and progress fields are
 * protected so subclasses can change them. Subclasses override onNextClick, while modify, forget
 * and goToHome move between the password, forget-password and home screens.
 */
package com.tencent.radio.kidmode.pwd

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.tencent.app.base.ui.AppContainerActivity
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.kidmode.home.KidModeHomeActivity
import com.tencent.radio.kidmode.home.KidModeHomeFragment
import zalrenix.FragmentViewModel
import zalrenix.KidModeManager
import zalrenix.KidModePwdBinding
import zalrenix.RadioUtil

/**
 * 密码设置页面基础VM
 *
 */
open class KidModePwdBaseVM(fragment: RadioBaseFragment, private val binding: KidModePwdBinding)
    : FragmentViewModel(fragment), TextWatcher {

    enum class InputStep {
        FIRST_INPUT,
        SECOND_INPUT,
        THIRD_INPUT
    }

    @JvmField protected val title = ObservableField(RadioUtil.getString(R.string.kid_mode_pwd_set_title))
    @JvmField protected val description = ObservableField(RadioUtil.getString(R.string.kid_mode_pwd_set_desc))
    // 黑色
    @JvmField protected val textColor = ObservableInt(-16777216)
    @JvmField protected val buttonText = ObservableField(RadioUtil.getString(R.string.kid_mode_pwd_btn_next))
    /**
     * Set to true only when exactly four characters have been entered; isNextEnabled reads it.
     */
    private val inputComplete = ObservableField(false)
    /**
     * Holds the clamped entry length from 0 to 4, presumably for drawing one indicator per digit.
     */
    private val inputLength = ObservableField(0)
    @JvmField protected val showProgress = ObservableField(false)
    @JvmField protected val showHint = ObservableField(false)


    /**
     * Holds the raw text from the last edit; it stays null until the first change.
     */
    @JvmField protected var password: String? = null

    init {
        setupEditText(binding.radioKidModePwdEdit)
    }

    /**
     * 配置密码输入框
     */
    private fun setupEditText(editText: EditText) = with(editText) {
        //不显示光标
        isCursorVisible = false
        //数字输入
        inputType = InputType.TYPE_CLASS_NUMBER
        setSingleLine()
        //最多4位
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
        //字号为0，不显示输入内容
        textSize = 0f
        setTextColor(-16776961)
        //背景色
        setBackgroundResource(R.color.transparent)
        //监听输入
        addTextChangedListener(this@KidModePwdBaseVM)
        //显示输入键盘
        isFocusable = true
        isFocusableInTouchMode = true
        // After a 500 ms delay the field takes focus and the soft keyboard opens; if the service
        // is not an InputMethodManager, the safe cast skips the keyboard.
        postDelayed({
            requestFocus()
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(this, 0)
        }, 500)
    }

    fun getTitle(): ObservableField<String> {
        return title
    }

    fun getDescription(): ObservableField<String> {
        return description
    }

    fun getTextColor(): ObservableInt {
        return textColor
    }

    fun getButtonText(): ObservableField<String> {
        return buttonText
    }

    fun getInputComplete(): ObservableField<Boolean> {
        return inputComplete
    }

    fun getInputLength(): ObservableField<Int> {
        return inputLength
    }

    fun getShowProgress(): ObservableField<Boolean> {
        return showProgress
    }

    fun getShowHint(): ObservableField<Boolean> {
        return showHint
    }

    fun getPassword(): String? {
        return password
    }

    /**
     * No-op here; each subclass decides what confirming a four-digit entry does.
     */
    open fun onNextClick(view: View?) {}

    open fun onModifyClick(view: View?) {
        // The entry is cleared before navigating, so returning to this screen starts with an empty
        // field.
        clearInput()
        val bundle = Bundle()
        // 设置为修改页面
        bundle.putInt("KEY_UI_MODE", KidModePwdFragment.UIMode.MODIFY.getId())
        fragment.openFragment(KidModePwdFragment::class.java, bundle)
    }

    open fun onForgetClick(view: View?) {
        clearInput()
        fragment.openFragment(KidModeForgetPwdFragment::class.java, null)
    }

    override fun afterTextChanged(s: Editable?) {
        // The length filter already caps input at 4, and min keeps the clamp anyway; for example,
        // "123" gives length 3 and not complete, while "1234" gives length 4 and complete.
        val nlength = Math.min(s?.length ?: 0, 4)
        inputLength.set(nlength)
        // The full text is stored unclipped; clearInput's setText(null) leaves an empty string
        // here.
        password = s?.toString()
        inputComplete.set(nlength == 4)
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    protected fun clearInput() = with(binding.radioKidModePwdEdit) {
        setText(null)
    }

    protected val isNextEnabled: Boolean get() {
        // A null flag counts as not enabled.
        return inputComplete.get() ?: false
    }


    protected fun goToHome() {
        // Status 1 makes KidModePwdFragment choose the verify view model the next time the screen
        // opens in NORMAL mode.
        KidModeManager.setKidModeStatus(1)
        val intent = Intent(context2, KidModeHomeActivity::class.java)
        intent.putExtra(AppContainerActivity.INTENT_FRAGMENT, KidModeHomeFragment::class.java.name)
        // CLEAR_TASK with NEW_TASK starts the home activity as the root of a fresh task, which
        // KidModeHomeFragment.onBackPressed relies on when it checks isTaskRoot.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                or Intent.FLAG_ACTIVITY_CLEAR_TOP
                or Intent.FLAG_ACTIVITY_CLEAR_TASK
                or Intent.FLAG_ACTIVITY_NEW_TASK)
        context2.startActivity(intent)
    }

}
