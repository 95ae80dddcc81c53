/*
 * Holds a WeChat open SDK API object, created and registered with the configured app id when a
 * helper is built through its LazySingleton. sendAuthRequest sends an auth request with the
 * user-info scope. The reply comes back as an intent, which the receiving component passes with
 * its event handler to handleIntent. sendAuthRequest and isWxInstalled turn any Throwable into
 * false.
 */
package zalrenix;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class WeChatAuthHelper
{
    private static final LazySingleton<WeChatAuthHelper, Context> instances = new LazySingleton<WeChatAuthHelper,
            Context>()
    {
        @Override
        protected WeChatAuthHelper create(Context context)
        {
            return new WeChatAuthHelper(context);
        }
    };

    private final IWXAPI api;

    private WeChatAuthHelper(Context context)
    {
        // Uses the application context so the cached API doesn't hold an Activity; the final false
        // is the SDK's signature-check flag.
        api = WXAPIFactory
                .createWXAPI(context.getApplicationContext(), AppConfig.getInstance().getOpen().getWxAppId(), false);
        // Registers the same app id the API was created with, before any request is sent.
        api.registerApp(AppConfig.getInstance().getOpen().getWxAppId());
    }

    public IWXAPI getApi()
    {
        return api;
    }

    /**
     * 发送微信认证请求
     */
    public boolean sendAuthRequest()
    {
        try
        {
            IWXAPI api = getApi();
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "none";
            // True only means the request was handed to WeChat, not that the user authorised it.
            return api.sendReq(req);
        }
        catch (Throwable tr)
        {
            Logger3.warn("WXAPI", "fail to auth with Wechat", tr);
            return false;
        }
    }

    public boolean isWxInstalled()
    {
        try
        {
            return getApi().isWXAppInstalled();
        }
        catch (Throwable tr)
        {
            return false;
        }
    }

    /**
     * 处理WEchat SDK回调
     *
     * @param intent  待处理的Intent
     * @param handler 处理器
     */
    public void handleIntent(Intent intent, IWXAPIEventHandler handler)
    {
        // Unlike the other calls, this one isn't wrapped in a try block, so SDK exceptions reach
        // the caller.
        api.handleIntent(intent, handler);
    }

    public static WeChatAuthHelper getInstance(Context context)
    {
        return instances.get(context);
    }
}
