/*
 * Shows the page explaining what to do about a forgotten kid-mode password. Its layout is bound to
 * the fragment itself, so the layout can call copyMailContent. That method copies a mail text
 * resource to the clipboard and reports success or failure in a banner.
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
import zalrenix.BannerTips
import zalrenix.BizContainerFragment
import zalrenix.ClipboardUtils
import zalrenix.KidModeForgetPwdBaseBinding
import zalrenix.RadioUtil
import zalrenix.StatusBarUtils

class KidModeForgetPwdFragment : RadioBaseFragment() {

    companion object {
        fun registerFragment(clazz: Class<*>, activity: Class<*>) {
            BizContainerFragment.register(clazz, activity)
        }

        /**
         * Registers this fragment with KidModeEntranceActivity as its host, the same host used by
         * the password fragment.
         */
        init {
            registerFragment(KidModeForgetPwdFragment::class.java, KidModeEntranceActivity::class.java)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        setHasOptionsMenu(true)
        setNavigateUp(true)
        setTitleRes(R.string.kid_mode_pwd_forget_title)
        val binding = DataBindingUtil.inflate<KidModeForgetPwdBaseBinding>(inflater, R.layout.radio_kid_mode_forget_pwd_layout, container, false)
        // Gives the layout a reference to this fragment, so its click handlers can call
        // copyMailContent.
        binding.setFragment(this)
        val rootView = binding.root
        StatusBarUtils.applyTitleBarPadding(rootView)
        return rootView
    }

    fun copyMailContent(view: View?) {
        val mail = RadioUtil.getString(R.string.kid_mode_pwd_forget_content_mail)
        // copyToClipboard's boolean result chooses between the success banner and the failure
        // banner.
        val isSuccess = ClipboardUtils.copyToClipboard(mail)
        if (isSuccess) {
            BannerTips.showPlainTip(context, R.string.share_copy_success)
        } else {
            BannerTips.showPlainTip(context, R.string.share_copy_failed)
        }
    }

}
