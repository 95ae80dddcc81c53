/*
 * Backs a coupon picker dialog whose list always starts with a "none" entry. setCouponData marks
 * the initial choice, stores paging info, and either shows the given coupons or fetches them
 * unless the scene type is 2. Load more reuses the stored paging info, and results under id 45002
 * replace or append rows. The response object holds the paging info between calls and, on confirm,
 * the list with the none entry removed. The listener learns whether any real coupon exists and
 * which coupon is chosen.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.Coupon;
import EVBEBEX.CouponScene;
import EVBEBEX.GetAvailableCouponListRsp;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;

import java.util.ArrayList;

public class SelectCouponDialogViewModel extends FragmentViewModel
        implements RadioPullToRefreshRecycleView.OnLoadMoreListener
{
    public ObservableBoolean loading = new ObservableBoolean();

    public ObservableBoolean hasMore = new ObservableBoolean(false);

    @NonNull
    public final NoneOptionCouponAdapter adapter;

    @NonNull
    public final TitleBarViewModel titleBar;

    private OnCouponSelectListener listener;

    private CouponScene scene;

    /**
     * Reused holder: commonInfo is the paging cursor, and coupons is filled only in
     * onConfirmClick.
     */
    private final GetAvailableCouponListRsp response = new GetAvailableCouponListRsp();

    /**
     * Sentinel entry whose id "selectNone" is matched in onConfirmClick to drop it from the
     * confirmed list.
     */
    private final Coupon noneCoupon;

    public SelectCouponDialogViewModel(@NonNull RadioBaseFragment fragment,
                                       RadioPullToRefreshRecycleView recycleView)
    {
        super(fragment);
        adapter = new NoneOptionCouponAdapter(fragment);
        titleBar = new TitleBarViewModel(fragment);

        recycleView.setEnableLoadMore(true);
        recycleView.setOnLoadMoreListener(this);

        titleBar.title.set(RadioUtil.getString(R.string.coupon));
        titleBar.showDivider.set(true);

        noneCoupon = new Coupon();
        noneCoupon.id = "selectNone";
        noneCoupon.name = RadioUtil.getString(R.string.select_none_coupon);

        BizReportManager.getInstance().reportV2(ReportRecordFactory2.buildRecordType1("380", ""));
    }

    public void setCouponData(@NonNull CouponScene scene, @Nullable Coupon selectedCoupon, @Nullable CommonInfo commonInfo,
            ArrayList<Coupon> coupons)
    {
        this.scene = scene;

        // 设置默认选中
        adapter.setSelectedCoupon(selectedCoupon == null ? noneCoupon : selectedCoupon);

        response.commonInfo = commonInfo;
        // Same rule as in handleResult: more pages only when commonInfo exists and hasMore is 1.
        hasMore.set(commonInfo != null && commonInfo.hasMore == 1);

        // When no coupons are given and the scene type is 2, nothing is fetched and the list keeps
        // its current rows.
        if (!RadioUtil.isCollectionEmpty(coupons))
        {
            adapter.setCoupons(coupons);
        }
        else if (this.scene.type != 2)
        {
            loadCoupons();
        }
    }

    private void loadCoupons()
    {
        // The loading indicator is raised only when the adapter reports empty, so reloading over
        // existing rows shows none.
        if (adapter.isEmpty())
        {
            loading.set(true);
        }
        CouponService couponService = RadioContext.getInstance().getService(CouponService.class);
        if (couponService != null)
        {
            // No paging info here, unlike onLoadMore, which sends the stored cursor.
            couponService.getAvailableCoupons(null, scene, this);
        }
    }

    @Override
    public boolean onLoadMore(RadioPullToRefreshRecycleView.EventSource eventSource)
    {
        CouponService couponService = RadioContext.getInstance().getService(CouponService.class);
        if (couponService != null)
        {
            couponService.getAvailableCoupons(response.commonInfo, scene, this);
        }
        return true;
    }

    @Override
    public void handleResult(@NonNull BizResult result)
    {
        switch (result.getId())
        {
            case 45002:
                loading.set(false);
                // A result without the flag is treated as a refresh.
                boolean isRefresh = result.getBoolean("KEY_IS_REFRESH", true);
                GetAvailableCouponListRsp data = (GetAvailableCouponListRsp) result.getData();
                if (result.getSucceed() && data != null)
                {
                    if (isRefresh)
                    {
                        // setCoupons is the override below and prepends the none entry; addCoupons
                        // is not overridden, so appended pages get no extra none entry.
                        adapter.setCoupons(data.coupons);
                    }
                    else
                    {
                        adapter.addCoupons(data.coupons);
                    }
                    response.commonInfo = data.commonInfo;
                    hasMore.set(data.commonInfo != null && data.commonInfo.hasMore == 1);
                }
                else
                {
                    // On failure the rows and paging state are left as they were.
                    ToastUtils.showToast(getContext2(), result.getResultMsg());
                    Logger3.warn("SelectCouponDialogVM", "get coupon list fail, " + result
                            .getResultMsg() + result.getResultCode());
                }
                break;

            default:
                Logger3.warn("SelectCouponDialogVM", "onBusinessResultImpl() unhandle id=" +
                        result.getId());
                break;
        }
    }

    public void onConfirmClick(View view)
    {
        if (listener != null)
        {
            // Works on a copy so removing the none entry does not alter the adapter's rows.
            ArrayList<Coupon> coupon = new ArrayList<>(adapter.getItemCount());
            coupon.addAll(adapter.getCoupons());
            for (Coupon c : coupon)
            {
                if (TextUtils.equals(c.id, "selectNone"))
                {
                    coupon.remove(c);
                    // Leaving the loop right after remove stops the for-each from continuing over
                    // a modified list, which would throw ConcurrentModificationException.
                    break;
                }
            }
            response.coupons = coupon;
            Coupon selectCoupon = adapter.getSelectedCoupon();

            // confirmed is true only when at least one real coupon remains after the none entry is
            // removed; a null selection is reported as the none entry.
            listener.onSelected(!RadioUtil.isCollectionEmpty(response.coupons),
                    selectCoupon == null ? noneCoupon : selectCoupon);

            BizReportManager.getInstance().reportV2(ReportRecordFactory2.buildRecord("380", "3"));
        }
    }

    public void setListener(OnCouponSelectListener listener)
    {
        this.listener = listener;
    }

    public interface OnCouponSelectListener
    {
        void onSelected(boolean confirmed, Coupon coupon);
    }

    public class NoneOptionCouponAdapter extends CouponListAdapter
    {
        public NoneOptionCouponAdapter(RadioBaseFragment fragment)
        {
            super(fragment, true);
        }

        /**
         * 第一项为不使用优惠券的选项
         */
        @Override
        public void setCoupons(ArrayList<Coupon> coupons)
        {

            // Capacity leaves room for the none entry: 3 coupons give a 4-item list with none at
            // index 0.
            ArrayList<Coupon> coupons1 = new ArrayList<>(coupons != null ? coupons.size() + 1 : 1);
            coupons1.add(0, noneCoupon);
            if (coupons != null)
            {
                coupons1.addAll(coupons);
            }
            super.setCoupons(coupons1);
        }
    }
}
