/*
 * Shows the smart-hardware settings page by inflating its layout through data binding and binding
 * a new PlaySettingViewModel to it. The title is set before the content is inflated, and the
 * inflated root is returned as the fragment's view.
 */
package com.tencent.radio.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.PlaySettingViewModel;
import zalrenix.RadioSettingBinding;
import zalrenix.StatusBarUtils;

/**
 * 智能硬件设置页
 */
public class RadioSettingIntelliFragment extends RadioBaseFragment {

    static {
        // Pairs this fragment with RadioSettingActivity when the class is initialized.
        register(RadioSettingIntelliFragment.class, RadioSettingActivity.class);
    }

    private PlaySettingViewModel viewModel;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        initTitle();

        inflateContent(inflater, container);

        return rootView;
    }

    /**
     * 填充MVVM绑定的data
     */
    private void inflateContent(LayoutInflater inflater, ViewGroup container) {
        RadioSettingBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.radio_setting_intelligent_hardware, container, false);
        // A new view model is created for each view creation, so its state does not carry over
        // from an earlier view.
        viewModel = new PlaySettingViewModel(this);
        binding.setViewModel(viewModel);

        // Kept in a field because onCreateView returns it after inflateContent finishes.
        rootView = binding.getRoot();
        StatusBarUtils.applyTitleBarPadding(rootView);
    }

    // 初始化标题栏
    private void initTitle() {
        setTitle(getString(R.string.setting_intelligent_hardware));
        setNavigateUp(true);
    }
}
