/*
 * Drives a purchase-option picker for a show or its album: it tracks which buy type is selected,
 * which options are highlighted as available, and the member-free tip. updateShowInfo stores the
 * show and pay item, works out the album discount from the pay cache, asks PayService for show
 * groups with this object as the listener, and refreshes the VIP state. onBizResult then records
 * the ten, thirty and remaining show groups and, when autoSelect is set, selects a default buy
 * type. Option clicks clear every selection flag, set one, store buyType and report it to the
 * BuyTypeListener; option 6 instead reports the auto-purchase switch and the last coupon to the
 * CouponSelectListener. For types 2, 3 and 5, the price, amount, mismatch and count getters read
 * groups and originalPrice from the last response, so they give 0 or false until one arrives.
 */
package com.tencent.radio.pay.ui.viewmodel;

import EVBEBEX.CommonInfo;
import EVBEBEX.Coupon;
import EVBEBEX.GetShowGroupListRsp;
import EVBEBEX.ShowGroup;
import EVBEBEX.ShowInfo;
import EVBEBEX.VipState;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.albumdetail.util.AlbumPurchaseTypeUtil;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.pay.model.PayItemInfo;

import zalrenix.BizResultListener;
import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.PayItemChecker;
import zalrenix.DisplayUtils;
import zalrenix.RadioUtil;
import zalrenix.ThemeUtils;
import zalrenix.FragmentViewModel;
import zalrenix.PayUtils;
import zalrenix.PayService;
import zalrenix.PayCacheManager;
import zalrenix.CouponSelectViewModel;
import zalrenix.AutoPurchaseSwitchViewModel;
import zalrenix.ItemStatusUtil;
import zalrenix.QqMemberUtil;
import zalrenix.CountdownTipViewModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BuyItemSelectPurchaseAreaVM extends FragmentViewModel
{
    /**
     * Width of one option cell: a third of what is left of the screen after 60dp of margins.
     */
    public final ObservableInt itemWidth;
    public final ObservableField<String> tipText;
    /**
     * Countdown tip shown for the limited-free member state; bindVipState styles it and starts its
     * timer.
     */
    public final CountdownTipViewModel memberView;
    public final ObservableBoolean memberFreeVisible;
    public final ObservableBoolean limitedFreeVisible;
    /**
     * Selection flag shared by buy types 7 and 8; clearOptionSelections keeps it and options 1 to
     * 6 mutually exclusive.
     */
    public final ObservableBoolean vipOptionSelected;
    public final ObservableBoolean option1Selected;
    public final ObservableBoolean option2Selected;
    public final ObservableBoolean option3Selected;
    public final ObservableBoolean option4Selected;
    public final ObservableBoolean option5Selected;
    public final ObservableBoolean option6Selected;
    /**
     * Starts true; when it is false, updateShowInfo skips the show group request, so no default
     * selection ever arrives through onBizResult.
     */
    public final ObservableBoolean vipEntryEnabled;
    /**
     * Cleared when the pay item's purchase type is 1002; getDefaultBuyType only offers the album
     * option (type 4) while it is true.
     */
    public final ObservableBoolean purchaseAvailable;
    public final ObservableBoolean defaultVisible;
    /**
     * Set by getVipBuyType when the item carries a member-free state but the user is not a member.
     */
    public final ObservableBoolean vipLimitShown;
    public final ObservableBoolean couponOptionSelected;
    /**
     * Availability flags for options 2 to 6 mark the option the default choice settled on;
     * resetAvailability clears them before each new choice.
     */
    public final ObservableBoolean option2Available;
    public final ObservableBoolean option3Available;
    public final ObservableBoolean option4Available;
    public final ObservableBoolean option5Available;
    public final ObservableBoolean option6Available;
    /**
     * True only when the next-ten group has exactly 10 unpaid shows; hasNextThirty likewise needs
     * exactly 30, hasRemain needs at least one.
     */
    public final ObservableBoolean hasNextTen;
    public final ObservableBoolean hasNextThirty;
    public final ObservableBoolean hasRemain;
    public final ObservableField<String> titleText;
    public final ObservableField<String> subtitleText;
    public final ObservableBoolean loading;
    /**
     * Per-show original price from the last show group response; multiplied by a group's noPayNum
     * to get the undiscounted group amount.
     */
    private int originalPrice;
    /**
     * Album discount price divided by origin price from the pay cache, or 1.0 when the cached item
     * is not marked discounted.
     */
    private float discountRate;
    /**
     * True only when discountRate lies strictly between 0 and 1; it steers both the title text and
     * the album choice in the default selection.
     */
    private boolean discounted;
    /**
     * When set, the next show group response overwrites the current selection with the computed
     * default.
     */
    private boolean autoSelect;
    /**
     * Current buy type, 1 at start; see SelectBuyType for the values.
     */
    private int buyType;
    private PayItemInfo payItemInfo;
    private ShowInfo showInfo;
    private ShowGroup nextTenShowGroup;
    private ShowGroup nextThirtyShowGroup;
    private ShowGroup allRemainShowGroup;
    /**
     * Read only in onOption6Click, for the auto-purchase switch state.
     */
    private AutoPurchaseSwitchViewModel purchaseParam;
    /**
     * Source of the best coupon for a given cost and of the last coupon the user picked.
     */
    private CouponSelectViewModel couponRepo;
    private CouponSelectListener couponListener;
    private BuyTypeListener buyTypeListener;
    
    public BuyItemSelectPurchaseAreaVM(@NonNull final RadioBaseFragment radioBaseFragment, final AutoPurchaseSwitchViewModel purchaseParam, final CouponSelectViewModel couponRepo) {
        super(radioBaseFragment);
        // For example, a 1080 px wide screen at density 3 has 60dp = 180 px, giving (1080 - 180) /
        // 3 = 300 px.
        this.itemWidth = new ObservableInt((DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(60.0F)) / 3);
        this.tipText = new ObservableField<>();
        this.memberFreeVisible = new ObservableBoolean();
        this.limitedFreeVisible = new ObservableBoolean();
        this.vipOptionSelected = new ObservableBoolean();
        this.option1Selected = new ObservableBoolean(true);
        this.option2Selected = new ObservableBoolean();
        this.option3Selected = new ObservableBoolean();
        this.option4Selected = new ObservableBoolean();
        this.option5Selected = new ObservableBoolean();
        this.option6Selected = new ObservableBoolean();
        this.vipEntryEnabled = new ObservableBoolean(true);
        this.purchaseAvailable = new ObservableBoolean(true);
        this.defaultVisible = new ObservableBoolean(true);
        this.vipLimitShown = new ObservableBoolean();
        this.couponOptionSelected = new ObservableBoolean();
        this.option2Available = new ObservableBoolean();
        this.option3Available = new ObservableBoolean();
        this.option4Available = new ObservableBoolean();
        this.option5Available = new ObservableBoolean();
        this.option6Available = new ObservableBoolean();
        this.hasNextTen = new ObservableBoolean();
        this.hasNextThirty = new ObservableBoolean();
        this.hasRemain = new ObservableBoolean();
        this.titleText = new ObservableField<>(RadioUtil.getString3(R.string.buy_item_select_purchase_title4));
        this.subtitleText = new ObservableField<>(RadioUtil.getString3(R.string.buy_item_select_purchase_title6));
        this.loading = new ObservableBoolean();
        this.buyType = 1;
        this.purchaseParam = purchaseParam;
        this.couponRepo = couponRepo;
        this.memberView = new CountdownTipViewModel(radioBaseFragment.getContext());
        // Puts the availability flags and couponOptionSelected into their cleared state before any
        // response arrives.
        this.resetAvailability();
    }
    
    /**
     * Clears the selection flags for options 1 to 6 and the VIP option; availability flags and
     * couponOptionSelected are left as they are.
     */
    private void clearOptionSelections() {
        this.option1Selected.set(false);
        this.option2Selected.set(false);
        this.option3Selected.set(false);
        this.option4Selected.set(false);
        this.option5Selected.set(false);
        this.option6Selected.set(false);
        this.vipOptionSelected.set(false);
    }
    
    /**
     * Clears the availability highlights, couponOptionSelected and vipLimitShown, but not the
     * selection flags.
     */
    private void resetAvailability() {
        this.couponOptionSelected.set(false);
        this.option2Available.set(false);
        this.option3Available.set(false);
        this.option4Available.set(false);
        this.option5Available.set(false);
        this.option6Available.set(false);
        this.vipLimitShown.set(false);
    }
    
    /**
     * The three arguments are stored even when the show has no album; without an album nothing
     * else is updated.
     */
    public void updateShowInfo(final ShowInfo showInfo, final PayItemInfo payItemInfo, final boolean autoSelect) {
        this.showInfo = showInfo;
        this.payItemInfo = payItemInfo;
        this.autoSelect = autoSelect;
        if (RadioUtil.hasAlbum(showInfo)) {
            // With an empty album id the discount state from the previous call is kept.
            if (!TextUtils.isEmpty(showInfo.album.albumID)) {
                this.discountRate = this.getDiscountRate(showInfo.album.albumID);
                // For example, discount price 600 on origin price 1000 gives 0.6, which is
                // formatted into the discounted title; a rate of 1.0, or 0 from a zero discount
                // price, restores the plain title.
                if (this.discountRate > 0.0f && this.discountRate < 1.0f) {
                    this.discounted = true;
                    this.titleText.set(RadioUtil.getFormattedString(R.string.buy_item_select_purchase_title8, new Object[] { QqMemberUtil.formatPercent(this.discountRate) }));
                }
                else {
                    this.discounted = false;
                    this.titleText.set(RadioUtil.getString3(R.string.buy_item_select_purchase_title4));
                }
            }
            if (payItemInfo != null) {
                final int purchaseType = AlbumPurchaseTypeUtil.getPurchaseType(payItemInfo.itemStatus);
                // purchaseType comes from the item status; without a pay item the album purchase
                // stays available.
                this.purchaseAvailable.set(1002 != purchaseType);
            }
            else {
                this.purchaseAvailable.set(true);
            }
            // loading stays true until onBizResult handles the show group result; without the
            // service nothing is requested and loading is untouched.
            if (RadioUtil.hasShow(showInfo) && this.vipEntryEnabled.get()) {
                final PayService payService = (PayService)RadioContext.getInstance().getService(PayService.class);
                if (payService != null) {
                    this.loading.set(true);
                    payService.getShowGroupListByAlbum((CommonInfo)null, showInfo.album.albumID, showInfo.show.showID, (BizResultListener)this);
                }
            }
            // Runs at once, before the show group response, so a VIP selection made here can later
            // be replaced by the default chosen in onBizResult when autoSelect is set.
            this.refreshVipState();
        }
    }
    
    /**
     * Always clears the VIP view first, so a new item never keeps the previous tip; any VIP type
     * other than 1 or 2 leaves it cleared and the current selection unchanged.
     */
    private void refreshVipState() {
        this.clearVipView();
        if (this.payItemInfo == null) {
            return;
        }
        if (!PayItemChecker.hasVipState(this.payItemInfo.itemStatus)) {
            return;
        }
        final VipState vipState = this.payItemInfo.itemStatus.vipState;
        Logger3.info("BuyItemSelectPurchaseAreaVM", "vipType=" + vipState.type);
        // Unlike getVipBuyType this does not look at isVip; type 1 selects member free (buy type
        // 7), type 2 selects limited free (buy type 8) and also starts the countdown.
        if (1 == vipState.type) {
            this.clearOptionSelections();
            this.memberFreeVisible.set(true);
            this.tipText.set(RadioUtil.getString3(R.string.buy_item_select_purchase_title_member_free));
            this.vipOptionSelected.set(true);
            this.buyType = 7;
            this.notifyBuyType(this.buyType);
        }
        else if (2 == vipState.type) {
            this.clearOptionSelections();
            this.limitedFreeVisible.set(true);
            this.tipText.set(RadioUtil.getString3(R.string.buy_item_select_purchase_title_member_limited_free));
            this.vipOptionSelected.set(true);
            this.buyType = 8;
            this.notifyBuyType(this.buyType);
            this.bindVipState(vipState);
        }
    }
    
    /**
     * Styles the countdown tip and hides it, then hands it the VIP end time and the limited-time
     * text to count down to.
     */
    private void bindVipState(@NonNull final VipState vipState) {
        this.memberView.getBackgroundRes().set(DisplayUtils.spToPx(12.0F));
        this.memberView.getLeftIconRes().set(DisplayUtils.DP_2);
        this.memberView.getRightIconRes().set(DisplayUtils.DP_2);
        this.memberView.getTextColor().set(ThemeUtils.getSkinColor(this.fragment.getContext(), R.attr.skinT13));
        this.memberView.getVisible().set(false);
        // the tip is cleared once the limited free period has run out
        this.memberView.show(PayItemChecker.getVipEndTime(vipState), R.string.member_free_listen_limit_time_txt, () -> this.clearVipView());
    }
    
    /**
     * Also unselects the VIP option without selecting another one, and leaves buyType unchanged.
     */
    private void clearVipView() {
        this.tipText.set(null);
        this.memberFreeVisible.set(false);
        this.limitedFreeVisible.set(false);
        this.vipOptionSelected.set(false);
        this.vipLimitShown.set(false);
        this.memberView.getDisplayText().set(null);
    }
    
    /**
     * Reads the cached album item under key 0. For example, discountPrice 450 on originPrice 900
     * gives 0.5.
     */
    private float getDiscountRate(final String albumId) {
        final PayItemInfo item = PayCacheManager.getInstance().getItem(0, albumId);
        final boolean discounted = item != null && item.itemStatus != null && item.itemStatus.itemPrice != null
                && item.itemStatus.itemPrice.isDiscount == 1;
        float rate;
        if (discounted) {
            // With originPrice 0 the float division gives Infinity or NaN, which fails the 0 to 1
            // check in updateShowInfo, so the album is treated as not discounted.
            rate = item.itemStatus.itemPrice.discountPrice / (1.0f * item.itemStatus.itemPrice.originPrice);
        }
        else {
            rate = 1.0f;
        }
        return rate;
    }
    
    @Override
    public void onBizResult(final BizResult bizResult) {
        // result of the show group list request
        if (27038 == bizResult.getId()) {
            // Other result ids are ignored. A null payload keeps the earlier groups and flags but
            // still runs the default choice below.
            this.loading.set(false);
            final GetShowGroupListRsp data = (GetShowGroupListRsp)bizResult.getData();
            if (data != null) {
                this.nextTenShowGroup = data.nextTenShowGroup;
                this.nextThirtyShowGroup = data.nextThirtyShowGroup;
                this.allRemainShowGroup = data.allRemainShowGroup;
                this.originalPrice = data.originalPrice;
                if (this.nextTenShowGroup != null && this.nextTenShowGroup.noPayNum == 10) {
                    this.hasNextTen.set(true);
                }
                else {
                    this.hasNextTen.set(false);
                }
                if (this.nextThirtyShowGroup != null && this.nextThirtyShowGroup.noPayNum == 30) {
                    this.hasNextThirty.set(true);
                }
                else {
                    this.hasNextThirty.set(false);
                }
                if (this.allRemainShowGroup != null && this.allRemainShowGroup.noPayNum > 0) {
                    this.hasRemain.set(true);
                }
                else {
                    this.hasRemain.set(false);
                }
            }
            // Computed even without autoSelect, because getDefaultBuyType also refreshes the
            // availability highlights.
            final int defaultBuyType = this.getDefaultBuyType();
            if (this.autoSelect) {
                this.clearOptionSelections();
                this.buyType = defaultBuyType;
                // Types 7 and 8 share the VIP flag; any other value leaves every flag cleared.
                switch (this.buyType) {
                    case 1: {
                        this.option1Selected.set(true);
                        break;
                    }
                    case 2: {
                        this.option2Selected.set(true);
                        break;
                    }
                    case 3: {
                        this.option3Selected.set(true);
                        break;
                    }
                    case 4: {
                        this.option4Selected.set(true);
                        break;
                    }
                    case 5: {
                        this.option5Selected.set(true);
                        break;
                    }
                    case 6: {
                        this.option6Selected.set(true);
                        break;
                    }
                    case 7:
                    case 8: {
                        this.vipOptionSelected.set(true);
                        break;
                    }
                }
                this.notifyBuyType(this.buyType);
            }
        }
    }
    
    // Picks the preselected buy type: the VIP type first, then an option a coupon can pay for, else a fallback.
    private int getDefaultBuyType() {
        // Availability highlights are rebuilt from scratch on every call.
        this.resetAvailability();
        int vipBuyType = this.getVipBuyType();
        if (vipBuyType == -1) {
            // This branch tests the coupon against the original single-show amount, while the
            // later branches use pay prices. For example, an amount of 300 with a best coupon
            // whose minCost is 200 gives 300 - 200 >= 0, so type 1 is chosen with the coupon
            // option marked.
            final int amountByType = this.getAmountByType(this.payItemInfo, 1);
            Coupon coupon = this.couponRepo.findBestCouponForCost(amountByType);
            if (isCouponUsable(coupon, amountByType)) {
                this.couponOptionSelected.set(true);
                vipBuyType = 1;
            }
            else if (this.purchaseAvailable.get() && this.discounted && PayUtils.isValidCoupon(this.couponRepo.findBestCouponForCost(this.getPriceByType(this.payItemInfo, 4)))) {
                this.option4Available.set(true);
                vipBuyType = 4;
            }
            else {
                // The groups are tried in a fixed order of thirty, then ten, then remaining, then
                // the album, and the first one whose best coupon covers its minimum cost wins. For
                // example, a thirty price of 1500 with minCost 1000 returns 3.
                if (this.hasNextThirty.get()) {
                    final int thirtyPrice = this.getPriceByType(this.payItemInfo, 3);
                    coupon = this.couponRepo.findBestCouponForCost(thirtyPrice);
                    if (isCouponUsable(coupon, thirtyPrice)) {
                        this.option3Available.set(true);
                        return 3;
                    }
                }
                if (this.hasNextTen.get()) {
                    final int tenPrice = this.getPriceByType(this.payItemInfo, 2);
                    coupon = this.couponRepo.findBestCouponForCost(tenPrice);
                    if (isCouponUsable(coupon, tenPrice)) {
                        this.option2Available.set(true);
                        return 2;
                    }
                }
                if (this.hasRemain.get()) {
                    final int remainPrice = this.getPriceByType(this.payItemInfo, 5);
                    coupon = this.couponRepo.findBestCouponForCost(remainPrice);
                    if (isCouponUsable(coupon, remainPrice)) {
                        this.option5Available.set(true);
                        return 5;
                    }
                }
                if (this.purchaseAvailable.get()) {
                    final int albumPrice = this.getPriceByType(this.payItemInfo, 4);
                    coupon = this.couponRepo.findBestCouponForCost(albumPrice);
                    if (isCouponUsable(coupon, albumPrice)) {
                        this.option4Available.set(true);
                        return 4;
                    }
                }
                // coupon is the last one looked up, or the single-show one when no group check
                // ran. If it is valid but no price met its minimum, type 1 is returned without
                // marking the coupon option.
                if (!PayUtils.isValidCoupon(coupon)) {
                    return this.getFallbackBuyType();
                }
                vipBuyType = 1;
            }
        }
        return vipBuyType;
    }
    
    /**
     * Returns -1 unless the pay item has a VIP state, the user is not a member (isVip 0), and the
     * type is 1 (giving 7) or 2 (giving 8).
     */
    private int getVipBuyType() {
        if (this.payItemInfo != null && this.payItemInfo.itemStatus != null && this.payItemInfo.itemStatus.vipState != null) {
            final VipState vipState = this.payItemInfo.itemStatus.vipState;
            if (vipState.isVip == 0) {
                if (1 == vipState.type) {
                    this.vipLimitShown.set(true);
                    return 7;
                }
                if (2 == vipState.type) {
                    this.vipLimitShown.set(true);
                    return 8;
                }
            }
        }
        return -1;
    }
    
    /**
     * Without a discount it picks the next ten shows if that group exists, otherwise all remaining
     * shows; with a discount it picks the whole album.
     */
    private int getFallbackBuyType() {
        int type;
        if (!this.discounted) {
            if (this.hasNextTen.get()) {
                this.option2Available.set(true);
                type = 2;
            }
            else {
                this.option5Available.set(true);
                type = 5;
            }
        }
        else {
            this.option4Available.set(true);
            type = 4;
        }
        return type;
    }
    
    /**
     * Short-circuit evaluation reads minCost only after isValidCoupon passes; the cost may equal
     * minCost, so cost 500 with minCost 500 is usable and 499 is not.
     */
    private static boolean isCouponUsable(final Coupon coupon, final int cost) {
        return PayUtils.isValidCoupon(coupon) && cost - coupon.minCost >= 0;
    }
    
    /**
     * Each click handler follows the same order: clear all selections, set one flag, store the
     * type, then notify.
     */
    public void onVipFreeClick(final View view) {
        this.clearOptionSelections();
        this.vipOptionSelected.set(true);
        this.buyType = 7;
        this.notifyBuyType(this.buyType);
    }
    
    /**
     * Selects buy type 8 without restarting the countdown tip.
     */
    public void onLimitedFreeClick(final View view) {
        this.clearOptionSelections();
        this.vipOptionSelected.set(true);
        this.buyType = 8;
        this.notifyBuyType(this.buyType);
    }
    
    public void onOption1Click(final View view) {
        this.clearOptionSelections();
        this.option1Selected.set(true);
        this.buyType = 1;
        this.notifyBuyType(this.buyType);
    }
    
    public void onOption2Click(final View view) {
        this.clearOptionSelections();
        this.option2Selected.set(true);
        this.buyType = 2;
        this.notifyBuyType(this.buyType);
    }
    
    public void onOption3Click(final View view) {
        this.clearOptionSelections();
        this.option3Selected.set(true);
        this.buyType = 3;
        this.notifyBuyType(this.buyType);
    }
    
    public void onOption4Click(final View view) {
        this.clearOptionSelections();
        this.option4Selected.set(true);
        this.buyType = 4;
        this.notifyBuyType(this.buyType);
    }
    
    public void onOption5Click(final View view) {
        this.clearOptionSelections();
        this.option5Selected.set(true);
        this.buyType = 5;
        this.notifyBuyType(this.buyType);
    }
    
    /**
     * Stores buy type 6 but never calls notifyBuyType; the coupon listener gets the auto-purchase
     * switch state and the last chosen coupon instead.
     */
    public void onOption6Click(final View view) {
        this.clearOptionSelections();
        this.option6Selected.set(true);
        this.buyType = 6;
        if (this.couponListener != null) {
            this.couponListener.onCouponSelected(this.purchaseParam.isSwitchChecked.get(), this.couponRepo.getLastSelectedCoupon());
        }
    }
    
    /**
     * Does nothing without a listener, so the listener must be set before updateShowInfo if
     * automatic selections are to be reported.
     */
    private void notifyBuyType(final int type) {
        if (this.buyTypeListener != null) {
            this.buyTypeListener.onBuyTypeChanged(type);
        }
    }
    
    public int getBuyType() {
        return this.buyType;
    }
    
    /**
     * Stores the value only: no selection flag changes and no listener is told.
     */
    public void setBuyType(final int buyType) {
        this.buyType = buyType;
    }
    
    public ShowGroup getNextTenShowGroup() {
        return this.nextTenShowGroup;
    }
    
    public ShowGroup getNextThirtyShowGroup() {
        return this.nextThirtyShowGroup;
    }
    
    public ShowGroup getAllRemainShowGroup() {
        return this.allRemainShowGroup;
    }
    
    /**
     * Returns the amount actually charged: type 1 from the given item, types 2, 3 and 5 from the
     * group's price, type 4 from the cached album item; any other type gives 0.
     */
    public int getPriceByType(final PayItemInfo payItemInfo, final int type) {
        int payAmount = 0;
        switch (type) {
            default: {
                payAmount = 0;
                break;
            }
            case 1: {
                payAmount = PayUtils.getPayAmount(payItemInfo);
                break;
            }
            case 2: {
                if (this.nextTenShowGroup != null) {
                    payAmount = this.nextTenShowGroup.price;
                    break;
                }
                break;
            }
            case 3: {
                if (this.nextThirtyShowGroup != null) {
                    payAmount = this.nextThirtyShowGroup.price;
                    break;
                }
                break;
            }
            case 4: {
                // Reads showInfo.album directly, so updateShowInfo must have been called with a
                // show that has an album.
                payAmount = PayUtils.getPayAmount(PayCacheManager.getInstance().getItem(0, this.showInfo.album.albumID));
                break;
            }
            case 5: {
                if (this.allRemainShowGroup != null) {
                    payAmount = this.allRemainShowGroup.price;
                    break;
                }
                break;
            }
        }
        return payAmount;
    }
    
    /**
     * Returns the undiscounted amount; for a group it is noPayNum times originalPrice, so 10
     * unpaid shows at 100 give 1000.
     */
    public int getAmountByType(final PayItemInfo payItemInfo, final int type) {
        int originPrice = 0;
        switch (type) {
            default: {
                originPrice = 0;
                break;
            }
            case 1: {
                originPrice = ItemStatusUtil.getOriginPrice(payItemInfo);
                break;
            }
            case 2: {
                if (this.nextTenShowGroup != null) {
                    originPrice = this.nextTenShowGroup.noPayNum * this.originalPrice;
                    break;
                }
                break;
            }
            case 3: {
                if (this.nextThirtyShowGroup != null) {
                    originPrice = this.nextThirtyShowGroup.noPayNum * this.originalPrice;
                    break;
                }
                break;
            }
            case 4: {
                // Looks the cached item up by getAlbumOrShowId instead of the album id used in
                // getPriceByType.
                originPrice = ItemStatusUtil.getOriginPrice(PayCacheManager.getInstance().getItem(0, RadioUtil.getAlbumOrShowId(this.showInfo)));
                break;
            }
            case 5: {
                if (this.allRemainShowGroup != null) {
                    originPrice = this.allRemainShowGroup.noPayNum * this.originalPrice;
                    break;
                }
                break;
            }
        }
        return originPrice;
    }
    
    /**
     * For a group, a mismatch means its price differs from the per-show total: 10 shows at 100
     * priced 800 gives true. Types 1 and 4 ask PayUtils whether the item is discounted; other
     * types give false.
     */
    public boolean isPriceMismatch(final PayItemInfo payItemInfo, final int type) {
        boolean mismatch = false;
        switch (type) {
            default: {
                break;
            }
            case 1: {
                mismatch = PayUtils.isDiscounted(payItemInfo);
                break;
            }
            case 4: {
                mismatch = PayUtils.isDiscounted(PayCacheManager.getInstance().getItem(0, RadioUtil.getAlbumOrShowId(this.showInfo)));
                break;
            }
            case 2: {
                if (this.nextTenShowGroup != null) {
                    mismatch = this.nextTenShowGroup.noPayNum * this.originalPrice != this.nextTenShowGroup.price;
                    break;
                }
                break;
            }
            case 3: {
                if (this.nextThirtyShowGroup != null) {
                    mismatch = this.nextThirtyShowGroup.noPayNum * this.originalPrice != this.nextThirtyShowGroup.price;
                    break;
                }
                break;
            }
            case 5: {
                if (this.allRemainShowGroup != null) {
                    mismatch = this.allRemainShowGroup.noPayNum * this.originalPrice != this.allRemainShowGroup.price;
                    break;
                }
                break;
            }
        }
        return mismatch;
    }
    
    /**
     * Returns ItemStatusUtil.isVip for the item's status; type 4 replaces the given item with the
     * cached album item, and a missing item gives false.
     */
    public boolean isItemPurchasable(PayItemInfo item, final int type) {
        if (4 == type) {
            item = PayCacheManager.getInstance().getItem(0, RadioUtil.getAlbumOrShowId(this.showInfo));
        }
        boolean isVip = false;
        if (item != null) {
            isVip = ItemStatusUtil.isVip(item.itemStatus);
        }
        return isVip;
    }
    
    /**
     * Type 1 counts as one show; types 4 and above fall to the default and give 0.
     */
    public int getNoPayNumByType(final int type) {
        int noPayNum = 0;
        switch (type) {
            default: {
                noPayNum = 0;
                break;
            }
            case 1: {
                noPayNum = 1;
                break;
            }
            case 2: {
                if (this.nextTenShowGroup != null) {
                    noPayNum = this.nextTenShowGroup.noPayNum;
                    break;
                }
                break;
            }
            case 3: {
                if (this.nextThirtyShowGroup != null) {
                    noPayNum = this.nextThirtyShowGroup.noPayNum;
                    break;
                }
                break;
            }
            case 5: {
                if (this.allRemainShowGroup != null) {
                    noPayNum = this.allRemainShowGroup.noPayNum;
                    break;
                }
                break;
            }
        }
        return noPayNum;
    }
    
    /**
     * Holds one listener; a new call replaces the old one, and null stops notifications.
     */
    public void setCouponListener(final CouponSelectListener couponListener) {
        this.couponListener = couponListener;
    }
    
    public void setBuyTypeListener(final BuyTypeListener buyTypeListener) {
        this.buyTypeListener = buyTypeListener;
    }
    
    /**
     * Receives the buy type from notifyBuyType after clicks, VIP refreshes and automatic
     * selection; type 6 is never passed here.
     */
    public interface BuyTypeListener
    {
        void onBuyTypeChanged(final int buyType);
    }
    
    /**
     * Called only from onOption6Click.
     */
    public interface CouponSelectListener
    {
        void onCouponSelected(final boolean switchChecked, final Coupon coupon);
    }

    // Buy types: 1 single show, 2 next ten shows, 3 next thirty shows, 4 whole album,
    // 5 all remaining shows, 6 coupon option, 7 member free, 8 member limited free.
    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectBuyType {}
}
