/*
 * Payment helpers for the radio player: map a PayStatus to listener callbacks behind a login
 * check, compare two ItemStatus snapshots for meaningful changes, read prices and flags
 * null-tolerantly, and build a PayParam from the active account. Several methods launch pay,
 * recharge or buy UI through intents to GlobalActivityDialog or through BuyJinDouDialogActivity
 * and RadioMidasPayEntrance. The buy-dialog path reads shared singletons (PayCacheManager,
 * PlayControllerImpl, ActivityTracker), plays a voice reminder first, then hands the intent to
 * ActivityLaunchHelper together with a check that the dialog's show is the one now playing. No
 * state is held here apart from that check.
 */
package zalrenix;

import EVBEBEX.Coupon;
import EVBEBEX.ItemStatus;
import EVBEBEX.ItemStatusByCurrency;
import EVBEBEX.PayParam;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;
import com.tencent.radio.albumdetail.util.AlbumPurchaseTypeUtil;
import com.tencent.radio.common.annotations.SingleClick;
import com.tencent.radio.pay.RadioBuyItemFragment;
import com.tencent.radio.pay.RadioMidasPayEntrance;
import com.tencent.radio.pay.logic.PayStatus;
import com.tencent.radio.pay.model.PayItemInfo;
import com.tencent.radio.pay.ui.BuyJinDouDialogActivity;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.ui.controller.VoiceReminder;
import com.tencent.radio.setting.GlobalActivityDialog;

import java.util.ArrayList;

public class PayUtils
{
    /**
     * Reads the ShowInfo stored under "extra_show_info" and returns true only when its show ID
     * equals the ID of the program the player controller holds right now; a null ShowInfo, show or
     * program yields false. tryShowBuyDialog passes this check along with the dialog intent it
     * queues.
     */
    private static final ActivityLaunchHelper.LaunchInterceptor showInfoMatchesCurrentProgram = (
            context, intent, operation) -> {
        ShowInfo showInfo = (ShowInfo)intent.getSerializableExtra("extra_show_info");
        IProgram program = PlayControllerImpl.getInstance().getPlayProgram();
        return showInfo != null && showInfo.show != null && program != null &&
                TextUtils.equals(showInfo.show.showID, program.getID());
    };

    /**
     * The three paying statuses each need ResourceUtils.startActivityWithLoginCheck to return
     * true; if it returns false, no callback fires at all. Those statuses are tested before the
     * numeric comparison, so they never reach onError.
     */
    public static void handlePayStatus(Context context, @Nullable PayStatus status,
            @NonNull PayActionCallback.Listener listener)
    {
        if (status == PayStatus.STATE_OTHER_PAY_TYPE)
        {
            if (ResourceUtils.startActivityWithLoginCheck(context))
            {
                listener.onOtherPayType();
            }
        }
        else if (status == PayStatus.STATE_NEED_PAY)
        {
            if (ResourceUtils.startActivityWithLoginCheck(context))
            {
                listener.onNeedPay();
            }
        }
        else if (status == PayStatus.STATE_ADV_UNLOCK)
        {
            if (ResourceUtils.startActivityWithLoginCheck(context))
            {
                listener.onAdvUnlock();
            }
        }
        else if (status != null && status.getStatus() <= PayStatus.STATE_ERROR.getStatus())
        {
            listener.onError();
        }
        else
        {
            listener.onDefault();
        }
    }

    /**
     * Reports the click through onReport, then dispatches like handlePayStatus.
     */
    public static void handlePayAction(Context context, @Nullable PayStatus status,
            @NonNull PayActionCallback.Listener listener)
    {
        // onReport fires before dispatch, whatever the status and even when the login check later
        // stops the paying callback.
        listener.onReport();
        handlePayStatus(context, status, listener);
    }

    public static boolean isAuditionAvailable(@Nullable ShowInfo showInfo)
    {
        return showInfo != null && isAuditionAvailable(showInfo.show);
    }

    public static boolean isAuditionAvailable(@Nullable Show show)
    {
        // An audition needs a positive duration and a non-null URL; an empty URL string still
        // passes.
        return show != null && show.auditionDuration > 0 && show.auditionURL != null;
    }

