/*
 * Shows the permission-settings page by binding a PrivacyPermissionViewModel to its layout through
 * data binding. The view model rereads its permission states on every resume, so the page shows
 * them as they are each time it returns to the foreground.
 */
package com.tencent.radio.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.PrivacyPermissionViewModel;
import zalrenix.RadioSettingPrivacyPermissionSettingLayoutBinding;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;

public class RadioSettingPrivacyPermissionSettingFragment extends RadioBaseFragment {

    static {
        // Pairs this fragment with RadioSettingActivity when the class is initialized.
        register(RadioSettingPrivacyPermissionSettingFragment.class, RadioSettingActivity.class);
    }

    private PrivacyPermissionViewModel viewModel;
    private ViewGroup contentView;
    private RadioSettingPrivacyPermissionSettingLayoutBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflates with an inflater built from getContext() rather than the one passed in.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.radio_setting_privacy_permission_setting_layout, container, false);
        viewModel = new PrivacyPermissionViewModel(this);
        binding.setViewModel(viewModel);
        contentView = (ViewGroup) binding.getRoot();

        initView(contentView);
        return contentView;
    }

    /**
     * Sets the title after the view exists, rather than in onCreate.
     */
    private void initView(View contentView) {
        StatusBarUtils.applyTitleBarPadding(contentView);

        setTitle(RadioUtil.getString(R.string.setting_privacy_permission_setting));

    }


    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh when no view model has been created yet.
        if (viewModel != null) {
            viewModel.refreshPermissions();
        }
    }
}
