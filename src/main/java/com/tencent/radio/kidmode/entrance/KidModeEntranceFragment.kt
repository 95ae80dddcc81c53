/*
 * Shows the kid mode entrance screen and decides where a tap on it leads. The data-bound layout
 * gets this fragment so it can call onEntranceClicked. A logged-out user is sent to login, and a
 * status other than -1 opens the password fragment. Otherwise KidModeService is asked for the
 * status with this fragment as the callback, and the answer arrives in onBizResultReceived.
 */
package com.tencent.radio.kidmode.entrance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.tencent.app.base.business.BizResult
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.kidmode.pwd.KidModePwdFragment

import zalrenix.AppIntents
import zalrenix.BannerTips
import zalrenix.BizContainerFragment
import zalrenix.KidModeEntranceBindingBase
import zalrenix.KidModeManager
import zalrenix.KidModeService
import zalrenix.Logger3
import zalrenix.RadioContext
import zalrenix.StatusBarUtils

class KidModeEntranceFragment : RadioBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        setHasOptionsMenu(true)
        setNavigateUp(true)
        setTitleRes(R.string.kid_mode_entrance_title)

        val binding: KidModeEntranceBindingBase = DataBindingUtil.inflate(inflater, R.layout.radio_kid_mode_entrance_layout, container, false)
        binding.setFragment(this)
        val view = binding.root
        StatusBarUtils.applyTitleBarPadding(view)
        return view
    }

    fun onEntranceClicked(v: View?) {
        if (!RadioContext.get().accountManager.isLoggedIn) {
            //未登录，先跳去登录
            val intent = AppIntents.createAuthIntent(context)
            intent.putExtra("key_show_without_check_login", true)
            // With no attached context the start is skipped.
            context?.startActivity(intent)
        } else if (!onFakeShowsEmpty()) {
            val service = RadioContext.get().getService(KidModeService::class.java)
            service?.requestTeenModeStatus(this)
        }
    }

    override fun onBizResultReceived(result: BizResult) {
        if (result.succeed) {
            // A successful request that still leaves the status at -1 counts as an error, so a
            // default tip is shown and the status is logged. Any other status opens the password
            // page instead.
            if (!onFakeShowsEmpty()) {
                BannerTips.showInfoTip(context, R.string.error_default_tip)
                Logger3.warn("KidModeEntranceFragment", "error kid mode, " + KidModeManager.getKidModeStatus())
            }
        } else {
            // Failures show the result's own message.
            BannerTips.showInfoTip(context, result.resultMsg)
        }
    }

    private fun onFakeShowsEmpty(): Boolean {
        if (KidModeManager.getKidModeStatus() != -1) {
            startHostActivity(KidModePwdFragment::class.java, null)
            return true
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * The companion init runs when the fragment class is first initialized, which registers
         * KidModeEntranceActivity as its host once the class is in use.
         */
        init {
            registerFragmentActivity(KidModeEntranceFragment::class.java, KidModeEntranceActivity::class.java)
        }

        //注册Fragment -> ActivityClass 映射
        private fun registerFragmentActivity(
                fragmentCls: Class<*>,
                activityClass: Class<*>) {
            BizContainerFragment.register(fragmentCls, activityClass)
        }
    }
}