    /**
     * Returns true when any of seven tracked aspects differs, and when there is no old snapshot.
     * Fields outside these seven, such as vipState, never count as a change.
     */
    public static boolean hasItemStatusChanged(@NonNull ItemStatus oldStatus,
            @NonNull ItemStatus newStatus)
    {
        if (oldStatus == null)
        {
            return true;
        }
        // All seven comparisons are computed before they are combined; each helper tolerates
        // nulls, so evaluating all of them is harmless.
        boolean chargeStatusChanged = oldStatus.chargeStatus != newStatus.chargeStatus;
        boolean isPurchasedChanged = oldStatus.isPurchased != newStatus.isPurchased;
        boolean itemPermissionChanged = hasPermissionChanged(oldStatus, newStatus);
        boolean itemPriceChanged = hasPriceChanged(oldStatus, newStatus);
        boolean itemPurchaseMethodChanged = hasPurchaseMethodChanged(oldStatus, newStatus);
        boolean isSupportCouponChanged = oldStatus.isSupportCoupon != newStatus.isSupportCoupon;
        boolean itemStatusTypeChanged = oldStatus.itemStatusType != newStatus.itemStatusType;
        return chargeStatusChanged || isPurchasedChanged || itemPermissionChanged ||
                itemPriceChanged || itemPurchaseMethodChanged || isSupportCouponChanged ||
                itemStatusTypeChanged;
    }

    /**
     * Null handling is one-sided: a new status without permission data never reports a change,
     * even if the old one had it, while permission data that appears where the old had none does.
     * Only isListen, isDownload and isShare are compared.
     */
    private static boolean hasPermissionChanged(@NonNull ItemStatus oldStatus,
            @NonNull ItemStatus newStatus)
    {
        if (newStatus.itemPermission == null)
        {
            return false;
        }
        if (oldStatus == null || oldStatus.itemPermission == null)
        {
            return true;
        }
        return oldStatus.itemPermission.isListen != newStatus.itemPermission.isListen ||
                oldStatus.itemPermission.isDownload != newStatus.itemPermission.isDownload ||
                oldStatus.itemPermission.isShare != newStatus.itemPermission.isShare;
    }

    /**
     * Same one-sided null rule as permissions; originPrice, discountPrice and the isDiscount flag
     * are compared.
     */
    private static boolean hasPriceChanged(@NonNull ItemStatus oldStatus,
            @NonNull ItemStatus newStatus)
    {
        if (newStatus.itemPrice == null)
        {
            return false;
        }
        if (oldStatus == null || oldStatus.itemPrice == null)
        {
            return true;
        }
        return oldStatus.itemPrice.originPrice != newStatus.itemPrice.originPrice ||
                oldStatus.itemPrice.discountPrice != newStatus.itemPrice.discountPrice ||
                oldStatus.itemPrice.isDiscount != newStatus.itemPrice.isDiscount;
    }

    /**
     * Same one-sided null rule; only the album-purchased and show-purchased flags are compared.
     */
    private static boolean hasPurchaseMethodChanged(@NonNull ItemStatus oldStatus,
            @NonNull ItemStatus newStatus)
    {
        if (newStatus.itemPurchaseMethod == null)
        {
            return false;
        }
        if (oldStatus == null || oldStatus.itemPurchaseMethod == null)
        {
            return true;
        }
        return oldStatus.itemPurchaseMethod.isAlbumPurchased !=
                newStatus.itemPurchaseMethod.isAlbumPurchased ||
                oldStatus.itemPurchaseMethod.isShowPurchased !=
                        newStatus.itemPurchaseMethod.isShowPurchased;
    }

    /**
     * True only when the whole chain exists and isShowPurchased is exactly 1; other non-zero
     * values give false.
     */
    public static boolean isShowPurchased(PayItemInfo payItemInfo)
    {
        return !(payItemInfo == null || payItemInfo.itemStatus == null ||
                payItemInfo.itemStatus.itemPurchaseMethod == null) &&
                payItemInfo.itemStatus.itemPurchaseMethod.isShowPurchased == 1;
    }

    /**
     * Modes 0 and 3 pick productId and mode 1 picks cToken; any other mode returns null. For
     * example, pickValueForType("p", "t", 3) returns "p" and mode 2 returns null.
     */
    public static String pickValueForType(String productId, String cToken, int valueMode)
    {
        String pickedValue = null;
        switch (valueMode)
        {
            case 0:
            case 3:
                pickedValue = productId;
                break;
            case 1:
                pickedValue = cToken;
                break;
            default:
                break;
        }
        return pickedValue;
    }

