/*
 * Handles the broadcast fired from the upgrade notification. Once IntentValidator accepts the
 * intent, it takes the apk path extra, accepts it only when it resolves to the same file as the
 * service's current downloaded apk, and passes it to AppUpdateService.installApkFromPath. A
 * sampled report is sent for every valid intent, whether or not installation was started.
 */
package com.tencent.radio.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zalrenix.BizReportManager;
import zalrenix.IntentValidator;
import zalrenix.RadioContext;
import zalrenix.RadioLogger;
import zalrenix.ReportRecordFactory2;

import java.io.File;
import java.io.IOException;

public class UpdateNotificationReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(@NonNull Context context, @NonNull Intent intent)
    {
        if (!isValidIntent(intent)) {
            RadioLogger.error("UpdateNotificationReceiver", "onReceive: invalidIntent:" + intent);
        } else {
            String upgradeApkPath = intent.getStringExtra("UPGRADE_APK_PATH");
            if (TextUtils.isEmpty(upgradeApkPath)) {
                RadioLogger.error("UpdateNotificationReceiver", "upgradeApkPath is empty");
            } else if (!isCurrentUpdateApk(upgradeApkPath)) {
                RadioLogger.error("UpdateNotificationReceiver", "upgradeApkPath is not the downloaded upgrade apk");
            } else {
                AppUpdateService.installApkFromPath(context, upgradeApkPath);
                RadioLogger.info("UpdateNotificationReceiver", "start upgrade activity success!");
            }

            // Reported and flushed for every valid intent, even when the path checks fail.
            recordUpdateNotificationShown();
        }
    }

    private void recordUpdateNotificationShown() {
        BizReportManager.getInstance().reportV2Sampled(ReportRecordFactory2.buildRecord("111", ""), 100);
        BizReportManager.getInstance().flush();
    }

    /**
     * Compares canonical paths, so another spelling of the same file, such as one with .. segments
     * or a symlink, still matches, and any other path is refused. A missing service, no downloaded
     * apk or an IOException all give false.
     */
    private static boolean isCurrentUpdateApk(@NonNull String path) {
        AppUpdateService service = RadioContext.getInstance().getService(AppUpdateService.class);
        String expected = service == null ? null : service.getUpdateApkPath();
        if (TextUtils.isEmpty(expected)) {
            return false;
        }
        try {
            return new File(expected).getCanonicalPath().equals(new File(path).getCanonicalPath());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * A null intent is rejected before the validator sees it.
     */
    private boolean isValidIntent(@Nullable Intent intent) {
        return (intent != null) && (IntentValidator.validateIntent(intent));
    }
}
