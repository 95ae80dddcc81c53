/*
 * Drives a dialog for buying a whole album. bindData stores the show, pay item and payment flag,
 * fills the album-name and show-count rows, prices the purchase through payBarVm and couponVm, and
 * reads the item's vip state. applyVipState returns a type: types 1 and 2 hide the bottom area and
 * show a member tip, types 3 and 4 feed purchaseVm a guide, and any other type leaves the pay bar
 * showing. A coupon change reprices the purchase, an EmptyState event rebinds once a free period
 * has expired, and a pay-result event refreshes the balance flags. The pay button reports the
 * outstanding amount and the chosen coupon to a PurchaseCallback.
 */
package zalrenix;

import EVBEBEX.ItemStatus;
import EVBEBEX.ShowInfo;
import EVBEBEX.VipState;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.pay.model.BalanceInfo;
import com.tencent.radio.pay.model.PayItemInfo;

import vapor.event.EventMode;
import vapor.event.Subscribe;

/**
 * 面向购买完整专辑购买对话框
 */
public class BuyWholePurchaseViewModel extends BaseViewModel {
    public final ObservableInt memberLevel = new ObservableInt();
    public final ObservableBoolean showVipTag = new ObservableBoolean();
    public final ObservableBoolean showLimitedFreeTag = new ObservableBoolean();
    public final ObservableBoolean showMemberFreeTag = new ObservableBoolean();
    public final ObservableField<String> titleText = new ObservableField<>();
    public final ObservableInt bottomVisibility = new ObservableInt(View.VISIBLE);

    public final AlbumItemViewModel albumItemVm;
    public final AlbumItemViewModel showCountVm;
    public final CouponSelectViewModel couponVm;
    public final QqMemberGuideVM purchaseVm;
    public final MemberDiscountViewModel giftVm;
    public final CountdownTipViewModel vipPanelVm;
    public final BottomPanelData payBarVm;
    public final TitleBarViewModel headerVm;
    public final AdvertImageViewModel reporter;

    private ShowInfo showInfo;
    private PayItemInfo payItem;
    private boolean isPayment;
    private BalanceInfo balance;
    private int purchaseCount;
    private PurchaseCallback callback;
    private int vipType;

    public BuyWholePurchaseViewModel(@NonNull RadioBaseFragment fragment, AdvertImageViewModel reporter) {
        super(fragment);
        albumItemVm = new AlbumItemViewModel(fragment);
        showCountVm = new AlbumItemViewModel(fragment);
        couponVm = new CouponSelectViewModel(fragment);
        purchaseVm = new QqMemberGuideVM(fragment);
        giftVm = new MemberDiscountViewModel();
        vipPanelVm = new CountdownTipViewModel(fragment.getContext());
        // payBarVm shares couponVm for coupon-aware pricing and uses giftVm as its price helper,
        // so both must exist before this line.
        payBarVm = new BottomPanelData(fragment, couponVm);
        payBarVm.setPriceHelper(giftVm);
        headerVm = new TitleBarViewModel(fragment);
        // This needs payBarVm to exist already, because the button listener is installed on it.
        registerCountCallback();
        initTexts();
        EventBus.getInstance().registerWeak(this);
        this.reporter = reporter;
    }

    private void initTexts() {
        headerVm.title.set(RadioUtil.getString(R.string.buy_album));
        albumItemVm.title.set(RadioUtil.getString(R.string.buy_item_name));
        albumItemVm.visible.set(true);
        showCountVm.title.set(RadioUtil.getString(R.string.buy_show_count));
        showCountVm.visible.set(true);
        couponVm.visible.set(true);
        headerVm.visible.set(true);
    }

    /**
     * Only stops the guide and the countdown; the bound data is kept until the next bindData.
     */
    public void refresh() {
        purchaseVm.release();
        vipPanelVm.cancel();
    }

