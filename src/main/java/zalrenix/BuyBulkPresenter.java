/*
 * Drives the bulk show-purchase screen. It builds the list, title, coupon, price summary,
 * VIP-discount and auto-buy view models and relays events between them. Selection changes flow
 * from BuyBulkViewModel into onSelectionChanged, which stores counts and prices, updates coupons
 * and the bottom price, then rebinds the VIP guide for the current show. setup must run after
 * construction to start loading. setResultListener installs the confirm button handler, which
 * reports the selection through BuyConfirmListener, while buildBundle packs the same figures into
 * a Bundle.
 */
package zalrenix;

import EVBEBEX.ItemStatus;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.pay.model.BalanceInfo;
import com.tencent.radio.pay.model.PayItemInfo;

import java.util.Collection;

public class BuyBulkPresenter extends FragmentViewModel
{
    public final QqMemberGuideVM bottomBar;
    public final AdvertImageViewModel host;
    public final BuyBulkViewModel bulkModel;
    public final TitleBarViewModel headerModel;
    public final CouponSelectViewModel couponModel;
    public final BottomPanelData summaryModel;
    public final MemberDiscountViewModel payModel;
    public final AutoPurchaseSwitchViewModel autoBuyModel;

    private String itemId;
    private ItemStatus itemStatus;
    private String albumId;

    private Collection<BuyGroup> selectedGroups;
    private int selectedCount;
    private int unitPrice;
    /**
     * Unit price times selected count, before coupons; the confirm handler and buildBundle read
     * the summary model's own total instead.
     */
    private int totalPrice;
    /**
     * Holds the per-show original price from the selection callback, not a count; getOriginTotal
     * multiplies it by selectedCount.
     */
    private int totalCount;
    private BalanceInfo balance;

    private BuyConfirmListener listener;

    private String selectedShowId;
    /**
     * VIP saving last computed by updateShow. It keeps its previous value when the guide is
     * cleared, and buildBundle exports it as saveTotalPrice.
     */
    private int discount;

    public BuyBulkPresenter(@NonNull RadioBaseFragment fragment, @NonNull BulkSelectorBaseBinding binding,
            AdvertImageViewModel host)
    {
        super(fragment);
        this.host = host;
        bulkModel = new BuyBulkViewModel(fragment, binding);
        // Every selection change from the list lands here, including the one fired when the group
        // list first loads and all groups start checked.
        bulkModel.setSelectionListener((checkedGroups, numSelected, price, origin) -> onSelectionChanged(checkedGroups, numSelected, price, origin));
        // Fired for album purchases with the first show id found in a loaded group's charge
        // status; it rebinds the VIP guide to that show.
        bulkModel.setChargeKeyListener(id ->
        {
            refreshSummary();
            updateShow(id);
        });
        binding.setViewModel(bulkModel);

        headerModel = new TitleBarViewModel(fragment);
        couponModel = new CouponSelectViewModel(fragment);
        bottomBar = new QqMemberGuideVM(fragment);
        payModel = new MemberDiscountViewModel();
        autoBuyModel = new AutoPurchaseSwitchViewModel((AppBaseActivity)fragment.getActivity());

        // The summary receives the coupon model at construction and the discount model as its
        // price helper, so both must be built first.
        summaryModel = new BottomPanelData(fragment, couponModel);
        summaryModel.setPriceHelper(payModel);
        initSubModels();
    }

    private void initSubModels()
    {
        headerModel.visible.set(true);
        headerModel.title.set(RadioUtil.getString3(R.string.choose_show_in_bulk_selector));
        // Each toggle of the auto-buy switch sends a report record whose second code depends on
        // the new state.
        autoBuyModel.setOnCheckedChangeListener((buttonView, isChecked) ->
                BizReportManager.getInstance().reportV2(ReportRecordFactory2.buildRecord("326", isChecked ? "7" : "8")));
        // A coupon change reprices the bottom panel with the last total and balance; before any
        // selection these are still 0 and null.
        couponModel.setChangeListener(coupon ->
        {
            summaryModel.updatePrice(totalPrice, balance);
            refreshSummary();
        });
    }

    public void refresh()
    {
        bottomBar.release();
    }

    /**
     * Must run after construction. It stores the item, seeds the auto-buy switch from the cached
     * auto-purchase flag, then starts the group list and coupon requests. albumId is given to the
     * list model as its report id.
     */
    public void setup(String itemId, String selectedShowId, String albumId, ItemStatus status, boolean isAutoBuyServ)
    {
        this.itemId = itemId;
        this.selectedShowId = selectedShowId;
        this.itemStatus = status;
        this.albumId = albumId;
        boolean pay = AutoPurchaseManager.getInstance().isAutoPurchase(itemId);
        autoBuyModel.updateState(true, pay, isAutoBuyServ);
        bulkModel.load(this.itemId, this.albumId);
        couponModel.requestCouponsByKey(this.itemId);
        summaryModel.setItemId(this.itemId);
    }

