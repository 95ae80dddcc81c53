/*
 * Shows a dialog activity for a received coupon. launch puts the title, the description and an
 * optional Action encoded by WupCodec into an Intent and hands it to ActivityLaunchHelper,
 * together with a check from unregisterLoginReceiver. That check is true only when the app is in
 * the foreground and the top activity is none of six excluded screens, this dialog among them.
 * onCreate reads the extras back, fills a CouponDialogViewModel, and adds a report record when
 * shown and when the action is clicked.
 */
package com.tencent.radio.pay.coupon;

import EVBEBEX.Action;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.tencent.connect.common.AssistActivity;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.AuthActivity;
import com.tencent.radio.common.ui.LaunchActivity;
import com.tencent.radio.common.ui.RadioBaseActivity;
import com.tencent.radio.setting.GlobalActivityDialog;
import com.tencent.radio.videolive.ui.AVLiveActivity;

import zalrenix.ActionBarBinding;
import zalrenix.ActivityLaunchHelper;
import zalrenix.ActivityTracker;
import zalrenix.AppServiceManager;
import zalrenix.BizReportManager;
import zalrenix.CouponDialogViewModel;
import zalrenix.KidModeManager;
import zalrenix.Logger3;
import zalrenix.Preconditions2;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.ReportRecordFactory2;
import zalrenix.WupCodec;

public class CouponReceivedDialogActivity extends RadioBaseActivity
{
    public static void launch(String title, String content, Action action)
    {
        if (KidModeManager.INSTANCE.isInKidMode())
        {
            // 儿童模式不弹出优惠券弹窗
            return;
        }
        Application application = RadioContext.getInstance().getApplication();
        Intent intent = new Intent(application, CouponReceivedDialogActivity.class);
        intent.putExtra("KEY_TITLE", title);
        intent.putExtra("KEY_DESC", content);

        // Without an action no bytes are stored, and onCreate decodes an absent extra.
        if (action != null)
        {
            intent.putExtra("KEY_ACTION_BYTE", WupCodec.encode(action));
        }

        // The lambda returns the result of unregisterLoginReceiver to ActivityLaunchHelper.
        ActivityLaunchHelper.getInstance().startActivityOrQueue(intent, "CouponReceivedDialogActivity", null,
                (context, intent1, activityName) -> unregisterLoginReceiver());
        Logger3.info("CouponReceivedDialogActivity", "show couponReceivedDialog, title = " + title + ", desc = " + content);
    }

    private static boolean unregisterLoginReceiver()
    {
        // In the background, or with no tracked activity, the answer is false.
        if (!AppServiceManager.getInstance().isInBackground())
        {
            Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            if (activity != null)
            {
                Logger3.info("CouponReceivedDialogActivity", "TopActivity " + activity.getLocalClassName());
                // Because this class is excluded, a second coupon dialog is not judged showable
                // while one is already on top.
                return activity.getClass() != CouponReceivedDialogActivity.class
                        && activity.getClass() != AuthActivity.class
                        && activity.getClass() != AssistActivity.class
                        && activity.getClass() != LaunchActivity.class
                        && activity.getClass() != GlobalActivityDialog.class
                        && activity.getClass() != AVLiveActivity.class;
            }
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ActionBarBinding binding = DataBindingUtil.setContentView(this, R.layout.coupon_received_dialog_layout);
        // Fails fast if the layout gave no binding, before the view model is bound.
        Preconditions2.checkState(binding != null);
        CouponDialogViewModel viewModel = new CouponDialogViewModel(this);
        binding.setViewModel(viewModel);

        String title = getIntent().getStringExtra("KEY_TITLE");
        String content = getIntent().getStringExtra("KEY_DESC");
        // These keys must match the ones written in launch.
        Action action = WupCodec.decode(Action.class, getIntent().getByteArrayExtra("KEY_ACTION_BYTE"));

        viewModel.title.set(title);
        viewModel.content.set(content);
        // The prompt comes from the action when there is one; otherwise the default check-now text
        // is used.
        viewModel.tip.set(action != null ? action.strPrompt : RadioUtil.getString3(R.string.check_now));
        viewModel.closeClickListener.set(view -> {
            // The decoded action, which may be null, is handled before the click record and the
            // back-button click that follow.
            RadioContext.getInstance().getFileManager().handleAction(this, action);
            BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecordType1("378", "1"));
            binding.backButton.performClick();
        });

        // The show record uses the same first value as the click record, with null in place of
        // "1".
        BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecordType1("378", null));
    }
}