    public void bindData(ShowInfo showInfo, PayItemInfo payItem, boolean isPayment) {
        this.showInfo = showInfo;
        this.payItem = payItem;
        this.isPayment = isPayment;

        // The fields above are stored even when there is no album, so handleUpdateData can still
        // rebind later; no row, price or vip state is set on this path.
        if (!RadioUtil.hasAlbum(showInfo)) {
            Logger3.error("BuyWholePurchaseDialogVM", "album is null!");
            return;
        }

        albumItemVm.subtitle.set(RadioUtil.getShowAlbumName(showInfo));
        if (showInfo.album != null) {
            showCountVm.subtitle.set(RadioUtil.getFormattedString(
                    R.string.buy_show_count_updated, showInfo.album.showNum));
        } else {
            showCountVm.subtitle.set(null);
        }

        // This count is the base for pricing and for coupon matching.
        purchaseCount = PayUtils.getPayAmount(payItem);
        // The balance is read once here and reused by every refreshPayInfo and by the pay button
        // until the next bindData.
        balance = PayBalanceManager.getInstance().getBalanceInfoSync2();
        refreshPayInfo();
        // Each coupon change reprices with the same count and balance.
        couponVm.setChangeListener((coupon) -> refreshPayInfo());
        couponVm.setPayAmount(purchaseCount);
        if (showInfo.album != null) {
            couponVm.requestCouponsByKey(showInfo.album.albumID);
        }
        if (isPayment) {
            headerVm.title.set(RadioUtil.getString(R.string.buy_item_need_pay_dialog_title));
        } else {
            headerVm.title.set(RadioUtil.getString(R.string.buy_album));
        }
        // The vipType field must be set before updateFreeState, which reads it to choose the tip.
        vipType = applyVipState(payItem);
        // Example: type 1 passes false, which hides the bottom area and shows the member tip; type
        // 0 or 3 passes true, which shows the bottom area.
        updateFreeState(1 != vipType && 2 != vipType);
        payBarVm.setAlbum(RadioUtil.getAlbum(showInfo));
    }

    /**
     * Recomputes the shown price from purchaseCount and balance, then handles the struck-through
     * original price.
     */
    private void refreshPayInfo() {
        payBarVm.updatePrice(purchaseCount, balance);
        if (PayUtils.isDiscounted(payItem)) {
            int discount = PayUtils.getOriginPrice(payItem);
            // A discounted item whose origin price is zero or less neither shows nor hides the
            // original price, so the previous state stays.
            if (discount > 0) {
                payBarVm.showOriginPrice(discount, ItemStatusUtil.isVip(payItem));
            }
        } else {
            payBarVm.hideOriginPrice();
        }
    }

    /**
     * A true value shows the bottom area and clears the member tip. A false value hides the bottom
     * area, sets the tip and a position code from vipType, and reports an exposure.
     */
    private void updateFreeState(boolean isFree) {
        if (isFree) {
            bottomVisibility.set(View.VISIBLE);
            payBarVm.showMemberTip.set(false);
            payBarVm.memberTipText.set(null);
        } else {
            bottomVisibility.set(View.GONE);
            ReportExtraData mReportData = new ReportExtraData(RadioUtil.getAlbum(showInfo), RadioUtil.getShowData(showInfo),
                    RadioUtil.getExtraData(showInfo));
            int downBntPosInt = 0;
            // Types other than 1 and 2, which can reach here through onMemberClick, leave the tip
            // unchanged and report position 0.
            if (vipType == 1) {
                payBarVm.showMemberTip.set(true);
                payBarVm.memberTipText.set(RadioUtil.getString(R.string.open_member_for_free_listen));
                downBntPosInt = 7;
            } else if (vipType == 2) {
                payBarVm.showMemberTip.set(true);
                payBarVm.memberTipText.set(RadioUtil.getString(R.string.open_member_for_limit_time_free_listen));
                downBntPosInt = 8;
            }
            if (payItem != null) {
                VipReportUtil.reportExpose("870", "10158", VipReportUtil.reportSource,
                        VipReportUtil.getVipTypeKey(payItem.itemStatus),
                        VipReportUtil.getPurchaseMethod(payItem.itemStatus), downBntPosInt, mReportData);
                payBarVm.setVipReport(payItem.itemStatus, downBntPosInt, mReportData);
            } else {
                VipReportUtil.reportExpose("870", "10158", VipReportUtil.reportSource,
                        null, null, downBntPosInt, mReportData);
                payBarVm.setVipReport(null, downBntPosInt, mReportData);
            }
        }
    }

    private void resetVipState() {
        titleText.set(null);
        showMemberFreeTag.set(false);
        showLimitedFreeTag.set(false);
        showVipTag.set(false);
        vipPanelVm.getDisplayText().set(null);
    }

