/*
 * Handles broadcasts for instant-message notifications. The "message_notification_cancel" action
 * marks the conversation named by the "peer_id" extra as read through ImService; an empty action,
 * or any other action, is only logged.
 */
package com.tencent.radio.message.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import zalrenix.ImService;
import zalrenix.Logger4;

public class IMNotificationReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        // TextUtils.isEmpty is true for both a null and an empty action, so the equals call below
        // never runs on null.
        if (TextUtils.isEmpty(action))
        {
            Logger4.warn("IMNotificationReceiver", "action is null");
        }
        else if (action.equals("message_notification_cancel"))
        {
            String peerId = intent.getStringExtra("peer_id");
            ImService.getInstance().markConversationRead(peerId);
        }
        else
        {
            Logger4.warn("IMNotificationReceiver", "onReceive: not cancel action: " + action);
        }
    }
}
