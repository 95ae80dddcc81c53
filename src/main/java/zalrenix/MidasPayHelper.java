package zalrenix;

import android.app.Activity;
import android.text.TextUtils;

/**
 * 金豆充值入口：经 MidasGamesApi 拉起米大师，把结果转成 MidasPayCallback。
 * 账号不完整时回调 onNeedLogin；页面已关闭时回调 onPayCancel；SDK 报错时回调 onPayError(提示语)。
 */
public final class MidasPayHelper
{
    private static final MidasPayHelper INSTANCE = new MidasPayHelper();

    private MidasPayHelper()
    {
    }

    public static MidasPayHelper getInstance()
    {
        return INSTANCE;
    }

    public void pay(Activity activity, String openId, String openKey, String authType, int num, final MidasPayCallback callback)
    {
        MidasGamesApi.getInstance().startPay(activity, openId, openKey, authType, num, null, new CouponCallbacks.CouponSelectListener()
        {
            @Override
            public void onRefresh()
            {
                callback.onPayCancel();
            }

            @Override
            public void onIdSelected(String id)
            {
                callback.onNeedLogin();
            }

            @Override
            public void onTypeSelected(int value)
            {
                callback.onPaySuccess();
            }

            @Override
            public void onCancel(String msg)
            {
                if (TextUtils.isEmpty(msg))
                {
                    callback.onPayCancel();
                }
                else
                {
                    callback.onPayError(msg);
                }
            }
        });
    }
}