    /**
     * Scenes 0 and 2 never append the channel; any other scene appends "_" plus channelId when it
     * is non-empty. Example: scene 1, product "123", channel "c9" gives "sw_123_c9"; scene 0 with
     * the same inputs gives "ab_123".
     */
    public static String buildPayPosId(int scene, String productId, String channelId)
    {
        if (scene == 0)
        {
            return payPosPrefix(scene) + "_" + productId;
        }
        else if (scene == 2)
        {
            return payPosPrefix(scene) + "_" + productId;
        }
        return payPosPrefix(scene) + "_" + productId +
                (TextUtils.isEmpty(channelId) ? "" : "_" + channelId);
    }

    /**
     * Scenes 0, 1 and 2 map to fixed prefixes; every other scene returns null.
     */
    private static String payPosPrefix(int scene)
    {
        String prefix = null;
        switch (scene)
        {
            case 0:
                prefix = "ab";
                break;
            case 1:
                prefix = "sw";
                break;
            case 2:
                prefix = "package";
                break;
            default:
                prefix = null;
                break;
        }
        return prefix;
    }

    public static boolean isChargeableShowInfo(@Nullable ShowInfo showInfo)
    {
        return showInfo != null && isChargeableShow(showInfo.show);
    }

    /**
     * Chargeable means ResourceUtils.isShowPresent accepts the show and isCharge is exactly 1.
     */
    public static boolean isChargeableShow(@Nullable Show show)
    {
        return ResourceUtils.isShowPresent(show) && show.isCharge == 1;
    }

    /**
     * Returns null when there is no active account, when it is anonymous, or when its token is
     * empty; only a logged-in, non-anonymous account with a token yields a PayParam. The object is
     * allocated first and dropped on the null paths.
     */
    public static PayParam buildPayParam()
    {
        PayParam re = new PayParam();
        AppAccount appAccount = RadioContext.getInstance().getAccountContext().getActiveAccount();
        if (appAccount == null)
        {
            re = null;
        }
        else if (RadioAccountManager.isAnonymousAccount(appAccount))
        {
            re = null;
        }
        else
        {
            String openId = appAccount.getExtras().getString("openId");
            String idType = appAccount.getType();
            // A missing openId becomes an empty string rather than null, and platform is set to 1
            // on every non-null result.
            re.openid = (openId == null) ? "" : openId;
            re.platform = 1;
            // pf is set only for "qq" and "wechat" account types; other types keep PayParam's
            // default pf.
            if ("qq".equals(idType))
            {
                re.pf = "qq_m_qq-2001-android-2001";
            }
            else if ("wechat".equals(idType))
            {
                re.pf = "wechat_wx-2001-android-2001";
            }
            // The token is checked last, so a missing token discards a param whose openid and pf
            // are already filled.
            String openKey = appAccount.getExtras().getString("token");
            if (TextUtils.isEmpty(openKey))
            {
                Logger.warn("Pay-Utils", "payParam.openkey is null, ret null");
                re = null;
            }
            else
            {
                re.openkey = openKey;
            }
        }
        return re;
    }

    /**
     * Convenience overload: not from the album detail page, empty pay position ID, no album or
     * show ID.
     */
    @SingleClick
    public static void showPayDialog(AppBaseActivity activity, int currentBalance,
            int needMoreMoney, boolean buyIfPaySuccess)
    {
        showPayDialog(activity, currentBalance, needMoreMoney, buyIfPaySuccess, false,
                "", null, null);
    }

    /**
     * Like the previous overload but with a caller-supplied pay position ID.
     */
    @SingleClick
    public static void showPayDialog(AppBaseActivity activity, int currentBalance,
            int needMoreMoney, boolean buyIfPaySuccess, String payPosID)
    {
        showPayDialog(activity, currentBalance, needMoreMoney, buyIfPaySuccess, false, payPosID,
                null, null);
    }

    @SingleClick
    public static void showPayDialog(AppBaseActivity activity, int currentBalance,
            int needMoreMoney, boolean buyIfPaySuccess, boolean isFromAlbumDetailPage,
            String payPosID, String albumId, String showId)
    {
        // The toast shows the amount still needed and appears only when some balance already
        // exists; a zero balance skips it.
        if (currentBalance > 0)
        {
            ToastUtils.showToast(activity,
                    ResourceUtils.getFormattedString(R.string.need_pay_more, needMoreMoney), 1);
        }
        Logger.info("Pay-Utils", "showPayDialog, currentBalance = " + currentBalance +
                ", needMoreMoney = " + needMoreMoney);
        MidasMpInfo mpInfo = PayBalanceManager.getInstance().getOperationalInfo();
        // Without operational info, or when that info reports no pay option, the Midas entrance is
        // opened directly with the shortfall and the jin-dou dialog is skipped.
        if (mpInfo == null || !mpInfo.hasAnyPay())
        {
            RadioMidasPayEntrance.startPay(activity, needMoreMoney, payPosID);
            return;
        }
        BuyJinDouDialogActivity
                .gotoBuyJinDouDialogActivity(isFromAlbumDetailPage, activity, needMoreMoney,
                        buyIfPaySuccess, true, payPosID, albumId, showId);
    }

