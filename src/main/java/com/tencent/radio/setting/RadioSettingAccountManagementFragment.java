/*
 * Shows the account management settings screen with two bound items, a logout entry and a bind-QQ
 * entry. The static block ties the fragment to its host activity. onCreateView inflates the
 * binding, gives it a new view model, pads the root for the status bar and sets up the title bar.
 * It then fills the two items through the view model's getters. Logout opens the logout fragment
 * with this fragment's arguments. The bind-QQ entry shows only for a logged-in non-QQ account and
 * opens a web page for binding.
 */
package com.tencent.radio.setting;

import zalrenix.StatusBarUtils;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.RadioContext;
import zalrenix.AppContext;
import zalrenix.RadioIntents;
import zalrenix.ResourceUtils;
import zalrenix.RadioSettingAccountManagerLayoutBinding;
import zalrenix.SettingItemViewModel;
import zalrenix.AccountManagementViewModel;

public class RadioSettingAccountManagementFragment extends RadioBaseFragment
{
    static
    {
        // Runs once when the class loads, before any instance is started.
        registerHostActivity(RadioSettingAccountManagementFragment.class, RadioSettingActivity.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The superclass result is discarded; the bound layout's root is what this method returns.
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        RadioSettingAccountManagerLayoutBinding binding = (RadioSettingAccountManagerLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.radio_setting_account_manager_layout, container, false);
        AccountManagementViewModel viewModel = new AccountManagementViewModel(this);
        binding.setViewModel(viewModel);
        StatusBarUtils.applyStatusBarPadding(binding.getRoot());
        setupToolbar();
        // The item fields are observable, so filling them after setViewModel still updates the
        // bound views.
        bindLogoutItem(viewModel);
        bindBindQqItem(viewModel);
        return binding.getRoot();

    }

    private void setupToolbar()
    {
        this.getTitleBar().restoreBackground();
        this.setTitle(ResourceUtils.getString(R.string.setting_account_management));
        this.setHomeAsUpEnabled(true);
    }

    private void bindLogoutItem(@NonNull AccountManagementViewModel mainViewModel)
    {
        SettingItemViewModel logout = mainViewModel.getLogoutItem();
        logout.getVisible().set(true);
        logout.getTitle().set(ResourceUtils.getString(R.string.account_logout));
        logout.setOnClickListener((v) -> {
            // Forwards this fragment's own arguments unchanged to the logout screen.
            this.startFragment(RadioSettingAccountLogoutFragment.class, this.getArguments());
        });

    }

    private void bindBindQqItem(@NonNull AccountManagementViewModel mainViewModel)
    {
        SettingItemViewModel bindQq = mainViewModel.getBindQqItem();
        // Visible only when both hold: the user is logged in and the account is not a QQ account.
        boolean showBindQqItem = RadioContext.getInstance().getAccountContext().isLoggedIn() && !RadioContext.getInstance().getAccountContext().isQQAccount();
        bindQq.getVisible().set(showBindQqItem);
        bindQq.getTitle().set(ResourceUtils.getString(R.string.account_bind_qq));
        bindQq.setOnClickListener((v) -> {
            Activity activity = this.getActivity();
            // The click can arrive after the fragment is detached, when getActivity returns null,
            // or while the activity is finishing; both cases skip the launch.
            if (activity != null && !activity.isFinishing())
            {
                // The URL comes from the RadioConfig entry, with the literal default used when the
                // key is absent. The current account id is passed along with the page.
                Intent intent = RadioIntents.getWebViewIntent(activity, RadioContext.getInstance().getConfig().getString("RadioConfig",
                        "QQMemberBindQqUrl", "https://fm.example/pages/bind-ex"),
                        false, false, true, AppContext.getInstance().getAccountManager().getCurrentAccountId());
                intent.putExtra("KEY_NEED_LOGIN_STATUS", true);
                activity.startActivity(intent);
            }
        });
    }
}
