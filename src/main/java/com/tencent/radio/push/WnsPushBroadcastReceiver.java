/*
 * Turns push payloads into notifications. The array override parses each entry into a PushInfo and
 * routes it by type: 2 goes to update handling, 1 to operation handling, and other types are
 * dropped. Both handlers can post a notification built from the push's title, text and url through
 * RadioNotificationManager, and update pushes also send a global broadcast. The remaining
 * overrides return fixed values, delegate to super, or supply the identity from
 * PushSessionManager.
 */
package com.tencent.radio.push;

import android.content.Intent;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.common.notification.RadioNotificationManager;
import com.tencent.wns.ipc.PushReceiver;

import zalrenix.PushSessionManager;
import zalrenix.Logger;
import zalrenix.RadioContext;
import zalrenix.NotificationInfo;
import zalrenix.AppConfig;
import zalrenix.PushInfo;
import zalrenix.PushIdentity;
import zalrenix.PushData;

public class WnsPushBroadcastReceiver extends PushReceiver {

    @Override
    public boolean a(PushData[] pushDatas) {
        if (pushDatas == null) {
            Logger.e("WnsPushBroadcastReceiver", "receive push, pushDatas is null");
            // Every path of this method returns true, including a null array.
            return true;
        }

        Logger.i("WnsPushBroadcastReceiver", "onPushReceived, size = " + pushDatas.length);

        for (PushData pushData : pushDatas) {
            // Entries without data are skipped silently; entries that fail to parse are logged at
            // debug level.
            if (pushData == null || pushData.getData() == null) {
                continue;
            }

            PushInfo pushInfo = PushInfo.parse(pushData.getData());
            if (pushInfo == null) {
                Logger.d("WnsPushBroadcastReceiver", "push info is null");
                continue;
            }
            Logger.i("WnsPushBroadcastReceiver", "onPushReceived:" + pushInfo.toString());

            switch (pushInfo.type) {
                case 2:
                    handleUpdatePush(pushInfo);
                    break;
                case 1:
                    handleOperationPush(pushInfo);
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    private void showPushNotification(PushInfo pushInfo) {
        Intent intent = new Intent();
        intent.setPackage(AppConfig.getPackageName());
        intent.setAction(Intent.ACTION_VIEW);
        // Without a url, the intent carries only the package and the view action.
        if (pushInfo.url != null) {
            intent.setData(Uri.parse(pushInfo.url));
        }

        // The icon stays 0 unless the push is notifiable. For example, type 2 with subType 0 still
        // posts a notification, but with icon 0.
        int iconres = 0;
        if (isNotifiable(pushInfo.type, pushInfo.subType)) {
            iconres = RadioNotificationManager.getInstance().getDefaultIcon();
        }
        // The tag is chosen per type. Only types 1 and 2 reach this point, so the null key for
        // other types is never used.
        final NotificationInfo info = buildNotification(getNotificationKey(pushInfo.type), iconres, pushInfo, intent);
        RadioNotificationManager.getInstance().notify(info);
    }

    private boolean isNotifiable(int type, int subType) {
        return (type == 1) ||
                (type == 2 && subType == 1);
    }

    private void handleUpdatePush(@NonNull PushInfo pushInfo) {
        // The notification depends on flag being 0, but the broadcast below is always sent.
        if (pushInfo.flag == 0) {
            showPushNotification(pushInfo);
        }
        RadioContext.getInstance().getContext().sendBroadcast(new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.Push_receive_update_push"));// 发送全局广播
    }

    private void handleOperationPush(@NonNull PushInfo pushInfo) {
        showPushNotification(pushInfo);
    }

    private NotificationInfo buildNotification(String tag, int smallIcon, @NonNull PushInfo pushInfo, @NonNull Intent intent) {
        NotificationInfo info = new NotificationInfo(tag, smallIcon);
        info.setIntent(intent);
        info.setTitle(pushInfo.title);
        // The title fills both title and content; the push text goes into the subtitle.
        info.setContent(pushInfo.title);
        info.setSubtitle(pushInfo.text);
        info.setPriority(3);
        info.setCancelable(true);
        return info;
    }

    @Nullable
    private String getNotificationKey(int type) {
        String key = null;
        switch (type) {
            case 2:
                key = "notification_update";
                break;
            case 1:
                key = "notification_operation";
                break;
        }
        return key;
    }

    @Override
    public void a() {
        super.a();
    }

    @Override
    public boolean a(String packageName, String action, String msg) {
        // Reports false for every package, action and message.
        return false;
    }

    @Override
    public void a(String typeInfo, boolean isSuc) {

    }

    @Nullable
    @Override
    public PushIdentity b() {
        // Supplies whatever identity the session manager holds, which may be null.
        return PushSessionManager.getInstance().getIdentity();
    }
}
