/*
 * Drives an album page's pay and reward-ad panel through observable fields inherited from
 * PayRewardViewModel. Loading an album response stores the album and its H5 page action, and sets
 * the hint, VIP and limited-free countdown text. It then hands the album and pay status to the
 * base class. Pay callbacks (success, failure, cancel, timeout, order and balance changes) redraw
 * the panel from the stored album and the current item status, while click handlers route to
 * buying, reward ads or the H5 page. The constructor registers the instance weakly on the event
 * bus, and events are posted when the payment need changes or a countdown ends.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.Album;
import EVBEBEX.GetAlbumAndShowRsp;
import EVBEBEX.ItemStatus;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.radio.R;
import com.tencent.radio.advert.reward.RewardAdvControlActivity;
import com.tencent.radio.albumdetail.util.AlbumPurchaseTypeUtil;

public class PayInfo extends PayRewardViewModel
        implements AlbumDataCallback {
    private Album album;
    private Action h5AlbumPage;
    /**
     * The default is kept unless the constructor gets a non-empty value. The chosen value is
     * passed to both buy dialogs.
     */
    private String sourceId = "1000001";
    /**
     * Appears in the reward tag text built by updateAdvUnlockState.
     */
    private int unlockCount = 0;
    /**
     * When true, an ad-unlock click opens the buy dialog instead of an ad, and a pay timeout is
     * handled as a success.
     */
    protected boolean isRewardUnlocked = false;

    public PayInfo(@NonNull Context context, String sourceId) {
        super(context);
        if (!TextUtils.isEmpty(sourceId)) {
            this.sourceId = sourceId;
        }
        EventBus.getInstance().registerWeak(this);
    }

    @Override
    public void onAlbumLoaded(@NonNull GetAlbumAndShowRsp rsp) {
        // The album must be stored before updatePaymentState, which reads its source info for the
        // limited-free exposure report.
        this.album = rsp.album;
        this.updatePaymentState(rsp);
        // Each status given to this listener is posted as a bool event saying whether payment is
        // needed. It is set before the base load call so it is in place when that call runs.
        this.setPayStatusListener(status -> EventBus.getInstance().postNormal(
                new RadioEventModels.ActionHolder.BoolData(PayUtils.needsPayment(status))));
        PayInfo.logAlbumInfo(rsp);
        super.loadItemWithStatus(this.album, null, 0, rsp.payAlbumStatus);
    }

    /**
     * Album and status parts are left out when null; with both null the message holds only the VIP
     * validity part, which then starts with a comma.
     */
    private static void logAlbumInfo(@NonNull GetAlbumAndShowRsp rsp) {
        StringBuilder builder = new StringBuilder();
        if(rsp.album != null) {
            builder.append("albumName=" + rsp.album.name).append(",albumId=" + rsp.album.albumID);
        }
        if(rsp.payAlbumStatus != null) {
            builder.append(",chargeStatus=" + rsp.payAlbumStatus.chargeStatus).
                    append(",isPurchased=" + rsp.payAlbumStatus.isPurchased).
                    append(",itemStatusType=" + rsp.payAlbumStatus.itemStatusType).
                    append(",albumPurchaseType=" + AlbumPurchaseTypeUtil.getPurchaseType(rsp.payAlbumStatus)).
                    append(",isVipFreeForMe=" + ItemStatusUtil.isVipFree(rsp.payAlbumStatus));
        }
        String message = builder.append(",isCurrentUserVipValid=" + QqMemberUtil.isQqVipValid()).toString();
        Logger3.info("AlbumDetailPayViewModel", message);
    }

    /**
     * The new count appears only when updateAdvUnlockState next runs, for example from
     * onBalanceChanged.
     */
    void setUnlockCount(int newCount){
        this.unlockCount = newCount;
        this.releasePayResources();
    }

    @Override
    public void onPrimaryClick(View view) {
        // PayUtils picks which listener method runs from the current pay status. Each method reads
        // the album and item status at the time it runs.
        PayUtils.handlePayStatus(this.getContext(), this.getPayStatus(), new PayActionCallback.Listener() {
            @Override
            public void onReport() {
                AlbumPurchaseHelper.reportPurchaseClick(PayInfo.this.album, PayInfo.this.getItemStatus());
            }

            @Override
            public void onBuy() {
                AlbumPurchaseHelper.showBuyDialog(PayInfo.this.getContext(), PayInfo.this.album,
                        PayInfo.this.getItemStatus(), PayInfo.this.sourceId);
            }

            @Override
            public void onAdvUnlock() {
                if(PayInfo.this.isRewardUnlocked){
                    this.onBuy();
                    return;
                }

                // A null or empty album ID both count as missing. In that case a toast is shown
                // and no ad is started.
                boolean albumIdEmpty = TextUtils.isEmpty(PayInfo.this.album.albumID);
                if(albumIdEmpty){
                    Logger3.warn("AlbumDetailPayViewModel", "show adv fail, albumID is null");
                    ToastUtils.showToast(PayInfo.this.getContext(), R.string.error_default_tip);
                } else {
                    RewardAdvControlActivity.Companion.start(PayInfo.this.getContext(),
                            PayInfo.this.album.albumID, null, 1);

                }
            }

            @Override
            public void onBuyWithStatus(){
                AlbumPurchaseHelper.showBuyDialogWithStatus(PayInfo.this.getContext(),
                        PayInfo.this.album, PayInfo.this.getItemStatus(), PayInfo.this.sourceId);
            }

            @Override
            public void onError(){
                BannerTips.showWarningTip(PayInfo.this.getContext(), R.string.pay_album_btn_info_error);
            }
        });
    }

    private void updatePaymentState(@NonNull GetAlbumAndShowRsp rsp) {
        String albumSourceInfo = null;
        Action h5AlbumPageUrl = rsp.h5AlbumPage;
        this.h5AlbumPage = h5AlbumPageUrl;
        // The hint comes from the H5 page prompt and is cleared when the response has no page.
        this.hintText.set(h5AlbumPageUrl == null ? null : h5AlbumPageUrl.strPrompt);
        ItemStatus payAlbumStatus = rsp.payAlbumStatus;
        // A VIP-free status hides the panel and clears tag and price before the countdown check
        // below.
        this.updateVipState(payAlbumStatus);
        if(payAlbumStatus == null){
            this.vipPanel.getDisplayText().set(null);
        } else {
            int limitFreeTime = 0;
            if (payAlbumStatus.limitFreeTime != null) {
                limitFreeTime = payAlbumStatus.limitFreeTime.end_time;
            }
            // The countdown shows only with a positive end time and a status that is
            // limited-free-charged or discounted. For example, an end time of 1,000,600 s against
            // a clock of 1,000,000,000 ms (1,000,000 s) starts a 600-second countdown.
            if ((limitFreeTime > 0) && (ItemStatusUtil.isLimitFreeCharged(payAlbumStatus)
                    || ItemStatusUtil.hasDiscount(payAlbumStatus))) {
                // end time is in seconds, the clock in milliseconds
                this.showFreeLimitCountDown((limitFreeTime - TimeCheckManager.getInstance().getRealTimeMillis() / 1000L));
            } else {
                this.vipPanel.getDisplayText().set(null);
            }

            // The exposure is reported only for limited-free-charged statuses, with null source
            // info when no album is stored.
            boolean limitFreeCharged = ItemStatusUtil.isLimitFreeCharged(payAlbumStatus);
            if (limitFreeCharged) {
                if (this.album != null) {
                    albumSourceInfo = this.album.sourceInfo;
                }
                PayReportHelper.reportRecord(ReportRecordFactory.buildExposureRecord("315", "10"), albumSourceInfo);
            }
        }

    }

    /**
     * Styles the VIP panel text at 10sp in the countdown colour, then starts it. When it finishes,
     * a CountDownFinished event is posted on the bus.
     */
    private void showFreeLimitCountDown(long time){
        this.vipPanel.getTextSize().set(DisplayUtils.spToPx(10.0F));
        this.vipPanel.getTextColor().set(RadioUtil.getColor(R.color.count_down_info_text_color));
        this.vipPanel.show(time, R.string.member_free_listen_limit_time_txt,
                () -> EventBus.getInstance().postNormal(new RadioEventModels.LimitFree.CountDownFinished()));
    }

    private void reportExposure() {
        AlbumPurchaseHelper.reportPurchaseExpose(this.album, this.getItemStatus());
    }

    /**
     * With no album, a free album (isCharge 0) or no status, only isLoading is cleared. Otherwise
     * the title follows isPurchased, the tag is cleared, the subtitle shows the price text, and
     * the price unit depends on the purchase-method flags.
     */
    private void updatePurchasedState(Album album, boolean isPurchased, ItemStatus status) {
        if(album == null) {
            this.isLoading.set(false);
        } else if(album.isCharge != 0 && status != null){
            this.showDivider.set(false);
            this.showTag.set(false);

            isChecked.set(isPurchased);
            titleText.set(isPurchased?RadioUtil.getString(R.string.has_buy):RadioUtil.getString(R.string.buy));
            this.isLoading.set(true);
            this.reportExposure();
            this.tagText.set(null);
            this.subtitleText.set(ItemStatusUtil.getPriceText(status));
            boolean isDiscounted = PayUtils.isDiscounted(status);
            if (status.itemPurchaseMethod != null) {
                // Both flags at 1 give a per-album price plus a tag saying single shows can be
                // bought. Album only gives a per-album price without the tag, and show only gives
                // a per-show price with the panel hidden. If neither flag is 1, or the method is
                // null, price and origin price keep their earlier values.
                if (status.itemPurchaseMethod.isAlbumPurchased == 1 && status.itemPurchaseMethod.isShowPurchased == 1) {
                    this.priceText.set(RadioUtil.getString(R.string.pay_unit_per_album));
                    if (isDiscounted) {
                        this.originPriceText.set(RadioUtil.getFormattedString(R.string.pay_info_format_price_per_album,
                                new Object[]{Integer.valueOf(PayUtils.getOriginPrice(status))}));
                    } else {
                        this.originPriceText.set(null);
                    }

                    this.tagText.set(RadioUtil.getString(R.string.support_buy_single_show));
                    this.visible.set(true);
                } else if (status.itemPurchaseMethod.isAlbumPurchased == 1) {
                    this.priceText.set(RadioUtil.getString(R.string.pay_unit_per_album));
                    if (isDiscounted) {
                        this.originPriceText.set(RadioUtil.getFormattedString(R.string.pay_info_format_price_per_album,
                                new Object[]{Integer.valueOf(PayUtils.getOriginPrice(status))}));
                    } else {
                        this.originPriceText.set(null);
                    }

                    this.visible.set(true);
                } else if (status.itemPurchaseMethod.isShowPurchased == 1) {
                    this.priceText.set(RadioUtil.getString(R.string.pay_unit_per_show));
                    if (isDiscounted) {
                        this.originPriceText.set(RadioUtil.getFormattedString(R.string.pay_info_format_price_per_show,
                                new Object[]{Integer.valueOf(PayUtils.getOriginPrice(status))}));
                    } else {
                        this.originPriceText.set(null);
                    }

                    this.visible.set(false);
                }
            }

            AlbumPurchaseHelper.reportPurchaseEntry(album, status);
            // Runs last so a VIP-free status overrides the visibility, tag and price set above.
            this.updateVipState(status);
        }else{
            this.isLoading.set(false);
        }
    }

    private void updateVipState(ItemStatus status) {
        if (ItemStatusUtil.isVipFree(status)) {
            this.visible.set(false);
            this.tagText.set(null);
            this.priceText.set(null);
        }

    }

    /**
     * Fills the panel for the watch-ad offer. The tag shows the unlock count, and setting showTag
     * true lets onExtraClick open the reward rule popup.
     */
    private void updateAdvUnlockState(Album album, ItemStatus status) {
        String originPrice = null;
        if(album == null) {
            this.isLoading.set(false);
        } else if(album.isCharge != 0 && status != null){
            this.showTag.set(true);
            this.showDivider.set(false);
            this.isLoading.set(true);
            this.reportExposure();
            this.tagText.set(RadioUtil.getFormattedString(R.string.has_unlock_count,new Object[]{Integer.valueOf(this.unlockCount)}));

            this.titleText.set(RadioUtil.getString(R.string.watch_reward_adv));
            this.visible.set(true);
            this.hintText.set(null);
            if(status.itemPurchaseMethod != null){
                // A per-album origin price is shown only when discounted; otherwise it is set to
                // null, clearing old text. The per-show branch always shows the origin price.
                if(status.itemPurchaseMethod.isAlbumPurchased == 1) {
                    if(PayUtils.isDiscounted(status)) {
                        originPrice = RadioUtil.getFormattedString(R.string.pay_info_format_price, new Object[]{Integer.valueOf(PayUtils.getOriginPrice(status))});
                    }

                    this.originPriceText.set(originPrice);
                }else if(status.itemPurchaseMethod.isShowPurchased == 1){
                    this.originPriceText.set(RadioUtil.getFormattedString(R.string.pay_info_format_price_per_show,new Object[]{Integer.valueOf(PayUtils.getOriginPrice(status))}));
                }
            }
        }else{
            this.isLoading.set(false);
        }
    }

    @Override
    public void onPaySuccess() {
        this.updatePurchasedState(this.album, false, this.getItemStatus());
    }

    @Override
    public void onBalanceChanged() {
        this.updateAdvUnlockState(this.album, this.getItemStatus());
    }

    @Override
    public void onPayFailed() {
        this.updatePurchasedState(this.album, true, this.getItemStatus());
    }

    @Override
    public void onPayCancel() {
        this.updatePurchasedState(this.album, false, this.getItemStatus());
        this.showDivider.set(true);
        // After a cancel, the divider reappears and a status tip is taken from the current item
        // status.
        this.statusTip.set(ItemStatusUtil.getStatusTip(this.getItemStatus()));
    }

    @Override
    public void onOrderChanged() {
       ItemStatus status = this.getItemStatus();
       boolean vipFree = ItemStatusUtil.isVipFree(status);
       // isLoading follows the VIP-free state. A non-VIP-free status leaves all other fields
       // untouched.
       this.isLoading.set(vipFree);
       if(vipFree){
           this.reportExposure();
           this.subtitleText.set(ItemStatusUtil.getPriceText(status));
           this.updateVipState(status);
       }

    }

    @Override
    public void showLoading() {
        this.isLoading.set(false);
    }

    @Override
    public void hideLoading() {
        this.isLoading.set(false);
    }

    @Override
    public void onPayTimeout() {
        // A reward unlock takes the success path; any other timeout redraws the purchase state as
        // not purchased.
        if(this.isRewardUnlocked){
            this.onPaySuccess();
        }else{
            this.updatePurchasedState(this.album, false, this.getItemStatus());
        }
    }

    @Override
    public void onSecondaryClick(View view){
        // Does nothing until a loaded response supplies an H5 page. The click is reported first
        // and the page action is dispatched after.
        if(this.h5AlbumPage != null) {
            String sourceInfo = null;
            if(this.album != null){
                sourceInfo = this.album.sourceInfo;
            }
            PayReportHelper.reportRecord(ReportRecordFactory.buildRecord("316", "2"), sourceInfo);
            RadioContext.getInstance().getFileManager().handleAction(this.getContext(), this.h5AlbumPage);
        }
    }

    @Override
    public void onExtraClick(View view){
        // showTag is true only after updateAdvUnlockState, and updatePurchasedState sets it false,
        // so the rule popup opens only in the ad-unlock state.
        if(this.showTag.get()){
            AlbumPurchaseHelper.showRewardRulePopup(view);
        }
    }

    @Override
    public void onOffsetChanged(float offset){
        this.progress.set(offset);
    }

    @Override
    public void onRefreshComplete() {
        // Stops the VIP panel countdown started by showFreeLimitCountDown once a refresh
        // completes.
        if(this.vipPanel != null) {
            this.vipPanel.cancel();
        }
    }
}