    /**
     * Rebinds the VIP guide for one show. An empty id, or a show whose cached info does not
     * support a VIP discount, clears the guide to (null, 0). Otherwise it tags the report data and
     * shows the saving for the current selection. A cache hit also replaces itemStatus, which
     * isVipItem and buildBundle read.
     */
    private void updateShow(String showId)
    {
        this.selectedShowId = showId;
        if (TextUtils.isEmpty(showId))
        {
            bottomBar.bindItemStatus(null, 0);
            return;
        }
        PayCacheManager pm = PayCacheManager.getInstance();
        PayItemInfo info = pm.getItem(null, showId);
        if (info != null)
        {
            this.itemStatus = info.itemStatus;
        }
        if (!PayItemChecker.supportsVipDiscount(info))
        {
            bottomBar.bindItemStatus(null, 0);
            return;
        }
        ReportExtraData data = new ReportExtraData(itemId, showId, albumId);
        bottomBar.setReportData(data, 6);
        discount = computeDiscount(info);
        bottomBar.bindItemStatus(info.itemStatus, discount);
    }

    /**
     * Returns the saving per show times the selection size, which it first refreshes from the list
     * model. Example: origin 50, VIP price 40 and 3 shows selected give (50 - 40) * 3 = 30. With
     * no VIP state both prices stay 0 and the result is 0.
     */
    private int computeDiscount(@NonNull PayItemInfo info)
    {
        int up = 0; // 单个product价格
        int uo = 0; // 单个product原价
        selectedCount = bulkModel.selectedCount.get();
        if (info.itemStatus != null && info.itemStatus.vipState != null)
        {
            up = info.itemStatus.vipState.vipPrice;
            uo = info.itemStatus.vipState.originPrice;
        }
        return (uo - up) * selectedCount;
    }

    private void onSelectionChanged(Collection<BuyGroup> checkedGroups, int numSelected, int price, int originalPrice)
    {
        selectedGroups = checkedGroups;
        selectedCount = numSelected;
        // Example: price 30 with 4 shows selected gives totalPrice 120.
        totalPrice = price * numSelected;
        unitPrice = price;
        totalCount = originalPrice;
        refreshSummary();
        couponModel.setCostAndStep(totalPrice, unitPrice);
        // The balance is read synchronously on every change and kept for the coupon listener.
        balance = PayBalanceManager.getInstance().getBalanceInfoSync2();
        summaryModel.updatePrice(totalPrice, balance);
        // Re-runs the VIP check for the remembered show so the discount follows the new count.
        updateShow(selectedShowId);
    }

    /**
     * Shows the original total only when it differs from the paid total. Example: original 50,
     * price 30 and 4 selected give 200 against 120, so 200 is shown. With original 30 both are 120
     * and it is hidden, as it also is when nothing is selected or the original is 0.
     */
    private void refreshSummary()
    {
        int originTotal = getOriginTotal();
        if (originTotal <= 0 || selectedCount <= 0
                || originTotal == unitPrice * selectedCount)
        {
            summaryModel.hideOriginPrice();
        } else
        {
            summaryModel.showOriginPrice(originTotal, isVipItem());
        }
    }

    /**
     * Returns the adapter's live view of checked groups from the last selection, or null before
     * the first one.
     */
    public Collection<BuyGroup> getSelectedGroups()
    {
        return selectedGroups;
    }

    private int getOriginTotal()
    {
        return totalCount * selectedCount;
    }

    /**
     * VIP pricing applies only when the user's QQ VIP is valid and either the item status or the
     * item id marks the item as VIP.
     */
    private boolean isVipItem()
    {
        boolean isSingleVip = PayItemChecker.isVipStatus(itemStatus)
                || PayItemChecker.isVipItemId(itemId);
        return QqMemberUtil.isQqVipValid() && isSingleVip;
    }

    /**
     * Packs the current totals, flags and item status. totalPrice here is the summary model's
     * figure, which can differ from the field of the same name.
     */
    public Bundle buildBundle()
    {
        Bundle bundle = new Bundle();
        bundle.putInt("totalPrice", summaryModel.totalPrice.get());
        bundle.putInt("originTotalPrice", getOriginTotal());
        bundle.putBoolean("isVipItem", isVipItem());
        bundle.putInt("unitPrice", unitPrice);
        bundle.putInt("selectedCount", selectedCount);
        bundle.putBoolean("isAutoBuy", autoBuyModel.isSwitchChecked.get());
        bundle.putBoolean("hasUsefulCoupon", couponModel.isAvailable());
        bundle.putBoolean("isSelectedByUser", couponModel.isBestAvailable());
        bundle.putInt("saveTotalPrice", discount);
        bundle.putSerializable("itemStatus", itemStatus);
        return bundle;
    }

    public void setResultListener(BuyConfirmListener l)
    {
        listener = l;
        notifyListener();
    }

    /**
     * The click handler reads every figure at click time, so it reports the latest selection; with
     * no listener set, a click does nothing.
     */
    private void notifyListener()
    {
        summaryModel.setButtonClickListener(() ->
        {
            if (listener != null)
            {
                int originTotal = getOriginTotal();
                listener.onConfirm(selectedGroups, originTotal,
                        summaryModel.totalPrice.get(), selectedCount,
                        autoBuyModel.isSwitchChecked.get(), couponModel.getSelectedCouponId());
            }
        });
    }

    public interface BuyConfirmListener
    {
        void onConfirm(Collection<BuyGroup> buyItemList,
                int originTotalPrice, int totalPrice,
                int selectedCount, boolean autoBuy, String couponId);
    }
}
