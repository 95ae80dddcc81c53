/*
 * Activity that the WeChat open SDK opens to deliver results. onCreate passes the launching intent
 * to WeChatAuthHelper with this activity as the event handler. onResp turns auth and send-message
 * results into local broadcasts for other parts of the app, and the activity then finishes itself,
 * so it shows no UI of its own.
 */
package com.tencent.app.open.wx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import zalrenix.AppContext;
import zalrenix.WeChatAuthHelper;
import zalrenix.Logger3;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        WeChatAuthHelper.getInstance(this).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current; the new intent is not handed to WeChatAuthHelper
        // here.
        setIntent(intent);
    }

    @Override
    public void onReq(BaseReq baseReq)
    {
        // Incoming requests are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp)
    {
        if (baseResp != null)
        {
            if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH)
            {
                Intent broadcastIntent = new Intent("com.tencent.app.constant.AppBroadcastEvent.OAuth_auth_wechat_finished");

                // On success the code from SendAuth.Resp is broadcast as the auth id.
                if (baseResp.errCode == BaseResp.ErrCode.ERR_OK)
                {
                    String authId = ((SendAuth.Resp)baseResp).code;
                    broadcastIntent.putExtra("com.tencent.app.constant.AppBroadcastEvent.OAuth_auth_succeed", true);
                    broadcastIntent.putExtra("com.tencent.app.constant.AppBroadcastEvent.OAuth_auth_id", authId);
                }
                else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL || baseResp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED)
                {
                    Logger3.warn("WXEntryActivity", "cancel auth with wechat, openId:"
                            + baseResp.openId + " errorCode:" + baseResp.errCode + " errorMsg:" + baseResp.errStr);
                    finish();
                    return;
                }
                else
                {
                    // Any other code is broadcast as a failure carrying the SDK error code and
                    // message.
                    Logger3.warn("WXEntryActivity", "fail to auth with wechat, openId:"
                            + baseResp.openId + " errorCode:" + baseResp.errCode + " errorMsg:" + baseResp.errStr);
                    broadcastIntent.putExtra("com.tencent.app.constant.AppBroadcastEvent.OAuth_auth_succeed", false);
                    broadcastIntent.putExtra("com.tencent.app.constant.AppBroadcastEvent.OAuth_auth_error_code", baseResp.errCode);
                    broadcastIntent.putExtra("com.tencent.app.constant.AppBroadcastEvent.OAuth_auth_error_msg", baseResp.errStr);
                }

                AppContext.getInstance().getLocalBroadcastManager().sendBroadcast(broadcastIntent);
            }
            else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX)
            {
                // Send-message results are broadcast with the raw code and message whatever the
                // outcome.
                Intent broadcastIntent = new Intent("com.tencent.app.constant.AppBroadcastEvent.WeChat_send_msg");

                broadcastIntent.putExtra("com.tencent.app.constant.AppBroadcastEvent.WeChat_send_msg_err_code", baseResp.errCode);
                broadcastIntent.putExtra("com.tencent.app.constant.AppBroadcastEvent.WeChat_send_msg_err_msg", baseResp.errStr);
                AppContext.getInstance().getLocalBroadcastManager().sendBroadcast(broadcastIntent);
            }
        }

        // Also reached for null responses and unhandled types, so every path closes the activity.
        finish();
    }
}
