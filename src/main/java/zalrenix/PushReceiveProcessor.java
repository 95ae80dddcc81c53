/*
 * Parses incoming push payloads into PushInfo and acts on them by type. Type 1 posts a
 * notification; type 2 may post one and always sends an update broadcast; types 0 and 3 are
 * dropped quietly; any other type is logged. postNotification builds a VIEW intent limited to this
 * app's package from the schema URL, picks a notification id and type, and hands an ActionItem to
 * the notification manager.
 */
package zalrenix;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.radio.common.notification.RadioNotificationManager;

/**
 * 推送处理类
 * type
 *     1：运营push
 *     2：版本更新
 */
public class PushReceiveProcessor {

    public static void processPush(PushMessage pushMessage) {
        if (pushMessage == null || pushMessage.getData() == null) {
            return;
        }
        PushInfo pushInfo = PushInfo.parse(pushMessage.getData());
        if (pushInfo == null) {
            Logger3.warn("PushReceiveProcessor", "push info is null");
            return;
        }

        Logger3.info("PushReceiveProcessor", "onPushReceived:" + pushInfo.toString());

        switch (pushInfo.pushType){
            case 1:
                handleOperationPush(pushInfo);
                break;
            case 2:
                handleUpdatePush(pushInfo);
                break;
            case 0:
            case 3:
                break;
            default:
                Logger3.warn("PushReceiveProcessor", "Unknown type of PushData");
        }

    }

    private static void handleUpdatePush(PushInfo pushInfo) {
        // A noalert of 0, which includes a missing or invalid key, shows the notification; any
        // other value suppresses it. The broadcast below is sent either way.
        if (pushInfo.noAlert == 0) {
            postNotification(pushInfo);
        }
        AppRuntime.getInstance().getApplicationContext().sendBroadcast(new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.Push_receive_update_push"));
    }

    private static void handleOperationPush(PushInfo pushInfo) {
        postNotification(pushInfo);
    }

    private static void postNotification(PushInfo pushInfo) {

        Intent intent = new Intent();
        intent.setPackage(ResourceUtils.getPackageName3());
        intent.setAction(Intent.ACTION_VIEW);

        // Without a schema URL, the intent carries only the action and the package, with no data.
        if (pushInfo.schemaUrl != null) {
            Bundle params = new Bundle();
            UrlUtils.putQueryParams(pushInfo.schemaUrl, params);
            String actiontype = params.getString("actiontype");
            String subactiontype = params.getString("subactiontype");
            Uri uri = Uri.parse(pushInfo.schemaUrl);
            // If either actiontype or subactiontype is missing or empty, fixed values for both are
            // appended; otherwise the URL is used as it is.
            if (TextUtils.isEmpty(actiontype) || TextUtils.isEmpty(subactiontype)) {
                try {
                    Uri buildUri = uri
                            .buildUpon()
                            .appendQueryParameter("actiontype", "1004")
                            .appendQueryParameter("subactiontype", "98").build();
                    intent.setData(buildUri);
                    Logger3.warn("PushReceiveProcessor", "url:" + pushInfo.schemaUrl + "buildUrl:" + buildUri.toString());
                } catch (UnsupportedOperationException e) {
                    Logger3.error("PushReceiveProcessor", e.getMessage());
                    intent.setData(uri);
                }
            } else {
                intent.setData(uri);
            }
        }

        // Pushes for which shouldOverlap is true get a fresh request code; every other push uses
        // id 0.
        int notificationId = shouldOverlap(pushInfo.pushType, pushInfo.noOverlap) ? RadioNotificationManager.getInstance().nextRequestCode() :
                0;

        String notificationType = getNotificationType(pushInfo.pushType);

        RadioNotificationManager.getInstance().sendNotification(buildNotification(notificationType, notificationId, pushInfo, intent));
    }

    private static boolean shouldOverlap(int pushType, int pushNoOverlap) {
        // && binds tighter than ||, so type 1 always gives true and type 2 gives true only when
        // noOverlap is 1; for example, type 2 with noOverlap 0 gives false and therefore id 0.
        return pushType == 1 || pushType == 2 && pushNoOverlap == 1;
    }

    private static ActionItem buildNotification(String notificationType, int notificationId, PushInfo pushInfo, Intent intent) {
        final ActionItem action = new ActionItem(notificationType,
                notificationId, "push");
        action.setIntent(intent);
        action.setTitle(pushInfo.title);
        action.setMessage(pushInfo.title);
        action.setHint(pushInfo.message);
        action.setIconUrl(pushInfo.image);
        action.setFlags(3);
        action.setVisible(true);
        return action;
    }

    private static String getNotificationType(int pushType) {
        // Types other than 1 and 2 yield null, but processPush only sends those two types to
        // postNotification.
        String notificationType = null;
        switch (pushType) {
            case 1:
                notificationType = "notification_operation";
                break;
            case 2:
                notificationType = "notification_update";
                break;
        }
        return notificationType;
    }

}
