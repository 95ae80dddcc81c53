package com.tencent.radio.setting;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetAppVersionRsp;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.update.AppUpdateService;

import zalrenix.AppConfig;
import zalrenix.AppContext;
import zalrenix.DialogUtils;
import zalrenix.CountingGate;
import zalrenix.Logger3;
import zalrenix.RadioIntents;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;
import zalrenix.ThemeUtils;
import zalrenix.BannerTips;
import zalrenix.RainbowOperationConfig;

public class RadioSettingAboutFragment extends RadioBaseFragment implements View.OnClickListener
{
    /**
     * Label of the upgrade row; set first in setupViews and rewritten by handleUpgradeResult after
     * each version check.
     */
    private TextView upgradeTextView;
    /**
     * Created lazily by showProgressDialog and reused for later checks; null until the first
     * upgrade tap.
     */
    private AlertDialog progressDialog;

    static
    {
        // Registers RadioSettingActivity as this fragment's host when the class is loaded.
        registerHostActivity(RadioSettingAboutFragment.class, RadioSettingActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        setTitle(RadioUtil.getString(R.string.setting_about_radio));
        View root = inflater.inflate(R.layout.radio_setting_about, container, false);
        setupViews(root);
        return root;
    }

    private void setupViews(View root)
    {
        StatusBarUtils.applyTitleBarPadding(root);

        View upgradeView = root.findViewById(R.id.setting_about_upgrade);
        upgradeView.setOnClickListener(this);
        // The row is visible only when isContentRoot is true, that is for any QUA channel other
        // than GM_A; otherwise the upgrade check cannot be reached from this page.
        upgradeView.setVisibility(isContentRoot() ? View.VISIBLE : View.GONE);
        upgradeTextView = (TextView) root.findViewById(R.id.setting_about_upgrade_text);

        TextView versionView = (TextView) root.findViewById(R.id.setting_about_version);
        String version = AppConfig.getInstance().getApp().getVersionName();
        versionView.setText(String.format(RadioUtil.getString(R.string.setting_about_version), version));

        // The first label and colour come from the update service's cached flag: skinT1 when a new
        // version is flagged, skinT3 otherwise.
        boolean hasNewVersion = AppUpdateService.hasShowNewVersion();
        upgradeTextView.setText(hasNewVersion ? RadioUtil.getString(R.string.upgrade_new_version_text) :
                RadioUtil.getString(R.string.upgrade_none));
        upgradeTextView.setTextColor(ThemeUtils.getAttrColor(getContext(), hasNewVersion ? R.attr.skinT1 :
                R.attr.skinT3));

        root.findViewById(R.id.setting_about_agreement).setOnClickListener(this);
        TextView debugVersionView = (TextView) root.findViewById(R.id.setting_about_package_name);

        String copyRightsYearsFromLxConfig = AppContext.getInstance().getConfigManager().getConfig(
                "RadioConfig", "CopyRightsYears", "2017");
        String copyRight = String.format(RadioUtil.getString(R.string.copyright_time), copyRightsYearsFromLxConfig);
        ((TextView) root.findViewById(R.id.copyright_text)).setText(copyRight);

        // Runs last because both TextViews must already be looked up.
        bindVersionViews(versionView, debugVersionView);
    }

    private void bindVersionViews(@NonNull TextView versionView, @NonNull TextView debugVersionView)
    {
        // Debug builds show the package details directly. Other builds keep them behind a click
        // gate and a long press on the version label.
        if (AppConfig.getInstance().getApp().isDebugVersion())
        {
            debugVersionView.setVisibility(View.VISIBLE);
            debugVersionView.setText(getDebugVersionInfo());
        }
        else
        {
            versionView.setOnClickListener(new View.OnClickListener()
            {
                // There is one gate per listener instance, so its state carries across taps; only
                // taps it lets through toggle the mode.
                private CountingGate clickLimiter = new CountingGate(5);
                @Override
                public void onClick(View v)
                {
                    if (clickLimiter.shouldPass())
                    {
                        // Flips the current debug mode; the banner appears only if setDebugMode
                        // returns true.
                        boolean i = !AppConfig.getInstance().getApp().isDebugMode();
                        if (AppConfig.getInstance().getApp().setDebugMode(i))
                        {
                            BannerTips.showPlainTip(getActivity(), i ? "Enter debug mode." : "Exit debug mode.");
                        }
                    }
                }
            });
            // A long press opens a global confirm dialog with the same text that
            // getDebugVersionInfo builds; returning true consumes the event.
            versionView.setOnLongClickListener(v -> {
                getActivity().startActivity(RadioIntents.getGlobalConfirmDialogIntent(null, getDebugVersionInfo(), RadioUtil.getString(R.string.copy_close), null));
                return true;
            });
        }
    }

    /**
     * Builds four labelled lines: package name, QUA string, versionCode and versionName. If the
     * package lookup throws, the error is logged and the last two lines fall back to 0 and the
     * text null, so a full string is still returned.
     */
    @SuppressLint("SetTextI18n")
    private String getDebugVersionInfo()
    {
        PackageInfo info;
        try {
            info = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException | SecurityException e) {
            Logger3.error("RadioSettingAboutFragment", "getDebugVersionInfo: failed", e);
            info = null;
        }
        return "包名：" + getContext().getPackageName() +
                "\nQUA：" + AppConfig.getInstance().getQua().getQuaString() +
                "\nversionCode：" + (info != null ? info.versionCode : 0) +
                "\nversionName：" + (info != null ? info.versionName : "null");
    }

    /**
     * True for every channel except GM_A. TextUtils.equals is used, so a null channel also yields
     * true.
     */
    private static boolean isContentRoot()
    {
        return !TextUtils.equals(AppConfig.getInstance().getQua().getChannel(), "GM_A");
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.setting_about_upgrade:
                showProgressDialog(getActivity().getString(R.string.upgrade_loading));
                AppUpdateService service = (AppUpdateService) AppContext.getInstance().
                        getAccountService(AppUpdateService.class);
                if (service != null)
                {
                    service.requestAppVersion(new CommonInfo(), 1, "", this);
                }
                break;
            case R.id.setting_about_agreement:
                openUrl(RainbowOperationConfig.getFmAgreementUrl());
                break;
        }
    }

