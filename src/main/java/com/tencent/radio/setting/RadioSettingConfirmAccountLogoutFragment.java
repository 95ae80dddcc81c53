/*
 * Warning page shown before applying for deletion. It displays up to two prepared messages passed
 * in as arguments and lets the user back out or continue. onCreate reads the two strings, and
 * onCreateView shows each section only when its string is non-empty. The continue button opens the
 * agreement page with its action buttons enabled.
 */
package com.tencent.radio.setting;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.RadioIntents;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;

/**
 * 申请注销前"提示"页
 */
public class RadioSettingConfirmAccountLogoutFragment extends RadioBaseFragment
{
    /**
     * Argument keys filled by the pre-check page; either value may be null when that category has
     * nothing to report.
     */
    public static final String KEY_SHOW_DOWNLOAD_OR_BOUGHT_INFO = "KEY_SHOW_DOWNLOAD_OR_BOUGHT_INFO";
    public static final String KEY_SHOW_BALANCE_OR_COUPON_INFO = "KEY_SHOW_BALANCE_OR_COUPON_INFO";
    private String downloadOrBoughtInfo, balanceOrCouponInfo;

    static
    {
        registerHostActivity(RadioSettingConfirmAccountLogoutFragment.class, SettingUserPrivacyActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            downloadOrBoughtInfo = bundle.getString(KEY_SHOW_DOWNLOAD_OR_BOUGHT_INFO);
            balanceOrCouponInfo = bundle.getString(KEY_SHOW_BALANCE_OR_COUPON_INFO);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.radio_setting_confirm_accout_logout_layout,
                container, false);
        StatusBarUtils.applyTitleBarPadding(view);
        View downloadOrBoughtLayout = view.findViewById(R.id.download_or_bought_info);
        // A null or empty string hides the whole section instead of showing it blank.
        if (!TextUtils.isEmpty(downloadOrBoughtInfo))
        {
            downloadOrBoughtLayout.setVisibility(View.VISIBLE);
            TextView content1TextView = (TextView) view.findViewById(R.id.content1);
            content1TextView.setText(downloadOrBoughtInfo);
        }
        else
        {
            downloadOrBoughtLayout.setVisibility(View.GONE);
        }
        View balanceLayout = view.findViewById(R.id.balance_info);
        if (!TextUtils.isEmpty(balanceOrCouponInfo))
        {
            balanceLayout.setVisibility(View.VISIBLE);
            TextView content2TextView = (TextView) view.findViewById(R.id.content2);
            content2TextView.setText(balanceOrCouponInfo);
        }
        else
        {
            balanceLayout.setVisibility(View.GONE);
        }
        // 不申请 操作
        Button abandonApplyLogoutBtn = (Button) view.findViewById(R.id.abandon_apply_logout_btn);
        // Backing out opens the main screen on its MineFragment tab and finishes the host
        // activity.
        abandonApplyLogoutBtn.setOnClickListener((v) -> {
            Activity activity = getActivity();
            if (activity != null)
            {
                activity.startActivity(RadioIntents.getMainIntentWithSubFragment(activity, "MineFragment"));
                activity.finish();
            }
        });
        // 去申请注销
        Button applyLogoutBtn = (Button) view.findViewById(R.id.apply_logout_btn);
        applyLogoutBtn.setOnClickListener((v) -> {
            // Null arguments leave the agreement page's read-only flag false, so it shows its
            // apply and abandon buttons; this page then closes.
            startFragment(RadioSettingAccountLogoutProtocolFragment.class, null);
            finish();
        });
        // Restores the background, sets the deletion title and enables up navigation once the view
        // exists.
        onCountdownFinished();
        return view;
    }

    private void onCountdownFinished()
    {
        deliverResult().restoreBackground();
        setTitle(RadioUtil.getString(R.string.account_logout));
        setNavigateUp(true);
    }
}
