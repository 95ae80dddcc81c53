/*
 * Wraps QQ open SDK login. Helpers come from getInstance through a LazySingleton whose create
 * builds a helper around the given context. Each helper lazily creates a Tencent instance with the
 * configured QQ app id. login logs out, then starts login from a Fragment with authListener. The
 * hosting screen must forward its activity result to onActivityResult so the SDK can deliver the
 * outcome to the same listener. authListener turns errors and completions into one local broadcast
 * action that carries a success flag plus either the login fields or an error code and message.
 */
package zalrenix;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理QQ登录的助手类
 */
public final class QqAuthHelper
{
    private static final String TAG = "QQAPI";
    private static final LazySingleton<QqAuthHelper, Context> instances = new LazySingleton<QqAuthHelper, Context>()
    {
        @Override
        protected QqAuthHelper create(Context context)
        {
            return new QqAuthHelper(context);
        }
    };

    // 实例缓存
    private final LazySingleton<Tencent, Context> tencentCache = new LazySingleton<Tencent, Context>()
    {
        @Override
        protected Tencent create(Context context)
        {
            Tencent tencent = null;
            try
            {
                // A creation failure yields null instead of throwing; login then fails inside its
                // try block and returns false.
                tencent = Tencent.createInstance(AppConfig.getInstance().getOpen().getQqAppId(), context);
            }
            catch (Throwable tr)
            {
                // ignore any error
            }
            return tencent;
        }
    };

    private final Context context;

    private QqAuthHelper(Context context)
    {
        // Keeps the application context rather than the one passed in, so a cached helper doesn't
        // hold an Activity.
        this.context = context.getApplicationContext();
    }

    public Tencent getTencent()
    {
        return tencentCache.get(context);
    }

    /**
     * 处理QQ登录
     *
     * @param fragment 使用该Fragment发起登录
     * @return 是否已进入登录流程
     */
    public boolean login(Fragment fragment)
    {
        try
        {
            Tencent api = getTencent();
            // Logging out first clears any session the SDK instance holds before the new login
            // starts.
            api.logout(context.getApplicationContext());
            api.login(fragment, "get_user_info,get_simple_userinfo", authListener);
            // True only means the login flow started; the outcome arrives later as a broadcast
            // from authListener.
            return true;
        }
        catch (Throwable tr)
        {
            Logger3.warn(TAG, "fail to auth with QQ", tr);
            return false;
        }
    }

    /**
     * 登录完成回调 upper level需要在调用该方法
     *
     * @param requestCode 请求码
     * @param responseCode 回应码
     * @param data 内容数据
     * @return 是否成功处理onActivityResult调用
     */
    public boolean onActivityResult(int requestCode, int responseCode, Intent data)
    {
        try
        {
            // Uses the same authListener, so results arriving this way produce the same
            // broadcasts.
            Tencent.onActivityResultData(requestCode, responseCode, data, authListener);
            return true;
        }
        catch (Throwable tr)
        {
            Logger3.warn(TAG, "fail to auth with QQ", tr);
            return false;
        }
    }

    /**
     * 判断QQ是否已安装
     *
     * @return 是否已安装
     */
    public boolean isQqInstalled()
    {
        // Counts as installed if either of the two package names is installed.
        return PackageUtils.isAppInstalled(context, "com.tencent.mobileqq")
                || PackageUtils.isAppInstalled(context, "com.tencent.tim");
    }

    private final IUiListener authListener = new IUiListener()
    {
        @Override
        public void onError(UiError uiError)
        {
            Logger3.warn(TAG, "error occurs when auth with QQ, errorCode:" + uiError.errorCode +
                    " errorMsg:" + uiError.errorMessage + " errorDetail:" + uiError.errorDetail);
            // Errors broadcast a failure carrying the SDK's code and message. Cancel and warning
            // only log, so broadcast receivers hear nothing in those cases.
            sendFailBroadcast(uiError.errorCode, uiError.errorMessage);
        }

        @Override
        public void onCancel()
        {
            Logger3.warn(TAG, "cancel auth with QQ");
        }

        @Override
        public void onWarning(int errorCode)
        {
            Logger3.warn(TAG, "onWarning: " + errorCode);
        }

        @Override
        public void onComplete(Object object)
        {
            // A result that isn't a JSONObject is broadcast as a failure with code -1 and a null
            // message.
            if (object == null || !(object instanceof JSONObject))
            {
                Logger3.error(TAG, "error occurs when retrieve from object " + object);
                sendFailBroadcast(-1, null);
                return;
            }
            try
            {
                JSONObject loginResult = (JSONObject) object;
                String openId = loginResult.getString("openid");
                String accessToken = loginResult.getString("access_token");
                // Any missing key throws JSONException, which leads to a failure broadcast with
                // code -1.
                long expireTime = loginResult.getLong("expires_in");
                String payToken = loginResult.getString("pay_token");
                sendSuccessBroadcast(openId, accessToken, expireTime, payToken);
            }
            catch (JSONException e)
            {
                // 结果中可能含有token，不输出其内容
                Logger3.error(TAG, "error occurs when retrieve from object", e);
                sendFailBroadcast(-1, null);
            }
        }

        private void sendSuccessBroadcast(String openid, String accessToken, long expireTime, String payToken)
        {
            // Success and failure share one action; receivers tell them apart by the boolean
            // succeed extra.
            Intent intent = new Intent("com.tencent.app.constant.AppBroadcastEvent.OAuth_auth_qq_finished");
            intent.putExtra("com.tencent.app.constant.AppBroadcastEvent.OAuth_auth_succeed", true);
            intent.putExtra("com.tencent.app.constant.AppBroadcastEvent.OAuth_auth_id", openid);
            intent.putExtra("com.tencent.app.constant.AppBroadcastEvent.OAuth_auth_token", accessToken);
            intent.putExtra("com.tencent.app.constant.AppBroadcastEvent.OAuth_auth_expire_time", expireTime);
            intent.putExtra("com.tencent.app.constant.AppBroadcastEvent.OAuth_pay_token", payToken);

            // Sent only through the app's LocalBroadcastManager, so only receivers registered
            // there get it.
            AppContext.getInstance().getLocalBroadcastManager().sendBroadcast(intent);
        }

        private void sendFailBroadcast(int errorCode, String errorMsg)
        {
            Intent intent = new Intent("com.tencent.app.constant.AppBroadcastEvent.OAuth_auth_qq_finished");
            intent.putExtra("com.tencent.app.constant.AppBroadcastEvent.OAuth_auth_succeed", false);
            intent.putExtra("com.tencent.app.constant.AppBroadcastEvent.OAuth_auth_error_code", errorCode);
            intent.putExtra("com.tencent.app.constant.AppBroadcastEvent.OAuth_auth_error_msg", errorMsg);

            AppContext.getInstance().getLocalBroadcastManager().sendBroadcast(intent);
        }
    };

    // get 方法

    public static QqAuthHelper getInstance(Context context)
    {
        return instances.get(context);
    }
}
