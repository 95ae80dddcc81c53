/*
 * Receives callbacks from the Xiaomi push SDK. A command result for "register" is turned into a
 * success or failure report to MiPushManager, and every other command is only logged. When the
 * user taps a notification, its content string is Base64-decoded into the payload of a new
 * PushMessage, which goes to PushReceiveProcessor.
 */
package com.tencent.radio.push.xiaomi;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import zalrenix.Base64Codec;
import zalrenix.Logger3;
import zalrenix.PushReceiveProcessor;
import zalrenix.MiPushManager;
import zalrenix.PushMessage;

import java.util.List;

public class MiPushMessageReceiver extends PushMessageReceiver
{
    private static final String TAG = "MiPushMessageReceiver";

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage)
    {
        // Null results are logged and dropped, so the code below can dereference the message
        // freely.
        if (miPushCommandMessage == null)
        {
            Logger3.error(TAG, "MiPushCommandMessage message == null! return");
            return;
        }

        String command = miPushCommandMessage.getCommand();
        // TextUtils.equals also accepts a null command, which then falls through to the log-only
        // branch.
        if (TextUtils.equals(command, "register"))
        {
            onRegisterCallback(miPushCommandMessage);
        }
        else
        {
            Logger3.warn(TAG, "onCommandResult:" + miPushCommandMessage.toString());
        }
    }

    /**
     * The token is the first command argument. A null or empty argument list leaves it null, and
     * that forces the failure branch.
     */
    private void onRegisterCallback(@NonNull MiPushCommandMessage message)
    {
        String token = null;
        List<String> cmdArgs = message.getCommandArguments();
        if (cmdArgs != null && cmdArgs.size() > 0)
        {
            token = cmdArgs.get(0);
        }

        // Success needs both a zero result code and a non-empty token. For example, code 0 with an
        // empty argument list is reported through onRegisterFail with code 0.
        boolean isSuccess = (message.getResultCode() == 0L && !TextUtils.isEmpty(token));
        Logger3.warn(TAG, "onRegisterCallback, " + isSuccess + ", code = " + message.getResultCode() + ", msg = " + message.getReason() + ", regId = " + token);

        if (isSuccess)
        {
            MiPushManager.getInstance().onRegisterSuccess(token);
        }
        else
        {
            MiPushManager.getInstance().onRegisterFail(message.getResultCode(), message.getReason());
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message)
    {
        Logger3.info(TAG, "onNotificationMessageClicked");
        // 解码
        byte[] data = Base64Codec.decode(message.getContent().getBytes(), 2);
        // The notification content is treated as Base64 text, and only the decoded bytes reach the
        // push pipeline.
        PushMessage pushMessage = PushMessage.create();
        pushMessage.setData(data);
        PushReceiveProcessor.processPush(pushMessage);
    }
}
