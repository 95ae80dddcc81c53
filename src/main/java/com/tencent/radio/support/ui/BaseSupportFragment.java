/*
 * Provides a feedback form screen with title, content and contact fields plus a FAQ link. The Send
 * menu item (id 1) runs submitFeedback, which validates the trimmed fields, appends a device
 * summary from buildDeviceInfo, and passes everything to the sendFeedback hook; that hook is empty
 * here, so subclasses do the actual sending. Tapping the FAQ text opens a URL read from the app
 * configuration. showLoading and dismissLoading manage one reusable progress dialog for subclasses
 * while a send is in progress.
 */
package com.tencent.radio.support.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import androidx.fragment.app.FragmentActivity;
import androidx.core.view.MenuItemCompat;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import zalrenix.ActivityUtils;
import zalrenix.DialogUtils;
import com.tencent.app.AppRuntime;
import zalrenix.AppContext;
import zalrenix.CpuInfo;
import com.tencent.component.utils.Logger;
import zalrenix.PerformanceUtil;
import com.tencent.component.utils.NetworkUtils;
import zalrenix.StorageUtils;
import com.tencent.radio.R;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;
import com.tencent.radio.common.ui.RadioBaseFragment;
import zalrenix.ToastUtils;
import zalrenix.TextDrawable;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;
import zalrenix.RadioContext;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class BaseSupportFragment extends RadioBaseFragment implements View.OnClickListener {

    private EditText titleEdit;
    private EditText contentEdit;
    private EditText contactEdit;
    private TextView faqText;
    private String feedbackAppKey;
    private AlertDialog progressDialog;

    /**
     * Set to the field that failed the most recent validation in submitFeedback.
     */
    View errorView;

    View.OnTouchListener touchListener = new SupportTouchListener(this);

    View.OnFocusChangeListener focusListener = new SupportFocusListener(this);

    static {
        // Pairs this fragment class with SupportActivity as its container; SupportFragment makes
        // the same call for its own class.
        bindContainerActivity(BaseSupportFragment.class, SupportActivity.class);
    }

    public BaseSupportFragment() {
        Class<NotDoVerifyClasses> verifyClass = NotDoVerifyClasses.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.radio_support_post, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Item id 1 is the id onOptionsItemSelected checks; the icon is a white text drawable so
        // the label shows as an always-visible action.
        MenuItem item = menu.add(Menu.NONE, 1, 0, R.string.send);
        TextDrawable textDrawable = new TextDrawable(getActivity());
        textDrawable.setText(RadioUtil.getString(R.string.send));
        textDrawable.setTextColor(Color.WHITE);
        item.setIcon(textDrawable);
        MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                submitFeedback();
                break;
        }
        // Super is still called after handling id 1, and its return value is what the framework
        // receives.
        return super.onOptionsItemSelected(item);
    }

    private void initViews(View view) {
        if (ActivityUtils.isImmersiveSupported()) {
            StatusBarUtils.applyStatusBarPadding(view);
        }
        setActionBarTitle(getString(R.string.feedback_title));
        getTitleBar().setTitleColor(Color.WHITE);
        setBackButtonVisible(true);
        setHasOptionsMenu(true);

        titleEdit = (EditText) view.findViewById(R.id.support_title_edit);
        contentEdit = (EditText) view.findViewById(R.id.support_content_edit);
        contactEdit = (EditText) view.findViewById(R.id.support_contact_edit);
        faqText = (TextView)view.findViewById(R.id.support_content_faq);

        titleEdit.setOnFocusChangeListener(focusListener);
        contentEdit.setOnFocusChangeListener(focusListener);
        contactEdit.setOnFocusChangeListener(focusListener);

        titleEdit.setOnTouchListener(touchListener);
        contentEdit.setOnTouchListener(touchListener);
        contactEdit.setOnTouchListener(touchListener);

        faqText.setOnClickListener(this);

        // Read on each view creation and later passed to sendFeedback as the app key.
        feedbackAppKey = String.valueOf(AppRuntime.getInstance().getAppInfo().getAppId());

        // Focuses the title field, then toggles the soft keyboard; toggleSoftInput flips the
        // current keyboard state rather than forcing it open.
        titleEdit.requestFocus();
        ((InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Only faqText registers this fragment as its click listener, so every click here is a FAQ
     * request.
     */
    @Override
    public void onClick(View view) {
        String configKey = "supportLookFaqUrl";
        String lookFAQUrl = AppRuntime.getInstance().getConfigManager().getConfig("RadioConfig",
                configKey, "http://support.example/faq");
        // An empty config value is only logged, and nothing is opened.
        if (TextUtils.isEmpty(lookFAQUrl)) {
            Logger.e("BaseSupportFragment", "lookFAQUrl is null");
        }
        else {
            try {
                // The config value is treated as URL-encoded; if decoding throws, the undecoded
                // string is still opened.
                lookFAQUrl = URLDecoder.decode(lookFAQUrl, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Logger.e("BaseSupportFragment", e.getMessage());
            }
            RadioContext.getInstance().getFileManager().openUrl(getActivity(), lookFAQUrl);
        }
    }

    /**
     * Checks run in this order and stop at the first failure: title over 60 characters, content
     * over 1200, empty title, empty content. For example, a 70-character title with valid content
     * shows only the title length toast. Lengths are measured after trimming, so surrounding
     * spaces never count. The contact may be empty; it is still labelled and added to the device
     * info.
     */
    private void submitFeedback() {
        String titles = titleEdit.getText().toString().trim();
        String contents = contentEdit.getText().toString().trim();
        String contacts = contactEdit.getText().toString().trim();
        if (titles.length() > 60) {
            errorView = titleEdit;
            titleEdit.requestFocus();
            ToastUtils.showToast(getActivity(), RadioUtil.formatString(
                    R.string.feedback_title_cannot_exceed_template, new Object[]{60}));
        } else if (contents.length() > 1200) {
            errorView = contactEdit;
            contentEdit.requestFocus();
            ToastUtils.showToast(getActivity(), RadioUtil.formatString(
                    R.string.feedback_content_cannot_exceed_template, new Object[]{1200}));
        } else if (titles.equals("")) {
            errorView = titleEdit;
            titleEdit.requestFocus();
            ToastUtils.showToast(getActivity(), R.string.please_input_feedback_title);
        } else if (contents.equals("")) {
            errorView = contentEdit;
            contentEdit.requestFocus();
            ToastUtils.showToast(getActivity(), R.string.please_input_feedback_content);
        } else {
            sendFeedback(feedbackAppKey, titles, contents, buildDeviceInfo("联系方式:" + contacts));
        }
    }

    protected void sendFeedback(String appKey, String title, String content, String extraMsg) {
    }


    /**
     * Builds one semicolon-separated string of network type, SD card state, app version, CPU
     * maximum frequency and core count, total memory, external and internal available/total
     * storage, and location. Sizes are made readable with Formatter, and CPU and memory also show
     * the raw number in parentheses; the CPU value is multiplied by 1024 before formatting.
     */
    private String buildDeviceInfo(String... devInfos) {
        FragmentActivity fragmentActivity = getActivity();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("network:").append(getNetworkType()).append("; ").append("sd卡:")
                .append(getSdCardState()).append("; ").append("adtag:").append(getAppVersion()).append("; ")
                .append("cpu频率:")
                .append(Formatter.formatFileSize(fragmentActivity, (long) CpuInfo.getMaxFrequency() * 1024L)
                        + "(" + CpuInfo.getMaxFrequency() + ")").append("; ").append("cpu核数:")
                .append(CpuInfo.getCoreCount()).append("; ").append("内存:")
                .append(
                        Formatter.formatFileSize(fragmentActivity,
                                PerformanceUtil.getTotalMemory())
                                + "(" + PerformanceUtil.getTotalMemory() + ")")
                .append("; ").append("存储:")
                .append("EXT:").append(Formatter.formatFileSize(fragmentActivity, StorageUtils.getExternalAvailableSize()))
                .append('/')
                .append(Formatter.formatFileSize(fragmentActivity, StorageUtils.getExternalTotalSize()))
                .append(", INT:")
                .append(Formatter.formatFileSize(fragmentActivity, StorageUtils.getDataAvailableSize()))
                .append('/')
                .append(Formatter.formatFileSize(fragmentActivity, StorageUtils.getDataTotalSize()))
                .append("; ").append("经纬度:").append(getLocationInfo());
        // Extra entries get the same "; " separator; null or empty ones are skipped.
        if (null != devInfos) {
            for (String str : devInfos) {
                if (!TextUtils.isEmpty(str)) {
                    stringBuilder.append("; ").append(str);
                }
            }
        }
        return stringBuilder.toString();
    }

    private String getLocationInfo() {
        // Always empty, so the location field in the device info carries no value.
        return "";
    }


    private String getNetworkType() {
        String str;
        // Maps NetworkUtils codes to labels: 0 is WIFI, 2 and 3 are 2G and 3G, 1 is a general
        // mobile label, and any other code gets an unknown label.
        switch (NetworkUtils.getNetworkType(getActivity())) {
            case 1:
                str = "移动网络";
                break;
            case 2:
                str = "2G";
                break;
            case 3:
                str = "3G";
                break;
            case 0:
                str = "WIFI";
                break;
            default:
                str = "未知网络";
        }

        return str;
    }

    private String getSdCardState() {
        // "mounted" is the value of Environment.MEDIA_MOUNTED.
        return "mounted".equals(Environment.getExternalStorageState()) ? "有！" : "没有！";
    }

    private String getAppVersion() {
        // Joined as versionName.buildNumber.
        return AppContext.getInstance().getAppInfo().getVersionName() + "."
                + AppContext.getInstance().getAppInfo().getBuildNumber();
    }


    /**
     * Does nothing once the fragment is no longer alive. The dialog is created once as
     * non-cancelable and then reused; if it is already showing, the new text is ignored.
     */
    protected final void showLoading(CharSequence txt) {
        if (isAlive()) {
            if (null == progressDialog || !progressDialog.isShowing()) {
                if (null == progressDialog) {
                    progressDialog = DialogUtils.createProgressDialog(getActivity());
                    progressDialog.setCancelable(false);
                }
                progressDialog.setMessage(txt);
                progressDialog.show();
            }
        }
    }

    /**
     * Skipped when the fragment is no longer alive.
     */
    protected final void dismissLoading() {
        if (isAlive()) {
            DialogUtils.dismissDialog(progressDialog);
        }
    }
}
