/*
 * Builds the interactive-settings screen. onCreateView creates a view model tied to this fragment
 * and binds it to the inflated layout. It then pads the layout for the title bar and, last, sets
 * the title and up navigation. The layout is inflated without attaching, and the fragment system
 * attaches the returned root.
 */
package com.tencent.radio.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import zalrenix.PrivacyInteractiveSettingsBinding
import zalrenix.RadioInteractiveSettingsViewModel
import zalrenix.RadioUtil
import zalrenix.StatusBarUtils

/**
 * description: 互动设置
 */
class RadioInteractiveSettingsFragment : RadioBaseFragment(), DefaultLifecycleObserver {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = RadioInteractiveSettingsViewModel(this)
        // Adding the same observer again on a recreated view has no effect, because a Lifecycle
        // ignores an observer that is already registered.
        lifecycle.addObserver(this)
        val binding = PrivacyInteractiveSettingsBinding.inflate(LayoutInflater.from(context), container, false)
        // This lets LiveData used in the layout update the views. It follows the fragment's
        // lifecycle, not the view's.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        StatusBarUtils.applyTitleBarPadding(binding.root)
        onFakeShowsEmpty()
        return binding.root
    }


    private fun onFakeShowsEmpty() {

        // Runs after the binding is complete, so the title and navigate-up setting are applied
        // before the view is returned.
        deliverResult().show()
        setTitle(RadioUtil.getString3(R.string.setting_privacy_interactive_settings))
        setNavigateUp(true)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