    /**
     * Starts from cleared tags and an unbound guide on every call, so nothing from an earlier type
     * survives. It returns 0 when there is no data or no vip state.
     */
    private int applyVipState(@Nullable PayItemInfo data) {
        int vipType = 0;
        resetVipState();
        purchaseVm.bindItemStatus((ItemStatus) null, 0);
        if (null != data && PayItemChecker.hasVipState(data.itemStatus)) {
            VipState vipState = data.itemStatus.vipState;
            vipType = vipState.type;
            Logger3.info("BuyWholePurchaseDialogVM", "vipType=" + vipType);
            switch (vipType) {
                case 1:
                    showVipTag.set(true);
                    showMemberFreeTag.set(true);
                    titleText.set(RadioUtil.getString(R.string.buy_item_select_purchase_title_member_free));
                    break;
                // Styles the countdown panel and runs it until the free end time. When it ends,
                // only the tags, title, countdown text and guide are cleared; vipType and
                // bottomVisibility keep their values until the next bind.
                case 2:
                    showVipTag.set(true);
                    showLimitedFreeTag.set(true);

                    titleText.set(RadioUtil.getString(R.string
                            .buy_item_select_purchase_title_member_limited_free));
                    vipPanelVm.getHorizontalPadding().set(DisplayUtils.DP_2);
                    vipPanelVm.getVerticalPadding().set(DisplayUtils.DP_2);
                    vipPanelVm.getTextSize().set(DisplayUtils.spToPx(12.0F));
                    vipPanelVm.getTextColor().set(ThemeUtils.getAttrColor(fragment.getContext(), R.attr.skinT13));
                    vipPanelVm.getEnabled().set(false);
                    vipPanelVm.show(PayItemChecker.getFreeEndTime(vipState)
                            , R.string.member_free_listen_limit_time_txt,
                            () -> {
                                resetVipState();
                                purchaseVm.bindItemStatus((ItemStatus) null, 0);
                            });
                    break;
                case 3:
                case 4:
                    // With a valid album, the guide gets report data with code 4 and the saving
                    // originPrice minus vipPrice (for example 300 - 200 = 100). Otherwise the
                    // guide gets empty report data and is unbound.
                    if (PayItemChecker.isValidAlbum(RadioUtil.getAlbum(showInfo))) {
                        purchaseVm.setReportData(new ReportExtraData(RadioUtil.getAlbum(showInfo),
                                RadioUtil.getShowData(showInfo), RadioUtil.getExtraData(showInfo)), 4);
                        purchaseVm.bindItemStatus(data.itemStatus, (vipState.originPrice - vipState.vipPrice));
                    } else {
                        purchaseVm.setReportData(new ReportExtraData(null, null, null), 0);
                        purchaseVm.bindItemStatus((ItemStatus) null, 0);
                    }
            }
        }
        return vipType;
    }

    /**
     * Forces the non-free layout whatever vipType is, showing the vip tag.
     */
    public final void onMemberClick(View v) {
        showVipTag.set(true);
        updateFreeState(false);
    }

    /**
     * Restores the bottom area and clears the tip, whatever vipType is.
     */
    public final void onDismissClick(View v) {
        showVipTag.set(false);
        updateFreeState(true);
    }

    /**
     * A true bannerTime picks a description by login account type; false picks the general
     * explanation string.
     */
    public String getMemberDesc(boolean bannerTime) {
        return RadioUtil.getString(bannerTime ? (AppRuntime.getInstance().getAccountManager().isQQAccount()
                ? R.string.qq_login_member_desc : R.string
                .wx_login_member_desc) : R.string.buy_item_explain_info2);
    }

    /**
     * Rebinds only when the item has a vip state whose free period has expired;
     * PayItemChecker.updateVipState(payItem) runs first, so bindData reads the updated item.
     */
    @Subscribe(a = EventMode.MAIN)
    public void handleUpdateData(@NonNull RadioEventModels.EmptyState.Placeholder event) {
        if (payItem != null
                && PayItemChecker.hasVipState(payItem.itemStatus)) {
            if (PayItemChecker.isFreeExpired(payItem.itemStatus)) {
                PayItemChecker.updateVipState(payItem);
                bindData(showInfo, payItem, isPayment);
            }
        }
    }

    @Subscribe(a = EventMode.MAIN)
    public void handlePayResult(@NonNull RadioEventModels.ActionHolder.ImageData event) {
        // A need amount of zero or less means the balance already covers the price.
        payBarVm.balanceEnough.set(payBarVm.getNeedAmount() <= 0);
        payBarVm.payEnabled.set(PayUtils.isPayEnabled(event.image, payBarVm.getNeedAmount() <= 0));
    }

    public void setCallback(PurchaseCallback callback) {
        this.callback = callback;
    }

    private void registerCountCallback() {
        // handled is true when nothing more is owed; payZongzi is always passed as false from
        // here.
        payBarVm.setButtonClickListener(() -> {
            if (null != callback) {
                int count = payBarVm.getNeedAmount();
                callback.onRefresh(count <= 0, balance, count, false, couponVm.getSelectedCouponId());
            }
        });
    }

    public interface PurchaseCallback {
        void onRefresh(boolean handled, BalanceInfo balance, int purchaseCount, boolean payZongzi,
                       String coupon);
    }
}
