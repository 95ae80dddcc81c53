/*
 * Shows the account-deletion agreement in a WebView. Unless the page is opened for reading only,
 * it also offers buttons to apply for deletion or abandon it. onCreate reads the
 * KEY_IS_FROM_SEE_MORE argument and onCreateView uses it to decide whether the bottom panel is
 * shown. The apply button sends a logout request whose reply is handled in onBizResultReceived,
 * and the flow moves to the success page only when ret_code is 0.
 */
package com.tencent.radio.setting;

import EVBEBEX.CommonInfo;
import EVBEBEX.DoUserLogoutRsp;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.Logger3;
import zalrenix.ToastUtils;
import zalrenix.RadioContext;
import zalrenix.RadioIntents;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;
import zalrenix.AlbumDetailLoader;
import zalrenix.RainbowOperationConfig;

/**
 * 注销协议相关页面
 */
public class RadioSettingAccountLogoutProtocolFragment extends RadioBaseFragment
{
    // 是否是从查看更多目录进来的
    public static final String KEY_IS_FROM_SEE_MORE = "key_is_from_see_more";
    /**
     * False unless the arguments say otherwise, so opening with a null bundle shows the action
     * buttons.
     */
    private boolean mFromSeeMore = false;
    
    static
    {
        registerHostActivity(RadioSettingAccountLogoutProtocolFragment.class, SettingUserPrivacyActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            // A missing key reads as false.
            mFromSeeMore = bundle.getBoolean(KEY_IS_FROM_SEE_MORE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.radio_setting_account_logout_protocol_layout,
                container, false);
        StatusBarUtils.applyTitleBarPadding(view);
        WebView webView = (WebView) view.findViewById(R.id.webView);
        // 设置webview背景色
        webView.setBackgroundColor(RadioUtil.getColor(R.color.transparent));
        webView.loadUrl(RainbowOperationConfig.getAccountLogoutUrl());
        View bottomView = view.findViewById(R.id.bottom_panel);
        // In read-only mode the panel is hidden, so neither apply nor abandon can be reached.
        if(!mFromSeeMore) {
            bottomView.setVisibility(View.VISIBLE);
            Button applyLogoutBtn = (Button) view.findViewById(R.id.apply_logout_btn);
            applyLogoutBtn.setOnClickListener((v) -> {
                // The request is sent only if the service lookup is non-null; this fragment
                // receives the reply.
                AlbumDetailLoader service = onFakeShowsEmpty();
                if (service != null) {
                    service.doUserLogout(new CommonInfo(), this);
                }
            });
            Button abandonApplyLogoutBtn = (Button) view.findViewById(R.id.abandon_apply_logout_btn);
            abandonApplyLogoutBtn.setOnClickListener((v) -> {
                Activity activity = getActivity();
                if (activity != null)
                {
                    // Abandoning opens the main screen on its MineFragment tab and finishes the
                    // whole host activity, not only this page.
                    activity.startActivity(RadioIntents.getMainIntentWithSubFragment(activity, "MineFragment"));
                    activity.finish();
                }
            });
        } else {
            bottomView.setVisibility(View.GONE);
        }
        // Restores the background, sets the title and enables up navigation after the view is
        // built.
        onCountdownFinished();
        return view;
    }

    private void onCountdownFinished()
    {
        deliverResult().restoreBackground();
        setTitle(RadioUtil.getString(R.string.account_logout_protocol_title));
        setNavigateUp(true);
    }

    @Override
    public void onBizResultReceived(@NonNull BizResult result)
    {
        // Id 2065 is the deletion reply. A successful result with a null body or any non-zero
        // ret_code still counts as failure: it logs the code and message and shows the failure
        // toast. Only ret_code 0 opens the success page and closes this one.
        switch (result.getId())
        {   // 注销账号返回结果
            case 2065:
                if (result.getSucceed())
                {
                    DoUserLogoutRsp doUserLogoutRsp = (DoUserLogoutRsp) result.getData();
                    if (doUserLogoutRsp == null || doUserLogoutRsp.ret_code != 0)
                    {
                        Logger3.error("RadioSettingAccountLogoutProtocolFragment", doUserLogoutRsp == null ?
                                " rsp is null" : ("rsp.ret_code=" + doUserLogoutRsp.ret_code + " ,msg=" + doUserLogoutRsp.msg));
                        ToastUtils.showToast(getActivity(), RadioUtil.getString(R.string.account_apply_logout_fail_tip));
                        return;
                    }
                    startFragment(RadioSettingAccountLogoutSuccessFragment.class, null);
                    finish();
                }
                else
                {
                    Logger3.error("RadioSettingAccountLogoutProtocolFragment", " result is not success");
                    ToastUtils.showToast(getActivity(), RadioUtil.getString(R.string.account_apply_logout_fail_tip));
                }
                break;
            default:
                Logger3.warn("RadioSettingAccountLogoutProtocolFragment",
                        "onBusinessResultImpl() unhandle id" + result.getId());
                break;
        }

    }

    @Nullable
    private AlbumDetailLoader onFakeShowsEmpty()
    {
        // May return null when the registry has no loader; the caller checks before use.
        return RadioContext.getInstance().getService(AlbumDetailLoader.class);
    }
}
