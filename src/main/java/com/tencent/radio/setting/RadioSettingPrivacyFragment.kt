/*
 * Shows the privacy settings screen through a data-bound layout driven by
 * RadioSettingPrivacyViewModel. onCreateView builds the view model, adds the fragment as its own
 * lifecycle observer, and binds the layout with the fragment as lifecycle owner. It then sets the
 * title and up navigation. An OK result for request 1024 is forwarded to the view model's ads
 * opt-out handler.
 */
package com.tencent.radio.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.DefaultLifecycleObserver

import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment

import zalrenix.BasePrivacyItemsBinding
import zalrenix.RadioSettingPrivacyViewModel
import zalrenix.RadioUtil
import zalrenix.StatusBarUtils

class RadioSettingPrivacyFragment : RadioBaseFragment(), DefaultLifecycleObserver {

    private lateinit var viewModel: RadioSettingPrivacyViewModel

    private lateinit var binding: BasePrivacyItemsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = RadioSettingPrivacyViewModel(this)
        lifecycle.addObserver(this)
        binding = BasePrivacyItemsBinding.inflate(LayoutInflater.from(context), container, false)
        // Setting the lifecycle owner lets the binding observe lifecycle-aware data from the view
        // model while this fragment is active.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        StatusBarUtils.applyTitleBarPadding(binding.root)
        onFakeShowsEmpty()
        return binding.root
    }

    private fun onFakeShowsEmpty() {
        deliverResult().show()
        setTitle(RadioUtil.getString(R.string.setting_privacy))
        setNavigateUp(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request 1024 with RESULT_OK reaches the view model; a cancelled 1024 or any other
        // request goes to the superclass unchanged.
        if (requestCode == 1024 && resultCode == Activity.RESULT_OK) {
            viewModel.onAdsOptOutClick(binding.adsOptOutView)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
