package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.ItemStatus;
import EVBEBEX.VipState;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.radio.pay.model.PayItemInfo;

/**
 * 付费物料的会员状态判断。vipState.type：1 会员免费，2 会员限免，3 会员限时折扣，4 会员折扣；
 * chargeStatus：0 免费，1 收费，2 限免
 */
public final class PayItemChecker {
    private PayItemChecker() {
    }

    public static boolean isChargeable(@Nullable ItemStatus status) {
        return status != null && status.chargeStatus == 1;
    }

    public static boolean hasVipState(@Nullable ItemStatus status) {
        return status != null && status.vipState != null;
    }

    /**
     * 会员权益剩余秒数，没有期限或已过期时为 0
     */
    public static long getVipEndTime(@Nullable VipState vipState) {
        return vipState != null && vipState.timeLimitEnd > 0 ? VipPayUtils.getTimeLimitRemaining(vipState) : 0;
    }

    public static long getFreeEndTime(@Nullable VipState vipState) {
        return getVipEndTime(vipState);
    }

    public static long getLimitTime(@Nullable VipState vipState) {
        return getVipEndTime(vipState);
    }

    /**
     * 有会员权益（类型 1 到 4），且没有期限或期限未到
     */
    public static boolean isVipValid(@Nullable VipState vipState) {
        return vipState != null && vipState.type >= 1 && vipState.type <= 4
                && (vipState.timeLimitEnd <= 0 || getVipEndTime(vipState) > 0);
    }

    /**
     * 有期限的会员权益已到期
     */
    public static boolean isFreeExpired(@Nullable ItemStatus status) {
        return hasVipState(status) && status.vipState.timeLimitEnd > 0 && getVipEndTime(status.vipState) == 0;
    }

    /**
     * 权益到期后去掉会员状态，按普通付费物料处理
     */
    public static void updateVipState(@Nullable PayItemInfo item) {
        VipPayUtils.clearItemVipState(item);
    }

    public static boolean isVipStatus(@Nullable ItemStatus status) {
        return VipPayUtils.hasDiscountStatus(status);
    }

    public static boolean isVipItemId(@Nullable String itemId) {
        return !TextUtils.isEmpty(itemId) && VipPayUtils.hasDiscountById(itemId);
    }

    /**
     * 会员折扣（类型 3、4）且会员价确实低于原价
     */
    public static boolean supportsVipDiscount(@Nullable PayItemInfo item) {
        return item != null && isDiscountType(item.itemStatus) && VipPayUtils.hasDiscountStatus(item.itemStatus);
    }

    public static boolean isValidAlbum(@Nullable Album album) {
        return album != null && !TextUtils.isEmpty(album.albumID);
    }

    public static boolean isValidAlbum(@Nullable String albumId) {
        return !TextUtils.isEmpty(albumId);
    }

    /** 试听结束时：物料带会员权益 */
    public static boolean isTrialPayItem(@Nullable PayItemInfo item) {
        return item != null && hasVipState(item.itemStatus);
    }

    /** 会员免费或限免 */
    public static boolean isMemberFreeTrial(@Nullable PayItemInfo item) {
        return item != null && hasVipState(item.itemStatus)
                && (item.itemStatus.vipState.type == 1 || item.itemStatus.vipState.type == 2);
    }

    /** 会员折扣 */
    public static boolean isMemberDiscountTrial(@Nullable PayItemInfo item) {
        return item != null && isDiscountType(item.itemStatus);
    }

    /** 未购买、带会员权益的物料才显示开通会员引导 */
    public static boolean shouldShowVipGuide(@Nullable ItemStatus status) {
        return status != null && status.isPurchased != 1 && status.vipState != null
                && status.vipState.type >= 1 && status.vipState.type <= 4;
    }

    /** 购买弹窗只为会员折扣显示引导 */
    public static boolean shouldHidePurchaseGuide(@Nullable ItemStatus status) {
        return !isDiscountType(status);
    }

    public static String formatRemaining(long millis) {
        return VipPayUtils.formatTimeLimit(millis);
    }

    /** 高亮 [start, end) 之间的文字 */
    public static CharSequence highlight(String text, int start, int end) {
        return VipPayUtils.createHighlightedText(text, start, end);
    }

    public static CharSequence cutByRange(String text, int start, int end) {
        return highlight(text, start, end);
    }

    private static boolean isDiscountType(@Nullable ItemStatus status) {
        return status != null && status.vipState != null && (status.vipState.type == 3 || status.vipState.type == 4);
    }
}
