/*
 * Installs a log callback in the push SDK when app logging is enabled. Verbose, info and debug
 * output is dropped, while warnings and errors go to Logger3 under this class's tag, prefixed with
 * the SDK's own tag.
 */
package com.tencent.radio.push.hw;

import zalrenix.PushSdkLog;
import zalrenix.Logger3;
import zalrenix.RadioAppDelegate;

public class HuaWeiPushLogAgent {

    private static final String TAG = "HuaWeiPushLogAgent";

    public static void init() {
        if (RadioAppDelegate.getInstance().getAppConfig().isLogEnabled()) {
            // When logging is disabled, no callback is set at all.
            PushSdkLog.setCallback(new PushSdkLog.Callback() {
                public void logV(String tag, String message) {

                }

                @Override
                public void logI(String tag, String message) {

                }

                @Override
                public void logD(String tag, String message) {

                }

                public void logW(String tag, String message) {
                    Logger3.warn(TAG, tag + ":" + message);
                }

                @Override
                public void logE(String tag, String message) {
                    Logger3.error(TAG, tag + ":" + message);
                }
            });
        }
    }
}
