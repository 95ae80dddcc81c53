/*
 * Hosts every kid-mode password screen in a single fragment. It reads a UI mode from its arguments
 * and uses it to choose the view model that drives the shared password layout. In NORMAL mode the
 * kid-mode status chooses between setting a new password and verifying an existing one. The mode
 * also controls the title bar, and in the time-limit mode back presses are swallowed.
 */
package com.tencent.radio.kidmode.pwd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.kidmode.entrance.KidModeEntranceActivity
import zalrenix.BizContainerFragment
import zalrenix.KidModeManager
import zalrenix.KidModePwdBinding
import zalrenix.KidModePwdExitVM
import zalrenix.KidModePwdModifyVM
import zalrenix.KidModePwdSetVM
import zalrenix.KidModePwdVerifyVM
import zalrenix.KidModeTimeoutVM
import zalrenix.Logger
import zalrenix.StatusBarUtils

class KidModePwdFragment : RadioBaseFragment() {

    enum class UIMode(@JvmField val id: Int) {

        // 常态页面
        NORMAL(0),
        // 修改密码页面
        MODIFY(1),
        // 退出儿童模式页面
        EXIT(2),
        // 限时到达页面
        TIME_LIMIT(3);

        fun getId(): Int {
            return id
        }

        companion object {
            /**
             * Any id that matches no mode falls back to NORMAL, so unknown values open the set or
             * verify flow.
             */
            fun fromId(id: Int): UIMode {
                return when (id) {
                    NORMAL.getId() -> NORMAL
                    MODIFY.getId() -> MODIFY
                    EXIT.getId() -> EXIT
                    TIME_LIMIT.getId() -> TIME_LIMIT
                    else -> NORMAL
                }
            }
        }
    }

    companion object {
        fun registerFragment(clazz: Class<*>, activity: Class<*>) {
            BizContainerFragment.register(clazz, activity)
        }

        init {
            registerFragment(KidModePwdFragment::class.java, KidModeEntranceActivity::class.java)
        }
    }

    /**
     * Assigned only in createViewModel, so onCreateView must run before onFakeShowsEmpty or
     * onBackPressed read this value.
     */
    lateinit var uiMode: UIMode

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = DataBindingUtil.inflate<KidModePwdBinding>(inflater, R.layout.radio_kid_mode_pwd_layout, container, false)
        val viewModel = createViewModel(binding)
        binding.viewModel = viewModel
        // Must come after createViewModel, because it reads uiMode.
        onFakeShowsEmpty()

        val rootView = binding.root
        StatusBarUtils.applyTitleBarPadding(rootView)
        return rootView
    }

    private fun createViewModel(binding: KidModePwdBinding): KidModePwdBaseVM {
        // With no arguments the mode is NORMAL; with arguments but no key, Bundle.getInt returns
        // 0, which is also NORMAL.
        uiMode = UIMode.fromId(arguments?.getInt("KEY_UI_MODE") ?: UIMode.NORMAL.getId())
        return when (uiMode) {
            UIMode.MODIFY -> KidModePwdModifyVM(this, binding)
            UIMode.EXIT -> KidModePwdExitVM(this, binding)
            UIMode.TIME_LIMIT -> KidModeTimeoutVM(this, binding, arguments)
            else -> {
                // Status 0 builds the set view model, statuses 1 and 2 build the verify view
                // model, and any other value is logged and also builds the verify view model.
                when (KidModeManager.getKidModeStatus()) {
                    0 -> KidModePwdSetVM(this, binding)
                    1,
                    2 -> KidModePwdVerifyVM(this, binding)
                    else -> {
                        Logger.w("KidModePwdFragment", "error status")
                        KidModePwdVerifyVM(this, binding)
                    }
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        return when (uiMode) {
            UIMode.TIME_LIMIT -> {
                // 限时到达页面，禁止用户执行返回操作
                true
            }
            else -> super.onBackPressed()
        }
    }

    private fun onFakeShowsEmpty() {
        setTitleRes(R.string.kid_mode_pwd_layout_title)
        // In the time-limit mode no options menu or navigate-up is set up, which matches
        // onBackPressed swallowing back presses there.
        if (uiMode != UIMode.TIME_LIMIT) {
            setHasOptionsMenu(true)
            setNavigateUp(true)
        }
    }

}
