/*
 * Drives the coupon entry of a purchase screen. It requests the available coupons for a scene,
 * keeps the response, picks a coupon for the current pay amount, and shows a description with the
 * saving or the spending still needed. Each request method builds a CouponScene, clears the
 * selection and asks CouponService, which answers through onBizResult with id 45002. Key scenes
 * (type 2) then pick the best fitting coupon and may page for more; other scenes take the first
 * coupon. setCostAndStep re-evaluates the cached list when the price changes. Every selection
 * change passes through updateSelection, which rebuilds the description and clickability and
 * notifies the change listener.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.Coupon;
import EVBEBEX.CouponScene;
import EVBEBEX.GetAvailableCouponListRsp;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.pay.model.PayItemInfo;
import com.tencent.radio.pay.ui.viewmodel.BuyItemSelectPurchaseAreaVM;

import java.util.ArrayList;

public class CouponSelectViewModel extends AlbumItemViewModel {
    private CouponScene couponScene;
    private GetAvailableCouponListRsp couponListRsp;
    /**
     * Stays -1 until a cost is set. getAvailableCouponList keeps only coupons whose minCost is at
     * most this value.
     */
    private int payAmount = -1;
    /**
     * The price increment used to count how many more steps reach a coupon's minimum. Zero
     * disables every step-based tip.
     */
    private int costStep;
    private boolean available;
    private Coupon selectedCoupon;
    /**
     * Updated only while the purchase area's buy type is 6.
     */
    private Coupon lastSelectedCoupon;
    private Coupon nextLevelCoupon;   // 下一档券

    private BuyItemSelectPurchaseAreaVM purchaseAreaVM;
    private boolean bestAvailable;
    private OnCouponSelectListener selectListener;
    /**
     * True between sending a request and receiving its result, so setCostAndStep does not start a
     * second page request.
     */
    private boolean requesting;
    private OnCouponChangedListener changeListener;

    @SuppressWarnings("WeakerAccess")
    public CouponSelectViewModel(@NonNull final RadioBaseFragment fragment) {
        super(fragment);
        title.set(RadioUtil.getString3(R.string.coupon));
        desc.set(RadioUtil.getString3(R.string.no_useful_coupon));
        // The entry stays unclickable until a selection with available coupons arrives.
        updateClickable(false);
    }

    public void setPurchaseAreaVM(BuyItemSelectPurchaseAreaVM areaVM) {
        purchaseAreaVM = areaVM;
    }

    public void requestCouponsByTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // Type 0 scene keyed by tag. The scene is assigned before updateSelection because that
        // method reads its type.
        couponScene = new CouponScene(0, tag, null, null);
        updateSelection(false, null, false);
        CouponService service = RadioContext.getInstance().getService(CouponService.class);
        if (service != null) {
            service.getAvailableCoupons(null, couponScene, this);
            // Turns true only when a request was actually sent; without the service nothing is
            // sent and the flag stays unchanged.
            requesting = true;
        }
    }

    public void requestCouponsByKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Type 2 is the only scene that uses best-coupon picking, next-level hints and paging.
        couponScene = new CouponScene(2, key, null, null);
        updateSelection(false, null, false);
        CouponService service = RadioContext.getInstance().getService(CouponService.class);
        if (service != null) {
            service.getAvailableCoupons(null, couponScene, this);
            requesting = true;
        }
    }

    public void setCostAndStep(int cost, int step) {
        payAmount = cost;
        costStep = step;
        // Without a cached response only the values are stored, and the next result uses them.
        if (couponListRsp != null) {
            pickBestCoupon(couponListRsp);
            // Availability here means at least one cached coupon has a minCost within the new
            // cost.
            updateSelection(!RadioUtil.isCollectionEmpty(getAvailableCouponList()), selectedCoupon, false);
            if (!requesting) {
                requestMoreCoupons();
            }
        }
    }

    private void requestMoreCoupons() {
        // Pages only while nothing fits the current cost and the last response reports hasMore as
        // 1. That response's commonInfo is sent back so the service continues from that point.
        if (selectedCoupon == null && payAmount > 0 && couponListRsp != null && couponListRsp.commonInfo != null) {
            if (couponListRsp.commonInfo.hasMore == 1) {
                CouponService service = RadioContext.getInstance().getService(CouponService.class);
                if (service != null) {
                    service.getAvailableCoupons(couponListRsp.commonInfo, couponScene, this);
                    requesting = true;
                }
            }
        }
    }

    public void requestCouponsByItem(PayItemInfo item) {
        // Type 4 scene keyed by the item's container id.
        couponScene = new CouponScene(4, null, null, item.containerId);
        updateSelection(false, null, false);
        CouponService service = RadioContext.getInstance().getService(CouponService.class);
        if (service != null) {
            service.getAvailableCoupons(null, couponScene, this);
            requesting = true;
        }
    }

    public String getSelectedCouponId() {
        // Returns the id only for a coupon that PayUtils accepts, so an absent or rejected
        // selection yields null. getSelectedCouponValue returns 0 in the same cases.
        return PayUtils.isValidCoupon(selectedCoupon) ? selectedCoupon.id : null;
    }

    public int getSelectedCouponValue() {
        return PayUtils.isValidCoupon(selectedCoupon) ? selectedCoupon.value : 0;
    }

    @Override
    public void onBizResult(@NonNull BizResult result) {
        switch (result.getId()) {
            case 45002:
                // Cleared on both success and failure, so later price changes may page again.
                requesting = false;
                if (!result.getSucceed()) {
                    Logger3.warn("BestCouponItemViewModel", "GetAvailableCouponListRsp failed, errorCode="
                            + result.getResultCode() + " errorMsg=" + result.getResultMsg());
                    BannerTips.showInfoTip(AppContext.getInstance().getApplication(), result.getResultMsg());
                } else {
                    GetAvailableCouponListRsp rsp = (GetAvailableCouponListRsp) result.getData();
                    if (rsp == null) {
                        Logger3.warn("BestCouponItemViewModel", "getBestCoupon failed, rsp null");
                    } else {
                        // An empty page drops the cached list and the selection, so the no-coupon
                        // text shows.
                        if (rsp.coupons == null || rsp.coupons.isEmpty()) {
                            Logger3.info("BestCouponItemViewModel", "getBestCoupon, but no coupon");
                            couponListRsp = null;
                            updateSelection(false, null, false);
                            break;
                        }
                        // KEY_IS_REFRESH defaults to true. A non-refresh page is appended to a
                        // non-empty cached list and its commonInfo replaces the old paging info. A
                        // refresh replaces the cached response. A non-refresh page with nothing
                        // cached is not stored.
                        boolean isRefresh = result.getBoolean("KEY_IS_REFRESH", true);
                        if (!isRefresh && couponListRsp != null && !RadioUtil.isCollectionEmpty(couponListRsp.coupons)) {
                            couponListRsp.commonInfo = rsp.commonInfo;
                            couponListRsp.coupons.addAll(rsp.coupons);
                        } else if (isRefresh) {
                            couponListRsp = rsp;
                        }

                        // Key scenes pick from this page's coupons and page on when none fits.
                        // Other scenes take the first coupon in the order it was sent.
                        if (couponScene.type == 2) {
                            pickBestCoupon(rsp);
                            requestMoreCoupons();
                        } else {
                            selectedCoupon = rsp.coupons.get(0);
                        }
                        // For key scenes, availability is judged on the cached coupons within
                        // payAmount. For other scenes it is judged on this page's coupons, which
                        // are non-empty at this point.
                        updateSelection(!RadioUtil.isCollectionEmpty(couponScene.type == 2 ?
                                getAvailableCouponList() : rsp.coupons), selectedCoupon, false);
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isBestAvailable() {
        return bestAvailable;
    }

    /**
     * Stores the cost without re-picking; setCostAndStep is the call that re-evaluates the cached
     * list.
     */
    public void setPayAmount(int amount) {
        payAmount = amount;
    }

    /**
     * Records the new state and, for key scenes, refreshes the next-level coupon. It then sets
     * desc from the first case that matches: not available with no cost; the "selectNone" entry; a
     * valid selection plus a valid next level; the best match; any valid selection; only a next
     * level; for key scenes, the last available coupon; otherwise the no-coupon text. It ends by
     * notifying the change listener.
     */
    @SuppressWarnings("WeakerAccess")
    public void updateSelection(boolean avail, @Nullable Coupon coupon, boolean isBestSelected) {
        available = avail;
        selectedCoupon = coupon;
        bestAvailable = isBestSelected;
        // Runs before desc is built, because several of the cases below read nextLevelCoupon.
        if (couponScene.type == 2) {
            pickNextLevelCoupon(couponListRsp);
        }
        updateLastSelected();
        updateClickable(available);
        boolean hasUsefulCoupon = false;
        ArrayList<Coupon> couponList = getAvailableCouponList();
        if (couponList != null) {
            hasUsefulCoupon = getAvailableCouponList().size() > 0;
        }
        if (!available && payAmount <= 0) {
            desc.set(RadioUtil.getString3(R.string.no_useful_coupon));
        } else if (coupon != null && "selectNone".equals(coupon.id)) {
            desc.set(RadioUtil.getString3(R.string.select_none_coupon));
        } else if (PayUtils.isValidCoupon(selectedCoupon) && PayUtils.isValidCoupon(nextLevelCoupon) && costStep != 0) {
            desc.set(buildTipText(RadioUtil.getFormattedString(R.string.coupon_current_and_next_level_tips,
                            selectedCoupon.value, getNextLevelStep()),
                    RadioUtil.getFormattedString(R.string.save_jindou, nextLevelCoupon.value)));
        } else if (isBestMatchSelected()) {
            desc.set(buildTipText(RadioUtil.getString3(R.string.coupon_select_detail1),
                    RadioUtil.getFormattedString(R.string.save_jindou, selectedCoupon.value)));
        } else if (PayUtils.isValidCoupon(selectedCoupon)) {
            desc.set(buildTipText(RadioUtil.getString3(R.string.coupon_select_detail),
                    RadioUtil.getFormattedString(R.string.save_jindou, selectedCoupon.value)));
        } else if (PayUtils.isValidCoupon(nextLevelCoupon) && costStep != 0) {
            desc.set(buildTipText(RadioUtil.getFormattedString(R.string.coupon_next_level_tips, getNextLevelStep()),
                    RadioUtil.getFormattedString(R.string.save_jindou, nextLevelCoupon.value)));
        } else if (couponScene.type == 2 && hasUsefulCoupon) {
            // Takes the last entry of the available list, in the order the service sent the
            // coupons.
            Coupon leastCoupon = couponList.get(couponList.size() - 1);
            if (PayUtils.isValidCoupon(leastCoupon) && costStep != 0 && leastCoupon.minCost > payAmount) {
                desc.set(buildTipText(RadioUtil.getFormattedString(R.string.coupon_next_level_tips, getStepsToCoupon(leastCoupon)),
                        RadioUtil.getFormattedString(R.string.save_jindou, leastCoupon.value)));
            } else {
                desc.set(RadioUtil.getString3(R.string.no_useful_coupon));
            }
        } else {
            desc.set(RadioUtil.getString3(R.string.no_useful_coupon));
        }

        notifySelectionChanged();
    }

    // 用户是否选择了最优优惠券
    private boolean isBestMatchSelected() {
        // Compares by value and minCost rather than by id. It also needs at least two distinct
        // available coupons, so a lone coupon never counts as the best match.
        Coupon best = findBestCouponForCost(payAmount);
        return hasDistinctCoupons() && PayUtils.isValidCoupon(selectedCoupon) && PayUtils.isValidCoupon(best)
                && isSameCoupon(selectedCoupon, best);
    }

    private void updateLastSelected() {
        // Only buy type 6 keeps a copy of the selection; other buy types leave the last one
        // untouched.
        if (purchaseAreaVM != null && 6 == purchaseAreaVM.getBuyType()) {
            lastSelectedCoupon = selectedCoupon;
        }
    }

    private void notifySelectionChanged() {
        if (changeListener != null) {
            changeListener.onCouponChanged(selectedCoupon);
        }
    }

    /**
     * Only the second part is colored. With textOne of 5 chars and textTwo of 3, the span covers 5
     * to 8, and SPAN_INCLUSIVE_EXCLUSIVE extends it to text inserted at its start.
     */
    private SpannableString buildTipText(String textOne, String textTwo) {
        SpannableString spannableString = new SpannableString(textOne + textTwo);
        int color = RadioUtil.getColor2(R.color.skin_t1);
        spannableString.setSpan(new ForegroundColorSpan(color), textOne.length(),
                (textOne + textTwo).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private int getNextLevelStep() {
        return getStepsToCoupon(nextLevelCoupon);
    }

    /**
     * Rounds the remaining cost divided by costStep up to a whole step. Example: minCost 100,
     * payAmount 70 and step 20 leave 30 with remainder 10, so 30 / 20 + 1 = 2; with step 15 the
     * remainder is 0 and the result is exactly 2. Callers check that costStep is non-zero first.
     */
    private int getStepsToCoupon(@NonNull Coupon coupon) {
        return (coupon.minCost - payAmount) % costStep == 0 ?
                (coupon.minCost - payAmount) / costStep : (coupon.minCost - payAmount) / costStep + 1;
    }

    /**
     * Sets selectedCoupon to the highest-value coupon whose minCost fits payAmount. On equal
     * value, a later candidate replaces the current one when the current one ends later or has a
     * lower minCost. With no positive cost or no coupons, the selection stays null.
     */
    private void pickBestCoupon(GetAvailableCouponListRsp response) {
        if (response == null) {
            return;
        }

        ArrayList<Coupon> couponList = response.coupons;
        selectedCoupon = null;
        if (payAmount <= 0 || RadioUtil.isCollectionEmpty(couponList)) {
            return;
        }
        for (Coupon coupon : couponList) {
            if (coupon == null || coupon.minCost > payAmount) {
                continue;
            }
            if (selectedCoupon == null) {
                selectedCoupon = coupon;
            } else if (selectedCoupon.value < coupon.value) {
                selectedCoupon = coupon;
            } else if (selectedCoupon.value == coupon.value && (selectedCoupon.endTime > coupon.endTime
                    || selectedCoupon.minCost < coupon.minCost)) {
                selectedCoupon = coupon;
            }
        }
    }

    public Coupon getLastSelectedCoupon() {
        return lastSelectedCoupon;
    }

    public Coupon getSelectedCoupon() {
        return selectedCoupon;
    }

    /**
     * Uses the same choice rule as pickBestCoupon, but over the cached list and without touching
     * the selection. Returns null when nothing is cached, the cost is not positive, or nothing
     * fits.
     */
    public Coupon findBestCouponForCost(int cost) {
        if (couponListRsp == null) {
            return null;
        }

        ArrayList<Coupon> couponList = couponListRsp.coupons;
        Coupon best = null;
        if (cost <= 0 || RadioUtil.isCollectionEmpty(couponList)) {
            return best;
        }
        for (Coupon coupon : couponList) {
            if (coupon == null) {
                continue;
            }
            if (coupon.minCost > cost) {
                continue;
            }
            if (best == null) {
                best = coupon;
            } else if (best.value < coupon.value) {
                best = coupon;
            } else if (best.value == coupon.value && (best.endTime > coupon.endTime || best.minCost < coupon.minCost)) {
                best = coupon;
            }
        }
        return best;
    }

    /**
     * Considers only coupons whose minCost exceeds payAmount and, when something is selected,
     * whose value beats the selection. A payAmount of 0 still searches; only the unset -1 stops
     * the search.
     */
    private void pickNextLevelCoupon(GetAvailableCouponListRsp response) {
        nextLevelCoupon = null;
        if (response == null) {
            return;
        }

        ArrayList<Coupon> couponList = response.coupons;
        if (payAmount < 0 || RadioUtil.isCollectionEmpty(couponList)) {
            return;
        }
        for (Coupon coupon : couponList) {
            if (coupon == null || coupon.minCost <= payAmount) {
                continue;
            }
            if (selectedCoupon != null && selectedCoupon.value < coupon.value) {
                chooseNextLevel(coupon);
            } else if (selectedCoupon == null) {
                chooseNextLevel(coupon);
            }
        }
    }

    private void chooseNextLevel(Coupon coupon) {
        if (nextLevelCoupon == null) {
            nextLevelCoupon = coupon;
        } else {
            // A candidate replaces the current next level when the current one needs more spending
            // or ends later.
            if (nextLevelCoupon.minCost > coupon.minCost || nextLevelCoupon.endTime > coupon.endTime) {
                nextLevelCoupon = coupon;
            }
        }
    }

    public GetAvailableCouponListRsp getCouponListRsp() {
        return couponListRsp;
    }

    /**
     * Replaces the cache without updating the selection or the description.
     */
    public void setCouponListRsp(GetAvailableCouponListRsp list) {
        couponListRsp = list;
    }

    /**
     * Returns a new list on each call, and null only when nothing is cached. While payAmount is
     * still -1, only coupons with a minCost of at most -1 are kept.
     */
    @Nullable
    public ArrayList<Coupon> getAvailableCouponList() {
        if (couponListRsp == null) {
            return null;
        }
        ArrayList<Coupon> availableList = new ArrayList<>();
        ArrayList<Coupon> couponList = couponListRsp.coupons;
        if (!RadioUtil.isCollectionEmpty(couponList)) {
            for (Coupon coupon : couponList) {
                if (coupon.minCost <= payAmount) {
                    availableList.add(coupon);
                }
            }
        }
        return availableList;
    }

    private boolean isSameCoupon(@NonNull Coupon coupon1, @NonNull Coupon coupon2) {
        // Ids are ignored: two coupons match when both value and minCost are equal.
        return coupon1.value == coupon2.value && coupon1.minCost == coupon2.minCost;
    }

    private boolean hasDistinctCoupons() {
        // True when any two available coupons differ in id and also in value or minCost. One
        // coupon or none gives false.
        ArrayList<Coupon> couponList = getAvailableCouponList();
        if (RadioUtil.isCollectionEmpty(couponList) || couponList.size() == 1) {
            return false;
        }
        int size = couponList.size();
        for (int i = 0; i <= size - 1; i++) {
            for (int j = 0; j <= size - 1; j++) {
                if (isDistinctCoupon(couponList.get(i), couponList.get(j))) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isDistinctCoupon(Coupon coupon1, Coupon coupon2) {
        return PayUtils.isValidCoupon(coupon1) && PayUtils.isValidCoupon(coupon2)
                && !TextUtils.equals(coupon1.id, coupon2.id) && !isSameCoupon(coupon1, coupon2);
    }

    /**
     * Opens the coupon choice with the current scene, selection, paging info and available list.
     * The chosen result comes back through the SelectCouponDialogViewModel listener passed in.
     */
    @SuppressWarnings("WeakerAccess")
    public interface OnCouponSelectListener {
        void onRequestCoupon(@NonNull CouponScene couponScene, Coupon selectedCoupon,
                             @Nullable CommonInfo commonInfo, ArrayList<Coupon> coupons,
                             SelectCouponDialogViewModel.OnCouponSelectListener selectListener);
    }

    /**
     * 外部可以监听优惠券是否被选中
     */
    @SuppressWarnings("WeakerAccess")
    public interface OnCouponChangedListener {
        void onCouponChanged(Coupon selectedCoupon);
    }

    /**
     * When available, installs a click listener that first adds a report record for scene types 0,
     * 2 and 4, then hands the scene, selection, paging info and available list to the select
     * listener. When not available, the click listener is removed.
     */
    private void updateClickable(boolean avail) {
        clickable.set(avail);
        setClickListener(avail ? new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (selectListener != null) {
                    if (couponScene != null) {
                        switch (couponScene.type) {
                            case 0:
                                BizReportManager.getInstance()
                                        .addRecord(ReportRecordFactory2.buildRecord("317", "5"));
                                break;
                            case 2:
                                BizReportManager.getInstance()
                                        .addRecord(ReportRecordFactory2.buildRecord("326", "10"));
                                break;
                            case 4:
                                BizReportManager.getInstance()
                                        .addRecord(ReportRecordFactory2.buildRecord("365", "3"));
                                break;
                            default:
                                break;
                        }
                    }
                    selectListener.onRequestCoupon(couponScene, selectedCoupon, couponListRsp.commonInfo,
                            getAvailableCouponList(), new SelectCouponDialogViewModel.OnCouponSelectListener() {
                                @Override
                                public void onSelected(boolean available, Coupon coupon) {
                                    // A choice made in the dialog re-enters updateSelection as the
                                    // best selection, which sets bestAvailable.
                                    updateSelection(available, coupon, true);
                                }
                            });
                }
            }
        } : null);
    }

    public void setChangeListener(OnCouponChangedListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setSelectListener(OnCouponSelectListener listener) {
        selectListener = listener;
    }
}
