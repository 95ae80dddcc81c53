/*
 * Builds the personalized-content management screen in the same order as the other privacy pages.
 * A view model is created with this fragment, and the layout is inflated and bound to it. The
 * layout is padded for the title bar, and then the title and up navigation are set.
 */
package com.tencent.radio.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import zalrenix.RadioSettingPrivacyPersonalizedBinding
import zalrenix.RadioPersonalRecommendViewModel
import zalrenix.RadioUtil
import zalrenix.StatusBarUtils

/**
 * description: 个性化内容管理
 */
class RadioPrivacyContentManageFragment : RadioBaseFragment(), DefaultLifecycleObserver {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = RadioPersonalRecommendViewModel(this)
        // A second registration after the view is recreated is ignored, since this observer is
        // already on the lifecycle.
        lifecycle.addObserver(this)
        val binding = RadioSettingPrivacyPersonalizedBinding.inflate(LayoutInflater.from(context), container, false)
        // Lets LiveData in the layout drive the views. Updates stop only when the fragment itself
        // is destroyed, not when its view is.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        StatusBarUtils.applyTitleBarPadding(binding.root)
        onFakeShowsEmpty()
        return binding.root
    }


    private fun onFakeShowsEmpty() {
        // Called last in onCreateView, after padding, so the title and navigate-up flag apply to a
        // fully bound view.
        deliverResult().show()
        setTitle(RadioUtil.getString3(R.string.setting_privacy_personalized_content_management))
        setNavigateUp(true)

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
