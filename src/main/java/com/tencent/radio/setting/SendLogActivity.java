/*
 * Uploads the app's logs when launched with a batch id and attach info, behind a non-cancelable
 * progress dialog. onCreate hides the navigation bar and passes the extras to
 * unregisterLoginReceiver, which calls sendLog only when both values are present. The reporter's
 * listener moves to the main thread, dismisses the dialog and shows a success or failure tip. That
 * dismissal fires onDismiss, which finishes the activity.
 */
package com.tencent.radio.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseActivity;

import zalrenix.AppContext;
import zalrenix.DialogUtils;
import zalrenix.HostCallbacks;
import zalrenix.LegacyLogger;
import zalrenix.Logger3;
import zalrenix.MainThreadUtils;
import zalrenix.RadioContext;
import zalrenix.BannerTips;
import zalrenix.TimeCheckManager;
import zalrenix.Report2;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class SendLogActivity extends RadioBaseActivity implements DialogInterface.OnDismissListener
{
    public static final String KEY_BATCHID = "batchid";
    public static final String KEY_ATTACHINFO = "attachinfo";
    public static final String KEY_STARTTIME = "starttime";

    private AlertDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        HostCallbacks.NavigateBar navigateBar = getNavigateBar();
        if (navigateBar != null)
        {
            navigateBar.setNavigateVisible(false);
        }
        unregisterLoginReceiver();
    }


    private void unregisterLoginReceiver()
    {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null)
        {
            String batchid = bundle.getString(KEY_BATCHID);
            String attachinfo = bundle.getString(KEY_ATTACHINFO);
            String starttime = bundle.getString(KEY_STARTTIME);
            if (!TextUtils.isEmpty(batchid) && !TextUtils.isEmpty(attachinfo))  // 直接启动发日志
            {
                sendLog(starttime, attachinfo, batchid);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Only keeps getIntent current; extras are read in onCreate alone, so a new intent does
        // not start another upload.
        setIntent(intent);
    }

    @Override
    public int myPageRank()
    {
        return 0;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        finish();
    }

    private void sendLog(String starttime, String attachinfo, String batchid)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put(KEY_BATCHID, batchid);
        params.put(KEY_ATTACHINFO, attachinfo);

        // The dialog has to exist before the weak reference below is taken, otherwise the callback
        // would capture null and never dismiss it.
        showProgressDialog(getString(R.string.log_is_sending));
        long duration = loadFragmentClass(starttime);
        // Held weakly so the pending upload callback does not keep the dialog, or the activity it
        // belongs to, reachable.
        final WeakReference<AlertDialog> dialogRef = new WeakReference<>(dialog);
        AppContext.getInstance().getLogReporter().reportLog(duration, null, params, new Report2.ResultListener()
        {
            @Override
            public void onResult(final int code, Bundle bundle)
            {
                MainThreadUtils.runOnMain(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Zero is the only success code; any other value selects the failure tip
                        // style and text.
                        boolean succeed = code == 0;
                        Logger3.info("SendLogActivity", "onLogSendFinished succeed is " + succeed);
                        DialogUtils.dismissDialog(dialogRef.get());
                        BannerTips.showTip(RadioContext.getInstance().getContext(), succeed ? 0 : 2, succeed ? R.string.succeed_to_send_logs : R.string.fail_to_send_log, 1000);
                    }
                });
            }
        });
    }

    private long loadFragmentClass(String starttime)
    {
        long duration = 0;
        try
        {
            // Start time arrives in seconds, so for "60" the duration is server milliseconds minus
            // 60000. A null or non-numeric value throws NumberFormatException here, leaving the
            // duration at 0.
            long time = Long.parseLong(starttime) * 1000L;
            duration = TimeCheckManager.getInstance().getServerTimeMillis() - time;
        } catch (NumberFormatException e)
        {
            LegacyLogger.error("SendLogActivity", "getDuration error " + e.getMessage());
        }
        return duration;
    }

    private void showProgressDialog(CharSequence message)
    {
        // Created once and reused; because it is non-cancelable, the back key cannot dismiss it
        // and so cannot finish the activity early.
        if (dialog == null)
        {
            dialog = DialogUtils.createProgressDialog(this);
            dialog.setOnDismissListener(this);
            dialog.setCancelable(false);
        }

        dialog.setMessage(message);
        dialog.show();
    }

    @Override
    public void onDestroy()
    {
        DialogUtils.dismissDialog(dialog);
        super.onDestroy();
    }
}
