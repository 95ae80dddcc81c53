/*
 * Loads the user's coupon list page by page into a pull-to-refresh list. The constructor registers
 * this object as refresh and load-more listener and starts an automatic refresh. A refresh
 * requests with no paging info, while load more passes the lastCommonInfo from the previous
 * response. Results arrive in handleResult under id 45001, and the KEY_IS_REFRESH flag chooses
 * between replacing and appending. After a successful refresh with coupons, a bottom tip footer is
 * added once.
 */
package zalrenix;

import kotlin.jvm.functions.Function2;
import EVBEBEX.CommonInfo;
import EVBEBEX.Coupon;
import EVBEBEX.GetCouponListRsp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;
import com.tencent.radio.pay.coupon.MineCouponListFragment;

import java.util.ArrayList;

public class MineCouponListViewModel extends FragmentViewModel
        implements RadioPullToRefreshRecycleView.OnLoadMoreListener, RadioPullToRefreshRecycleView.OnRefreshListener
{
    public final CouponListAdapter adapter;

    public final ObservableBoolean loaded = new ObservableBoolean(false);

    public final ObservableBoolean hasMore = new ObservableBoolean(false);

    /**
     * Paging cursor from the latest successful response, passed back on load more.
     */
    private CommonInfo lastCommonInfo;

    public MineCouponListViewModel(@NonNull MineCouponListFragment fragment, @NonNull RadioPullToRefreshRecycleView recycleView)
    {
        super(fragment);

        adapter = new CouponListAdapter(fragment, false);

        recycleView.setEnableLoadMore(true);
        recycleView.setOnLoadMoreListener(this);
        recycleView.setOnRefreshListener(this);
        recycleView.autoRefresh();
    }

    @Override
    public boolean onLoadMore(RadioPullToRefreshRecycleView.EventSource eventSource)
    {
        CouponService couponService = getCouponService();
        if (couponService != null)
        {
            couponService.getCouponList(lastCommonInfo, this);
        }

        // Returns true whether or not the service was found.
        return true;
    }

    @Override
    public void onRefresh(RadioPullToRefreshRecycleView view)
    {
        // Cleared so the view shows not-loaded until the result arrives and handleResult sets it
        // back.
        loaded.set(false);

        CouponService couponService = getCouponService();
        if (couponService != null)
        {
            // The cast picks the CommonInfo overload; passing no paging info is what separates a
            // refresh from onLoadMore.
            couponService.getCouponList((CommonInfo) null, this);
        }
    }

    @Override
    public void onRefreshStateChanged(RadioPullToRefreshRecycleView view)
    {
    }

    @Nullable
    private static CouponService getCouponService()
    {
        return RadioContext.getInstance().getService(CouponService.class);
    }

    @Override
    public void handleResult(@NonNull BizResult result)
    {
        switch (result.getId())
        {
            case 45001:
                loaded.set(true);

                // A result without the flag is handled as a refresh.
                boolean isRefresh = result.getBoolean("KEY_IS_REFRESH", true);
                GetCouponListRsp data = (GetCouponListRsp) result.getData();

                if (!result.getSucceed() || data == null)
                {
                    // On failure the list is cleared in both cases; only a refresh also removes
                    // the footer.
                    adapter.setCoupons((ArrayList<Coupon>) null);
                    if (isRefresh)
                    {
                        adapter.removeExtraView(-2147482623);
                    }
                    ToastUtils.showToast(getContext2(), result.getResultMsg());

                    Logger3.warn("MineCouponListViewModel", "get coupon list fail, " + result
                            .getResultMsg() + result.getResultCode());
                }
                else
                {
                    ArrayList<Coupon> coupons = data.coupons;
                    //remove 空元素
                    RadioUtil.removeNullElements(coupons);
                    if (isRefresh)
                    {
                        // Only refresh results are passed to the service's refreshUnreadCoupons.
                        cacheCouponList(data);
                        adapter.setCoupons(coupons);
                        if (!RadioUtil.isCollectionEmpty(coupons))
                        {
                            showBottomTip();
                        }
                    }
                    else
                    {
                        adapter.addCoupons(coupons);
                    }

                    lastCommonInfo = data.commonInfo;
                    // hasMore is true only when paging info is present and its hasMore equals 1; a
                    // missing cursor stops further paging.
                    hasMore.set(lastCommonInfo != null && lastCommonInfo.hasMore == 1);
                }
                break;
            default:
                Logger3.warn("MineCouponListViewModel", "onBusinessResultImpl() unhandle id=" + result
                        .getId());
                break;
        }
    }

    private void showBottomTip()
    {
        // Guards against stacking a second footer when several refreshes succeed.
        if (adapter.hasExtraView(-2147482623))
        {
            return;
        }
        Function2<LayoutInflater, ViewGroup, View> bottomLayout = (inflater, parent) -> inflater
                .inflate(R.layout.radio_mine_coupon_list_bottom_tip, parent, false);
        adapter.addExtraView(bottomLayout, -2147482623, null);
    }

    private void cacheCouponList(@NonNull GetCouponListRsp rsp)
    {
        CouponService couponService = getCouponService();
        if (couponService != null)
        {
            couponService.refreshUnreadCoupons(rsp);
        }
    }
}
