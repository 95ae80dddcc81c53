/*
 * Shows the personal-information menu of the privacy settings and routes taps on its rows. The
 * account row opens the profile editor for the current user, the device row opens
 * RadioPrivacyDeviceInfoFragment in the host activity, and the "more" row opens a web page in the
 * app's web view. The account row is made visible and clickable only while an account is logged
 * in.
 */
package com.tencent.radio.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.profile.ui.UserProfileEditFragment;

import zalrenix.AppRuntime;
import zalrenix.RadioIntents;
import zalrenix.RadioAppDelegate;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;

public class RadioSettingPersonalInfoFragment extends RadioBaseFragment implements View.OnClickListener {

    static {
        // Pairs this fragment with RadioSettingActivity when the class is initialized.
        register(RadioSettingPersonalInfoFragment.class, RadioSettingActivity.class);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        setTitle(RadioUtil.getString(R.string.setting_privacy_privacy_info_query_manager));
        View contentView = inflater.inflate(R.layout.radio_setting_ppersonal_info, container, false);
        setupClickListeners(contentView);

        return contentView;
    }

    /**
     * Besides wiring the rows to onClick, this applies the title-bar padding. When no account is
     * logged in, the account row gets no listener and keeps the visibility the layout gives it, so
     * a tap on it does nothing.
     */
    private void setupClickListeners(View contentView) {
        StatusBarUtils.applyTitleBarPadding(contentView);

        contentView.findViewById(R.id.setting_privacy_personal_device_info).setOnClickListener(this);
        contentView.findViewById(R.id.setting_privacy_personal_more).setOnClickListener(this);

        if (AppRuntime.getInstance().getAccountContext().isLoggedIn()) {
            View settingPrivacyPersonalAccountInfo = contentView.findViewById(R.id.setting_privacy_personal_account_info);
            settingPrivacyPersonalAccountInfo.setVisibility(View.VISIBLE);
            settingPrivacyPersonalAccountInfo.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the rows registered in setupClickListeners reach here; any other id falls through
        // the switch with no action.
        switch (v.getId()) {
            case R.id.setting_privacy_personal_account_info:
                // 账户信息
                UserProfileEditFragment.open(this, AppRuntime.getInstance().getAccountContext().getCurrentUser());
                break;
            case R.id.setting_privacy_personal_device_info:
                // 设备信息
                startHostActivity(RadioPrivacyDeviceInfoFragment.class, (Bundle)null);
                break;
            case R.id.setting_privacy_personal_more:
                // 更多信息
                if (getContext() == null) {
                    break;
                }
                // The web view intent carries the page address, three flags and the app's QUA
                // value from RadioAppDelegate.
                Intent intent = RadioIntents.getWebViewIntent(getContext(),
                        "https://info.example/personal-info.html?_wv=1&_wwv=4",
                        false, false, true,
                        RadioAppDelegate.getInstance().getQua().getValue());
                getContext().startActivity(intent);
                break;
        }
    }
}
