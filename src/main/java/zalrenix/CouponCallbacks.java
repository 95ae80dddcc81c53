/*
 * Groups two callback interfaces, one for coupon selection events (refresh, pick by id or type,
 * cancel) and one for outcomes (success url, failure message, detail).
 */
package zalrenix;

public interface CouponCallbacks
{
    interface CouponSelectListener
    {
        void onRefresh();

        void onIdSelected(String couponId);

        void onTypeSelected(int couponType);

        void onCancel(String couponId);
    }

    interface CouponResultListener
    {
        void onSuccess(String url);

        void onFailure(String msg);

        void onDetailSelected(MidasMpInfo mpInfo);
    }
}
