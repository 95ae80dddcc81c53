/*
 * Handles two app-specific broadcast actions: one exits the app, the other clears directories for
 * the process named in the intent extra. Null, empty or other actions are only logged.
 */
package com.tencent.radio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import zalrenix.Logger3;
import zalrenix.RadioContext;

public class SuiReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger3.info("SuiReceiver", "onReceive action=" + action);
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case "com.tencent.radio.SUI":
                    RadioContext.getInstance().exitApp();
                    break;
                case "com.tencent.radio.SAFEMODE":
                    String processName = intent.getStringExtra("EXTRA_PROCESS_NAME");
                    // The process name comes from an optional extra and may be null when the
                    // sender omits it.
                    RadioContext.getInstance().clearDirectory(processName);
                    break;
                default:
                    break;
            }
        }
    }
}
