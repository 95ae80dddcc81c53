package zalrenix;

/**
 * 米大师充值结果：需要登录、用户取消、成功、失败（附提示语）。
 */
public interface MidasPayCallback
{
    void onNeedLogin();

    void onPayCancel();

    void onPaySuccess();

    void onPayError(String errorMsg);
}
