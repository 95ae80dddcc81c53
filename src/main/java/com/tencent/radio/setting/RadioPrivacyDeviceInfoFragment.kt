/*
 * Builds the account and device information screen. onCreateView pairs a view model created with
 * this fragment with the inflated layout, pads the layout for the title bar and then sets the
 * title and up navigation. The root is returned unattached so the fragment system can add it.
 */
package com.tencent.radio.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import zalrenix.BaseDeviceInfoBinding
import zalrenix.RadioPrivacyDeviceInfoViewModel
import zalrenix.RadioUtil
import zalrenix.StatusBarUtils

class RadioPrivacyDeviceInfoFragment : RadioBaseFragment(), DefaultLifecycleObserver {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = RadioPrivacyDeviceInfoViewModel(this)
        // Registering again on a later onCreateView does nothing, because the same observer is
        // already added.
        lifecycle.addObserver(this)
        val binding = BaseDeviceInfoBinding.inflate(LayoutInflater.from(context), container, false)
        // Needed for LiveData in the layout to refresh the views. It uses the fragment as owner,
        // not its view.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        StatusBarUtils.applyTitleBarPadding(binding.root)
        onFakeShowsEmpty()
        return binding.root
    }


    private fun onFakeShowsEmpty() {
        // Title and navigate-up are set only after the binding is ready.
        deliverResult().show()
        setTitle(RadioUtil.getString3(R.string.setting_privacy_account_device))
        setNavigateUp(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