    @Override
    public void onBizResultReceived(BizResult result)
    {
        super.onBizResultReceived(result);
        // Only id 14001, the version reply, is acted on here; other ids reach only the base class.
        switch (result.getId())
        {
            case 14001:
                // 请求版本更新返回
                handleUpgradeResult(result);
                break;
        }
    }

    private void handleUpgradeResult(@NonNull BizResult result)
    {
        // The dialog is dismissed first, before any branch. A failed result shows a warning and
        // stops. On success, a null response or result code 1 opens the global dialog through
        // onFakeShowsEmpty. Every successful reply then refreshes the label from
        // hasShowNewVersion, using skinT1 when an update is flagged and skinT2 otherwise.
        DialogUtils.dismissDialog(progressDialog);
        if (!result.getSucceed())
        {
            BannerTips.showWarningTip(getActivity(), R.string.upgrade_failed);
            return;
        }

        GetAppVersionRsp rsp = (GetAppVersionRsp) result.getData();
        if (rsp == null || rsp.result == 1)
        {
            onFakeShowsEmpty();
        }
        boolean hasNewVersion = AppUpdateService.hasShowNewVersion();
        upgradeTextView.setText(hasNewVersion ? RadioUtil.getString(R.string.upgrade_new_version_text) :
                RadioUtil.getString(R.string.upgrade_none));
        upgradeTextView.setTextColor(ThemeUtils.getAttrColor(getContext(), hasNewVersion ? R.attr.skinT1 :
                R.attr.skinT2));
    }

    private void onFakeShowsEmpty()
    {
        // Starts GlobalActivityDialog from the application context with dialog_type 4.
        Intent i = new Intent(AppContext.getInstance().getApplication(), GlobalActivityDialog.class);
        i.putExtra("dialog_type", 4);
        startActivity(i);
    }

    private void showProgressDialog(CharSequence msg)
    {
        // Does nothing while isActive reports false. Otherwise one dialog is created once, reused,
        // and given the new message before each show.
        if (!isActive())
        {
            return;
        }
        if (progressDialog == null)
        {
            progressDialog = DialogUtils.createProgressDialog(getActivity());
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }
}
