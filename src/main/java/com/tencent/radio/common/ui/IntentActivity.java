/*
 * Entry activity that brings external links into the app. onCreate validates the intent, builds a
 * launch report from the link's query parameters and queues it before the base class's onCreate,
 * then hides the navigate bar. routeIntent first restores a Base64-encoded link from the "schema"
 * extra when the push manager reports support. It then either starts the main activity, keeping
 * the intent as the download manager's pending intent, when this activity is the task root, or
 * lets the base class route the intent.
 */
package com.tencent.radio.common.ui;

import EVBEBEX.DoReportV2Record;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.app.base.ui.AppIntentActivity;

import zalrenix.AppContext;
import zalrenix.Base64Codec;
import zalrenix.HostCallbacks;
import zalrenix.IntentValidator;
import zalrenix.Logger3;
import zalrenix.OppoPushManager;
import zalrenix.PendingReportQueue;
import zalrenix.RadioIntents;
import zalrenix.ReportRecordFactory2;
import zalrenix.UrlUtils;

/**
 * 用于将外部跳转至 APP
 */
public class IntentActivity extends AppIntentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // An invalid intent still goes through super.onCreate, since Android requires that call
        // before the activity can finish; any throwable from it is only logged.
        if (!IntentValidator.validateIntent(getIntent())) {
            try {
                super.onCreate(savedInstanceState);
            } catch (Throwable t) {
                Logger3.error("IntentActivity", "validateIntent fail. ", t);
            }
            finish();
            return;
        }

        // Runs before super.onCreate, so the report is queued before the base class's onCreate
        // runs.
        initExtensions();
        try {
            super.onCreate(savedInstanceState);
        } catch (Throwable t) {
            Logger3.error("IntentActivity", "validateIntent fail. ", t);
        }
        HostCallbacks.NavigateBar navigateBar = getNavigateBar();
        if (navigateBar != null)
        {
            navigateBar.setNavigateVisible(false);
        }
    }

    /**
     * Copies the data URI's query parameters into a Bundle, reads "actiontype" and
     * "subactiontype", and queues a report record. If either is missing or empty, both fall back
     * together to "1004" and "99", so a link with only actiontype=5 is reported as 1004/99.
     * Without a data URI no report is queued.
     */
    private void initExtensions() {
        Intent intent = getIntent();
        if (intent != null) {
            Uri data = null;
            Bundle bundle = new Bundle();
            // A failure here is logged and leaves data null, so no report is queued.
            try {
                data = intent.getData();
            } catch (Exception e) {
                Logger3.error("IntentActivity", "validateIntent fail. ", e);
            }
            if (data != null) {
                String scheme = data.toString();
                UrlUtils.putQueryParams(scheme, bundle);
                String actionType = bundle.getString("actiontype");
                String subActionType = bundle.getString("subactiontype");
                if (TextUtils.isEmpty(actionType) || TextUtils.isEmpty(subActionType)) {
                    actionType = "1004";
                    subActionType = "99";
                }
                DoReportV2Record report = ReportRecordFactory2.buildRecord(actionType, subActionType, null);
                PendingReportQueue.getInstance().add(report);
                Logger3.info("IntentActivity", "acitonType=" + actionType + "subActionType=" + subActionType);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (!IntentValidator.validateIntent(intent)) {
            finish();
            return;
        }
        try {
            super.onNewIntent(intent);
        } catch (Throwable t) {
            Logger3.error("IntentActivity", "validateIntent fail. ", t);
        }
    }

    /**
     * Always returns true when this activity is the task root, because the main activity is
     * started and takes over; otherwise it returns the base class's routing result.
     */
    @Override
    public boolean routeIntent(Intent intent) {
        // Runs first because it may set the intent's data URI and action before either branch uses
        // the intent.
        deferIntentUntilLogin(intent);
        boolean ret = true;
        if (isTaskRoot()) {
            AppContext.getInstance().getDownloadManager().setPendingIntent(intent);
            startActivity(RadioIntents.getMainIntent(this));
        } else {
            String schema = intent.getDataString();
            Logger3.info("IntentActivity", "handleIntent, scheme:" + schema);
            ret = super.routeIntent(intent);
        }
        return ret;
    }

    /**
     * Acts only when the push manager reports support and the intent has no data URI but a
     * non-empty "schema" extra. The extra is Base64-decoded into a URI string and set as the data,
     * and ACTION_VIEW is added only when no action was set. Exceptions are logged.
     */
    private void deferIntentUntilLogin(Intent intent) {
        if (OppoPushManager.isSupported()) {
            String schema = intent.getStringExtra("schema");
            if (intent.getData() == null && !TextUtils.isEmpty(schema)) {
                try {
                    schema = new String(Base64Codec.decode(schema, 0));
                    intent.setData(Uri.parse(schema));
                    if (intent.getAction() == null) {
                        intent.setAction(Intent.ACTION_VIEW);
                    }
                } catch (Exception e) {
                    Logger3.error("IntentActivity", "decodeSchemaIfNeed occurs " + e.toString());
                }
                Logger3.info("IntentActivity", "decode oppo push schema succeed, " + schema);
            }
        }
    }
}