    /**
     * Shows dialog type 11 with the needed cost. FLAG_ACTIVITY_NEW_TASK is set because Android
     * requires it when an activity is started from the Application context instead of an Activity.
     */
    public static void showNeedCostDialog(int needCost)
    {
        Application mContext = AppContext.getInstance().getApplication();
        Intent intent = new Intent(mContext, GlobalActivityDialog.class);
        intent.putExtra("dialog_type", 11);
        intent.putExtra("extra_need_cost", needCost);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getInstance().getApplication().startActivity(intent);
    }

    /**
     * With enough balance the pay button buys; otherwise it leads to a recharge, which is offered
     * only once the pay channel's operational info has arrived (it is cleared when that session ends).
     */
    public static boolean isPayEnabled(@Nullable MidasMpInfo operationalInfo, boolean balanceEnough)
    {
        return balanceEnough || operationalInfo != null;
    }

    /**
     * Items of type 4 pay issueTotalPrice directly; other types take getPayPrice of their status.
     * A null item gives 0.
     */
    public static int getPayAmount(PayItemInfo itemInfo)
    {
        if (itemInfo == null)
        {
            return 0;
        }
        if (itemInfo.itemType == 4)
        {
            return itemInfo.issueTotalPrice;
        }
        return getPayPrice(itemInfo.itemStatus);
    }

    /**
     * Returns discountPrice when isDiscount is 1 and originPrice otherwise. Example: origin 100,
     * discount 60, isDiscount 1 gives 60; isDiscount 0 gives 100. A missing status or price gives
     * 0.
     */
    public static int getPayPrice(ItemStatus itemStatus)
    {
        if (itemStatus == null || itemStatus.itemPrice == null)
        {
            return 0;
        }
        return itemStatus.itemPrice.isDiscount == 1 ?
                itemStatus.itemPrice.discountPrice : itemStatus.itemPrice.originPrice;
    }

    /**
     * Null item, status or price all give 0.
     */
    public static int getOriginPrice(PayItemInfo itemInfo)
    {
        if (itemInfo == null)
        {
            return 0;
        }
        return getOriginPrice(itemInfo.itemStatus);
    }

    public static int getOriginPrice(ItemStatus itemStatus)
    {
        if (itemStatus == null || itemStatus.itemPrice == null)
        {
            return 0;
        }
        return itemStatus.itemPrice.originPrice;
    }

    /**
     * False for a null item; otherwise defers to the ItemStatus overload.
     */
    public static boolean isDiscounted(PayItemInfo itemInfo)
    {
        if (itemInfo == null)
        {
            return false;
        }
        return isDiscounted(itemInfo.itemStatus);
    }

    /**
     * Discounted only when isDiscount is exactly 1.
     */
    public static boolean isDiscounted(ItemStatus itemStatus)
    {
        if (itemStatus == null || itemStatus.itemPrice == null)
        {
            return false;
        }
        return itemStatus.itemPrice.isDiscount == 1;
    }

    /**
     * Returns the raw discountPrice whether or not isDiscount is set; missing data gives 0.
     */
    public static int getDiscountPrice(ItemStatus itemStatus)
    {
        if (itemStatus == null || itemStatus.itemPrice == null)
        {
            return 0;
        }
        return itemStatus.itemPrice.discountPrice;
    }

    /**
     * An item with no status counts as free. Otherwise it is free when it is purchased, when
     * chargeStatus is 2, or when it is VIP-free and the user's QQ VIP is valid. Both VIP checks
     * run, and are logged, even for purchased items.
     */
    public static boolean isFreeForCurrentUser(@NonNull PayItemInfo payItemInfo)
    {
        boolean free = true;
        ItemStatus itemStatus = payItemInfo.itemStatus;
        if (itemStatus != null)
        {
            boolean isVipFree = ItemStatusUtil.isVipFree(itemStatus);
            boolean isQqVipValid = QqMemberUtil.isQqVipValid();
            Logger.info("Pay-Utils",
                    "isVipFreeForMe=" + isVipFree + ",isCurrentUserVipValid" + isQqVipValid);
            free = payItemInfo.isPurchased() || itemStatus.chargeStatus == 2 ||
                    (isVipFree && isQqVipValid);
        }
        return free;
    }

