/*
 * Shows the permission-management page of the privacy settings and handles taps on its two rows.
 * One row opens the permission statement in the in-app web view. The other opens
 * RadioSettingPrivacyPermissionSettingFragment in the host activity. The fragment itself is the
 * click listener for both rows.
 */
package com.tencent.radio.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.RadioIntents;
import zalrenix.RadioAppDelegate;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;

public class RadioSettingPrivacyPermissionFragment extends RadioBaseFragment implements View.OnClickListener {

    static {
        // Pairs this fragment with RadioSettingActivity when the class is initialized.
        register(RadioSettingPrivacyPermissionFragment.class, RadioSettingActivity.class);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        setTitle(RadioUtil.getString(R.string.setting_privacy_permission_management));
        View contentView = inflater.inflate(R.layout.radio_setting_privacy_permission, container, false);
        setupClickListeners(contentView);

        return contentView;
    }

    /**
     * Applies the title-bar padding as well as wiring both rows to onClick.
     */
    private void setupClickListeners(View contentView) {
        StatusBarUtils.applyTitleBarPadding(contentView);

        contentView.findViewById(R.id.setting_privacy_permission_explain).setOnClickListener(this);
        contentView.findViewById(R.id.setting_privacy_permission_setting).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_privacy_permission_explain:
                // 权限声明
                if (getContext() == null) {
                    break;
                }
                Intent intent = RadioIntents.getWebViewIntent(getContext(),
                        "https://docs.example/preview/permissions",
                        false, false, true,
                        RadioAppDelegate.getInstance().getQua().getValue());
                getContext().startActivity(intent);
                break;
            case R.id.setting_privacy_permission_setting:
                // 权限设置
                startHostActivity(RadioSettingPrivacyPermissionSettingFragment.class, (Bundle)null);
                break;
        }
    }
}
