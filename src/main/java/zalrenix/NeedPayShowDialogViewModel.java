/*
 * Drives a pay dialog for a single show that offers three actions: buy the show, open a
 * membership, or go to the album page. setShowInfo stores the show and loads its item status. The
 * pay callbacks go through refreshState, which sets the price subtitle, button text and
 * auto-purchase switch, and requests coupons. A purchase that needs a top-up is held in
 * pendingAction and runs when an IntData event with value 1 arrives. dismissAndFinish notifies the
 * action listener and stops the countdown.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.Coupon;
import EVBEBEX.GetAvailableCouponListRsp;
import EVBEBEX.ItemStatus;
import EVBEBEX.OutShare;
import EVBEBEX.ShowInfo;
import EVBEBEX.VipState;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.app.base.ui.AppContainerActivity;
import com.tencent.radio.R;
import com.tencent.radio.albumdetail.ui.AlbumDetailActivity;
import com.tencent.radio.albumdetail.ui.AlbumDetailFragment;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.pay.RadioBuyItemFragment;
import com.tencent.radio.pay.logic.PayStatus;
import com.tencent.radio.pay.model.PayItemInfo;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.playback.ui.controller.IPlayController;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class NeedPayShowDialogViewModel extends AutoPurchaseDialogViewModel {
    private static final String TAG = "Pay-NeedPayShowDialogViewModel";

    /**
     * Used only in the click reports built by reportClick.
     */
    String traceId;
    protected ShowInfo showInfo;
    /**
     * Types 1 and 2 switch the price and button texts to the member-free and limit-time-free
     * variants; a valid state also sends the buy and cancel buttons toward membership.
     */
    VipState vipState;

    protected final DialogBinding dataSource;

    public NeedPayShowDialogViewModel(@NonNull Context context, DialogBinding bindingData) {
        super(context);
        this.dataSource = bindingData;

        switchViewModel = new AutoPurchaseSwitchViewModel((AppBaseActivity) context);
        dialogHelper = new CountdownTipViewModel(context);
        // Registers this object so that handlePayResult receives IntData events on the main
        // thread.
        EventBus.getInstance().registerWeak(this);

        initStrings();

        switchViewModel.setOnCheckedChangeListener((compoundButton, isCheck) -> {
            BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecord("322",
                    isCheck ? "6" : "6"));
        });
    }

    /**
     * Resets the texts to their defaults; the subtitle, hint and countdown text stay empty until
     * refreshState or a countdown fills them.
     */
    protected void initStrings() {
        title.set(RadioUtil.getString3(R.string.need_pay_show_dialog_title));
        description.set(RadioUtil.getString3(R.string.need_pay_show_dialog_content));
        subtitle.set(null);
        hint.set(null);
        buttonText.set(RadioUtil.getString3(R.string.buy_more_show_now));
        dialogHelper.getDisplayText().set(null);
    }

    /**
     * Purchase waiting on a top-up result; onCancelClick sets it and handlePayResult runs or drops
     * it.
     */
    private Runnable pendingAction;
    @Subscribe(a = EventMode.MAIN)
    public void handlePayResult(@NonNull RadioEventModels.ActionHolder.IntData event) {
        // Only value 1 runs the action, and any event clears it, so one event consumes at most one
        // pending purchase.
        if (event.value == 1) {
            if (pendingAction != null) {
                pendingAction.run();
            }
        }
        pendingAction = null;
    }

    public void cancelTip() {
        dialogHelper.cancel();
    }

    public void setShowInfo(@Nullable ShowInfo showInfo) {
        // A null show is ignored, and the previous show and cover stay.
        if (showInfo == null) {
            return;
        }
        this.showInfo = showInfo;

        Album album = showInfo.album;
        if (album != null) {
            cover.set(RadioUtil.getPictureUrlByType(album.cover, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW));
        }
        loadItem(album, showInfo.show, 1);
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setVipState(VipState vipState) {
        this.vipState = vipState;
        // The membership element is visible only while the VIP state is valid.
        isVisible.set(PayItemChecker.isVipValid(vipState));
    }

    @Override
    public void onLoadEnd() {
        // A finished load clears the price subtitle and shows the default or VIP button text.
        refreshState(false, true);
    }

    @Override
    public void onPaySuccess() {
        // A successful payment and a balance change both show the price and the original-price
        // hint.
        refreshState(true, true);
    }

    @Override
    public void onBalanceChanged() {
        refreshState(true, true);
    }

    @Override
    public void onPayFailed() {

    }

    @Override
    public void onPayCancel() {
        refreshState(false, true);
    }

    @Override
    public void onOrderChanged() {
        refreshState(false, true);
    }

    @Override
    public void onPayTimeout() {
        // A timeout is the only callback that passes success = false, which subscribes payListener
        // to the pay cache for a later status.
        refreshState(false, false);
    }

    @Override
    public void hideLoading() {
        refreshState(false, true);
    }

    /**
     * requested decides whether price texts are shown or cleared, and success decides between
     * setting the button text now or waiting for payListener. Both paths request coupons and
     * update the switch from the auto-purchase setting.
     */
    protected void refreshState(boolean requested, boolean success) {
        String albumId = null;
        if (requested) {
            int price = PayUtils.getPayPrice(getItemStatus());
            subtitle.set(formatBuyPrice(price));
            updateOriginalPrice(getItemStatus());
        } else {
            subtitle.set(null);
        }

        if (success) {
            // Passes a null status, so only the VIP branches or the default text can apply.
            buttonText.set(buildButtonText(null, 0));
        } else {
            if (getAlbum() != null) {
                albumId = getAlbum().albumID;
            }
            PayCacheManager.getInstance().subscribe(0, albumId, payListener);
        }

        requestBestCoupon();

        String albumOrShowId = RadioUtil.getAlbumOrShowId(showInfo);
        boolean isAutoPurchase = AutoPurchaseManager.getInstance().isAutoPurchase(albumOrShowId);
        switchViewModel.updateState(success, isAutoPurchase, success);
    }

    private String formatBuyPrice(int price) {
        // For example, vipState type 2 with price 30 formats the member-free-or-limit-time string
        // with 30; a null vipState uses the plain charge string.
        int stringId = vipState != null && (1 == vipState.type
                || 2 == vipState.type) ?
                R.string.buy_show_member_free_or_limit_time_free_with_charge :
                R.string.buy_show_with_charge;

        return RadioUtil.getFormattedString(stringId, price);
    }

    private void updateOriginalPrice(ItemStatus itemStatus) {
        // The original price is shown only when the item status is VIP; otherwise the hint is
        // cleared.
        boolean showOriginalPrice = ItemStatusUtil.isVip(itemStatus);
        String hintText = null;

        if (showOriginalPrice) {
            int originPrice = ItemStatusUtil.getOriginPrice(itemStatus);
            hintText = RadioUtil.getFormattedString(R.string.non_vip_origin_price_dialog, originPrice);
        }
        hint.set(hintText);
    }

    private String buildButtonText(PayStatus payStatus, int price) {
        String buttonText = RadioUtil.getString3(R.string.buy_more_show_now);
        // Clears the countdown text first; only VIP type 2 starts a new countdown below.
        dialogHelper.getDisplayText().set(null);
        if (vipState != null && 1 == vipState.type) {
            buttonText = RadioUtil.getString3(R.string.pay_window_open_member_btn_for_free);
        } else if (vipState != null && 2 == vipState.type) {
            buttonText = RadioUtil.getString3(R.string.pay_window_open_member_btn_for_limit_time_free);
            dialogHelper.getLeftIconRes().set(DisplayUtils.DP_2);
            dialogHelper.getRightIconRes().set(DisplayUtils.DP_2);
            dialogHelper.getBackgroundRes().set(DisplayUtils.spToPx(8.0F));
            dialogHelper.getTextColor().set(ThemeUtils.getSkinColor(getContext(), R.attr.skinT13));
            dialogHelper.getVisible().set(false);
            // When the countdown ends, the code posts an event, drops the VIP state and calls
            // setShowInfo again, so the dialog reloads with the normal paid texts.
            dialogHelper.show(PayItemChecker.getLimitTime(vipState), R.string.member_free_listen_limit_time_txt, () -> {
                EventBus.getInstance().postNormal(new RadioEventModels.EmptyState.Placeholder());
                vipState = null;
                setShowInfo(showInfo);
            });
        } else if (PayStatus.STATE_OTHER_PAY_TYPE == payStatus) {
            buttonText = RadioUtil.getFormattedString(R.string.buy_album_now, price);
        }
        return buttonText;
    }

    @Override
    public void onItemStatusChanged(String albumId, String showId, int itemType, ItemStatus status) {
        super.onItemStatusChanged(albumId, showId, itemType, status);
        if (showInfo == null) {
            return;
        }

        String id = RadioUtil.getShowId(showInfo);
        // When this show becomes paid, playback starts with source BUY_FINISH and the dialog
        // closes.
        if (TextUtils.equals(showId, id) && getPayStatus() == PayStatus.STATE_HAS_PAY) {
            PlayControllerImpl.getInstance().playProgram(new ProgramShow(showInfo), IPlayController.PlaySource.BUY_FINISH);
            dismissAndFinish();
        }
    }

    @Override
    public void onConfirmClick(View v) {
        dismissAndFinish();
    }

    @SuppressFBWarnings
    @Override
    public void onCancelClick(View v) {
        reportClick("10156");
        // Users who are not QQ VIP but have a valid VIP state go to the buy-with-options screen
        // instead of buying the show directly.
        if (!QqMemberUtil.isQqVip() && PayItemChecker.isVipValid(vipState)) {
            // 跳转开vip窗口
            VipReportUtil.reportSource = "sz";
            OutShare share = showInfo.show != null ? showInfo.show.share : null;
            RadioBuyItemFragment.startBuyShowWithOptions((AppBaseActivity) getContext(), showInfo, true, share, false,
                    RadioUtil.getShowSourceInfo(showInfo), false, "");
            dismissAndFinish();
            return;
        }

        // 购买单节目
        int price = PayUtils.getPayPrice(getItemStatus());
        // A price of 0 or below shows an error tip, and no purchase is made.
        if (price <= 0) {
            BannerTips.showInfoTip(getContext(), RadioUtil.getString3(R.string.error_default_tip));
            return;
        }

        int balance = PayBalanceManager.getInstance().getBalance();
        PayItemInfo payItemInfo = getPayItemInfo();
        if (payItemInfo == null) {
            BannerTips.showInfoTip(getContext(), RadioUtil.getString3(R.string.error_default_tip));
            return;
        }

        // Built before the login check; it reads the switch state when it runs, not now.
        pendingAction = () -> {
            AutoPurchaseService payService = getPayService();
            if (payService == null) {
                return;
            }
            payService.buyItemWithPayPos(payItemInfo, "1000003",
                    switchViewModel.isSwitchChecked.get(), RadioUtil.getShowSourceInfo(showInfo), this);
        };

        BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecord("322", "3"));

        // A failed login check closes the dialog; pendingAction stays set until the next IntData
        // event clears it.
        if (!RadioUtil.startActivityWithLoginCheck(getContext())) {
            dismissAndFinish();
            return;
        }

        // With balance 50 and price 30, the purchase runs now. With balance 10 and price 30, a pay
        // dialog asks for 20 more, and the purchase waits for an IntData event with value 1.
        if (balance >= price) {
            pendingAction.run();
            pendingAction = null;
        } else {
            PayUtils.showPayDialog((AppBaseActivity) getContext(), balance, price - balance,
                    pendingAction != null, "1000003");
        }
    }

    @Override
    public void onBuyClick(View v) {
        // Same membership check as the cancel button, but this one opens QQ membership.
        if (!QqMemberUtil.isQqVip() && PayItemChecker.isVipValid(vipState)) {
            QqMemberUtil.openQqMember("sz", RadioUtil.getAlbumOrShowId(showInfo));
            reportClick("10155");
            return;
        }

        // The album page needs the show and its item status.
        if (showInfo == null || getItemStatus() == null) {
            return;
        }

        //统计上报
        PayStatus payStatus = getPayStatus();
        // buyItemType is 0 for the other-pay-type state and 1 otherwise; it goes to the album page
        // and selects report operation "5" or "4".
        int buyItemType = payStatus == PayStatus.STATE_OTHER_PAY_TYPE ? 0 : 1;

        Intent intent = new Intent();
        intent.setClass(getContext(), AlbumDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(AppContainerActivity.INTENT_FRAGMENT, AlbumDetailFragment.class.getName());
        // The album and the show are encoded with WupCodec so they can travel as intent extras.
        intent.putExtra("KEY_ALBUM", WupCodec.encode(showInfo.album));
        intent.putExtra("KEY_INDEX_SHOW", WupCodec.encode(showInfo));
        intent.putExtra("KEY_PENDING_ACTION", AlbumDetailFragment.PendingAction.BUY);
        intent.putExtra("PARAM_BUY_ITEM_TYPE", buyItemType);
        intent.putExtra("PARAM_AUTO_BUY_DEFAULT_CHECKED", switchViewModel.isSwitchChecked.get());
        getContext().startActivity(intent);

        reportClick("10163");
        switch (buyItemType) {
            case 0:
                BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecord("322", "5"));
                break;
            case 1:
                BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecord("322", "4"));
                break;
            default:
                break;
        }
        dismissAndFinish();
    }

    private void reportClick(@NonNull String opId) {
        VipReportUtil.reportClick("1200", opId, "", VipReportUtil.getVipTypeKey(vipState), traceId, 0,
                new ReportExtraData(RadioUtil.getAlbumOrShowId(showInfo), RadioUtil.getShowId(showInfo), RadioUtil.getShowSourceInfo(showInfo)));
    }

    @Override
    public void onBizResult(BizResult result) {
        super.onBizResult(result);

        switch (result.getId()) {
            case 27014:
                // Success broadcasts a pay-success tip for 2000 ms; failure logs and shows the
                // message, then refreshes the balance.
                if (result.getSucceed()) {
                    BannerTips.broadcastTip(0, RadioUtil.getString3(R.string.pay_success),
                            2000, null, null);
                } else {
                    String errorMsg = result.getResultMsg();
                    Logger3.warn(TAG, errorMsg);
                    BannerTips.showInfoTip(getContext(), errorMsg);
                    PayBalanceManager.getInstance().refreshBalance(false, true);
                }
                break;
            // Coupon list result; a failure or a null response shows or logs an error and leaves
            // the dialog as it was.
            case 45007:
                if (!result.getSucceed()) {
                    Logger3.warn(TAG, "getBestCoupon failed, errorCode=" + result.getResultCode() + " errorMsg=" + result.getResultMsg());
                    BannerTips.showInfoTip(AppContext.getInstance().getApplication(), result.getResultMsg());
                    return;
                }
                GetAvailableCouponListRsp rsp = (GetAvailableCouponListRsp) result.getData();
                if (rsp == null) {
                    Logger3.warn(TAG, "getBestCoupon failed, rsp null");
                    return;
                }
                showCouponHint(rsp.coupons);
                break;
        }
    }

    /**
     * Any exception during the lookup is logged and null is returned; each caller checks for null.
     */
    private static AutoPurchaseService getPayService() {
        AutoPurchaseService payService = null;
        try {
            payService = (AutoPurchaseService) RadioContext.getInstance()
                    .getAccountService(PayService.class);
        } catch (Exception e) {
            Logger3.error(TAG, e.getMessage());
        }
        return payService;
    }


    private void requestBestCoupon() {
        // Coupons are requested only when both the show and its album are known, keyed by album ID
        // and show ID.
        if (showInfo != null && showInfo.album != null) {
            CouponService couponService = (CouponService) RadioContext.getInstance()
                    .getAccountService(CouponService.class);

            if (couponService != null) {
                couponService.getAvailableCouponsByScene(null, showInfo.album.albumID,
                        RadioUtil.getShowId(showInfo), this);
            }
        }
    }

    private void showCouponHint(ArrayList<Coupon> list) {
        // A null or empty list changes nothing; a non-empty one sets isLoading2 on the main
        // thread.
        if (list == null || list.isEmpty()) {
            return;
        }

        Logger3.info(TAG, "has coupon for album, size = " + list.size());
        MainThreadUtils.runOnMain(() -> {
            isLoading2.set(true);
        });
    }

    private final AsyncPayStatusListener payListener = new AsyncPayStatusListener() {
        @Override
        public void dispatchPayStatus(int payStatus, @Nullable String albumId, @Nullable String showId, PayItemInfo payItemInfo) {
            // The status is read again through getPayStatus() instead of from the int parameter;
            // only the other-pay-type state changes the button, which then shows the total amount.
            PayStatus payStatus2 = getPayStatus();
            if (PayStatus.STATE_OTHER_PAY_TYPE == payStatus2) {
                int totalPrice = PayUtils.getPayAmount(payItemInfo);
                buttonText.set(buildButtonText(payStatus2, totalPrice));
            }
        }
    };

    /**
     * Notifies the listener, then cancels the dialog helper, which also stops a running limit-time
     * countdown.
     */
    protected void dismissAndFinish() {
        if (actionListener != null) {
            actionListener.onActionTriggered();
        }
        dialogHelper.cancel();
    }
}