    /**
     * Exactly five statuses count as needing payment; null and every other status give false.
     */
    public static boolean needsPayment(PayStatus status)
    {
        return status == PayStatus.STATE_NEED_PAY || status == PayStatus.STATE_OTHER_PAY_TYPE ||
                status == PayStatus.STATE_ADV_UNLOCK || status == PayStatus.STATE_LIMIT_TIME ||
                status == PayStatus.STATE_ERROR;
    }

    /**
     * Two paths. If the foreground activity is an AppBaseActivity and the show's album is cached
     * with purchase type 1003, the simple album-buy fragment opens and true is returned. Otherwise
     * a GlobalActivityDialog intent is built, a voice reminder plays, and the result comes from
     * ActivityLaunchHelper.startActivityOrQueue.
     */
    public static boolean tryShowBuyDialog(@NonNull ShowInfo currentShowInfo)
    {
        boolean added = false;
        Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
        if (currentActivity instanceof AppBaseActivity &&
                isAlbumPurchasedForShow(currentShowInfo))
        {
            RadioBuyItemFragment.startBuyAlbumSimple((AppBaseActivity)currentActivity,
                    currentShowInfo, currentShowInfo.album.share, true,
                    currentShowInfo.album.sourceInfo);
            added = true;
        }
        else
        {
            // The cache is looked up by album-or-show ID and show ID; a miss leaves willFreeReward
            // false and the intent without purchase-type extras.
            String albumOrShowId = ResourceUtils.getAlbumOrShowId(currentShowInfo);
            PayItemInfo payItemInfo = PayCacheManager.getInstance()
                    .getItem(albumOrShowId, ResourceUtils.getShowId(currentShowInfo));
            boolean willFreeReward = false;
            if (payItemInfo != null)
            {
                willFreeReward =
                        BizRewardAdvertManager.INSTANCE.canShowFreeReward(payItemInfo.itemStatus);
            }
            else
            {
                Logger.warn("Pay-Utils", "");
            }
            Intent intent = new Intent(RadioContext.getInstance().getContext(),
                    GlobalActivityDialog.class);
            intent.putExtra("extra_show_info", currentShowInfo);
            // Dialog type 41 (free reward) carries only the show info; type 26 also carries the
            // purchase method and, when present, vipState.
            if (willFreeReward)
            {
                intent.putExtra("dialog_type", 41);
            }
            else
            {
                intent.putExtra("dialog_type", 26);
                if (payItemInfo != null && payItemInfo.itemStatus != null)
                {
                    intent.putExtra("extra_album_purchase_type",
                            VipReportUtil.getPurchaseMethod(payItemInfo.itemStatus));
                    if (payItemInfo.itemStatus.vipState != null)
                    {
                        intent.putExtra("extra_need_pay_vip_state",
                                payItemInfo.itemStatus.vipState);
                    }
                }
            }
            // The reminder plays before the launch helper runs, so it sounds whether the dialog
            // starts at once or is queued.
            showVoiceReminder(willFreeReward, payItemInfo, albumOrShowId);
            added = ActivityLaunchHelper.getInstance()
                    .startActivityOrQueue(intent, "Pay-Utils",
                            ResourceUtils.getString(R.string.need_pay_show_dialog_content),
                            showInfoMatchesCurrentProgram);
        }
        return added;
    }

    /**
     * The default scene is NO_MEMBER_TRIAL_END. A free reward takes priority. For trial items, a
     * member-free trial wins over a member-discount trial on the item itself, which wins over a
     * member-discount trial on the album entry. Non-trial items keep the default.
     */
    private static void showVoiceReminder(boolean willFreeReward, @Nullable PayItemInfo payItemInfo,
            @Nullable String albumId)
    {
        VoiceReminder.Scene scene = VoiceReminder.Scene.NO_MEMBER_TRIAL_END;
        if (willFreeReward)
        {
            scene = VoiceReminder.Scene.REWARD_TRIAL_END;
        }
        else if (PayItemChecker.isTrialPayItem(payItemInfo))
        {
            if (PayItemChecker.isMemberFreeTrial(payItemInfo))
            {
                scene = VoiceReminder.Scene.MEMBER_FREE_TRIAL_END;
            }
            else if (PayItemChecker.isMemberDiscountTrial(payItemInfo))
            {
                scene = VoiceReminder.Scene.MEMBER_DISCOUNT_TRIAL_END;
            }
            else if (PayItemChecker.isMemberDiscountTrial(
                    PayCacheManager.getInstance().getItem(0, albumId)))
            {
                scene = VoiceReminder.Scene.MEMBER_DISCOUNT_TRIAL_END;
            }
        }
        PlayControllerImpl.getInstance().getVoiceReminder().play(scene, 1);
    }

