/*
 * Sends the feedback form's data through SupportService and handles the service's answer.
 * sendFeedback shows the progress dialog, merges an optional extra message from the fragment
 * arguments into the content, and submits with this fragment as the callback. onBizResultReceived
 * then handles result id 1301 by dismissing the dialog and either closing the screen after a
 * success toast or showing the failure message.
 */
package com.tencent.radio.support.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.AppRuntime;
import com.tencent.radio.R;
import zalrenix.RadioUtil;
import zalrenix.ToastUtils;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;
import zalrenix.RadioContext;
import com.tencent.radio.support.service.SupportService;

/**
 * 帮助与反馈界面
 */
public final class SupportFragment extends BaseSupportFragment {


    private SupportService supportService;// 反馈服务

    static {
        bindContainerActivity(SupportFragment.class, SupportActivity.class);
    }

    public SupportFragment() {
        Class<NotDoVerifyClasses> verifyClass = NotDoVerifyClasses.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void sendFeedback(String appKey, String title, String content, String extraMsg) {
        showLoading(RadioUtil.getString(R.string.feedback_sending));
        String extra = getExtraMessage();

        // With extra "abc", content "hi" becomes "hi", CRLF, "======", CRLF, then "extraMsg=abc";
        // with no extra it stays unchanged.
        content = TextUtils.isEmpty(extra) ? content :
                content + "\r\n======\r\n" + "extraMsg=" + extra;

        // The extraMsg argument here is the device summary from the base class, not the
        // argument-derived extra merged into the content above.
        getSupportService().submitFeedback(appKey, title, content, extraMsg, this);
    }

    @Override
    public void onBizResultReceived(BizResult bizResult) {
        super.onBizResultReceived(bizResult);
        switch (bizResult.getId()) {
            case 1301:
                dismissLoading();
                if (bizResult.getSucceed()) {
                    // The log upload runs on success before the alive check, so it happens even if
                    // the fragment is gone.
                    uploadRecentLogs();
                    if (isAlive()) {
                        ToastUtils
                                .showToast(RadioContext.getInstance()
                                        .getContext(), R.string.feedback_succeed, 1500);
                        closeFragment();
                    }
                } else {
                    if (isAlive()) {
                        // Uses the server's message when present, otherwise the default failure
                        // text.
                        String str = TextUtils.isEmpty(bizResult.getResultMsg()) ? RadioUtil
                                .getString(R.string.feedback_failed) :
                                bizResult.getResultMsg();
                        ToastUtils.showToast(getActivity(), str);
                    }
                }
                break;
            default:
                break;

        }
    }

    private SupportService getSupportService() {
        if (null == supportService) {
            // Fetched on first use and cached for later sends.
            supportService = AppRuntime.getInstance().getService(SupportService.class);
        }
        return supportService;
    }

    private boolean uploadRecentLogs() {
        AppRuntime.getInstance().getLogReporter().reportLog(43200000L, "SupportFragment", null, null);
        return true;
    }

    private String getExtraMessage() {
        Bundle bundle = getArguments();
        if (null == bundle) {
            return null;
        }
        // Returns null when there are no arguments; the KEY_MSG value is cast to String.
        return (String) bundle.get("KEY_MSG");
    }
}