    /**
     * True only when the show has an album whose cached entry resolves to purchase type 1003; a
     * cache miss gives false, which sends tryShowBuyDialog down the dialog path.
     */
    private static boolean isAlbumPurchasedForShow(@NonNull ShowInfo currentShowInfo)
    {
        if (ResourceUtils.hasAlbum(currentShowInfo))
        {
            PayItemInfo albumPayItemInfo =
                    PayCacheManager.getInstance().getItem(0, currentShowInfo.album.albumID);
            return albumPayItemInfo != null &&
                    1003 == AlbumPurchaseTypeUtil.getPurchaseType(
                            albumPayItemInfo.itemStatus);
        }
        return false;
    }

    /**
     * Same launch pattern as showNeedCostDialog, with dialog type 42 and the show info as payload.
     */
    public static void showRechargeDialog(@NonNull ShowInfo showInfo)
    {
        Application mContext = AppContext.getInstance().getApplication();
        Intent intent = new Intent(mContext, GlobalActivityDialog.class);
        intent.putExtra("dialog_type", 42);
        intent.putExtra("extra_show_info", showInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getInstance().getApplication().startActivity(intent);
    }

    /**
     * Sets isPurchased to 1 on the passed object's status in place, so every holder of that object
     * sees the change; returns false only when there is nothing to mark.
     */
    public static boolean markPurchased(PayItemInfo item)
    {
        if (item == null || item.itemStatus == null)
        {
            return false;
        }
        item.itemStatus.isPurchased = 1;
        return true;
    }

    /**
     * Priority order: VIP-free gives the plain buy text, then a first-pay offer, and otherwise the
     * recharge text. Null data falls through to the recharge text.
     */
    public static String getBuyButtonText(@Nullable MidasMpInfo data, boolean isVipFree)
    {
        String result;
        if (isVipFree)
        {
            result = ResourceUtils.getString(R.string.buy_now);
        }
        else if (data != null && data.hasFirstPay())
        {
            result = ResourceUtils.getString(R.string.buy_now_with_first_pay);
        }
        else
        {
            result = ResourceUtils.getString(R.string.buy_now_but_need_recharge);
        }
        return result;
    }

    /**
     * Builds a one-element list carrying only the icon, item type and container ID; dereferencing
     * a null itemInfo throws NullPointerException.
     */
    public static ArrayList<ItemStatusByCurrency> buildCurrencyList(PayItemInfo itemInfo, int icon)
    {
        ItemStatusByCurrency itemStatusByCurrency =
                new ItemStatusByCurrency(null, null, icon, itemInfo.itemType, null, null,
                        itemInfo.containerId);
        ArrayList<ItemStatusByCurrency> currency = new ArrayList<>();
        currency.add(itemStatusByCurrency);
        return currency;
    }

    /**
     * The amount comes from getPayAmount, so type-4 items carry issueTotalPrice and others carry
     * their effective price.
     */
    public static ArrayList<ItemStatusByCurrency> buildItemCurrencyList(PayItemInfo itemInfo)
    {
        ItemStatusByCurrency itemCurrency =
                new ItemStatusByCurrency(itemInfo.containerId, itemInfo.showId,
                        PayUtils.getPayAmount(itemInfo), itemInfo.itemType, null, null, null);
        ArrayList<ItemStatusByCurrency> itemCurrencies = new ArrayList<>();
        itemCurrencies.add(itemCurrency);
        return itemCurrencies;
    }

    /**
     * 优惠券 ID 非空且不是“selectNone”时有效
     */
    public static boolean isValidCoupon(String couponId)
    {
        return !TextUtils.isEmpty(couponId) && !TextUtils.equals(couponId, "selectNone");
    }

    /**
     * Applies the same rule as the String overload to coupon.id; a null coupon is invalid.
     */
    public static boolean isValidCoupon(Coupon coupon)
    {
        return coupon != null && !TextUtils.isEmpty(coupon.id) &&
                !TextUtils.equals(coupon.id, "selectNone");
    }
}
