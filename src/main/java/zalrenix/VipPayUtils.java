package zalrenix;

import EVBEBEX.ItemStatus;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.R;
import com.tencent.radio.pay.model.PayItemInfo;

/**
 * 工具类，提供会员、折扣等相关信息
 */
public final class VipPayUtils
{
    /**
     * 获取商品限时优惠剩余时间
     *
     * @param vipState 商品状态
     * @return 商品限时优惠剩余时间，不小于 0
     */
    public static long getTimeLimitRemaining(@NonNull EVBEBEX.VipState vipState)
    {
        // The server clock is in milliseconds; dividing by 1000 compares it with timeLimitEnd in
        // seconds.
        long currentTime = TimeCheckManager.getInstance().getServerTimeMillis();
        // The result is in seconds, truncated. For example, an end of 1000 with a clock of 999,500
        // ms gives 1000 - 999 = 1.
        long remaining = vipState.timeLimitEnd - currentTime / 1000;
        // Once the end has passed, 0 is returned instead of a negative count.
        return remaining >= 0 ? remaining : 0;
    }

    /**
     * 格式化时间
     *
     * @param timeLimit 要格式化的时间，毫秒
     * @return 格式化后的时间
     */
    public static String formatTimeLimit(long timeLimit)
    {
        // Example: 90,061,000 ms gives 1 day, 1 hour, 1 minute, 1 second.
        long day = timeLimit / (1000 * 3600 * 24);
        long hour = timeLimit % (1000 * 3600 * 24) / (1000 * 3600);
        long minute = timeLimit % (1000 * 3600) / (1000 * 60);
        long second = timeLimit % (1000 * 60) / 1000;

        // Only two units are shown: day and hour when a day remains, else hour and minute, else
        // minute and second.
        if (day > 0) {
            return ResourceUtils.getString(R.string.time_limit_day_info, day, hour);
        } else if (hour > 0) {
            return ResourceUtils.getString(R.string.time_limit_hour_info, hour, minute);
        } else {
            return ResourceUtils.getString(R.string.time_limit_minute_info, minute, second);
        }
    }

    /**
     * 检查该商品是否为非会员商品
     *
     * @param item 商品信息
     * @return 非会员则返回 {@code true}，会员则返回 {@code false}
     */
    public static boolean isNonVipItem(@Nullable PayItemInfo item)
    {
        return item != null && isNonVipStatus(item.itemStatus);
    }

    /**
     * 检查该商品是否为非会员商品
     *
     * @param status 商品状态信息
     * @return 非会员则返回 {@code true}，会员则返回 {@code false}
     */
    public static boolean isNonVipStatus(@Nullable ItemStatus status)
    {
        // A missing status or vipState gives false, so missing data is never reported as
        // non-member. Only isVip exactly 0 counts.
        return status != null && status.vipState != null && status.vipState.isVip == 0;
    }

    /**
     * 检查该商品类型是否为会员类型
     *
     * @param item 商品信息
     * @return 会员类型则返回 {@code true}，非会员类型则返回 {@code false}
     */
    public static boolean isVipTypeItem(@Nullable PayItemInfo item)
    {
        return item != null && isVipTypeStatus(item.itemStatus);
    }

    /**
     * 检查该商品类型是否为会员类型
     *
     * @param status 商品状态信息
     * @return 会员类型则返回 {@code true}，非会员类型则返回 {@code false}
     */
    public static boolean isVipTypeStatus(@Nullable ItemStatus status)
    {
        return status != null && isVipType(status.vipState);
    }

    /**
     * 检查该商品类型是否为会员类型
     *
     * @param vipState 商品会员状态
     * @return 会员类型则返回 {@code true}，非会员类型则返回 {@code false}
     */
    public static boolean isVipType(@Nullable EVBEBEX.VipState vipState)
    {
        // Only types 1 and 2 count; any other value gives false.
        return vipState != null && (1 == vipState.type || 2 == vipState.type);
    }

    /**
     * 清除购买商品的会员状态信息
     *
     * @param item 商品信息
     */
    public static void clearItemVipState(@Nullable PayItemInfo item)
    {
        if (item != null) {
            clearVipState(item.itemStatus);
        }
    }

    /**
     * 清除商品状态中会员状态信息
     *
     * @param status 商品状态信息
     */
    public static void clearVipState(@Nullable ItemStatus status)
    {
        if (status != null) {
            // After this, isNonVipStatus, isVipTypeStatus and hasDiscountStatus all return false
            // for this status.
            status.vipState = null;
        }
    }

    /**
     * 生成折扣金额的描述
     *
     * @param text  描述
     * @param start 高亮区域起始
     * @param end   高亮区域结束
     * @return 高亮后的描述
     */
    public static SpannableString createHighlightedText(@NonNull String text, int start, int end)
    {
        SpannableString spannableString = new SpannableString(text);
        // The span is added only when start does not pass end and end fits the text; otherwise the
        // text is returned unstyled.
        if (start <= end && end <= text.length()) {
            int color = ThemeUtils.getColorByAttr(RadioContext.getInstance().getContext(), R.attr.skinT1);
            // INCLUSIVE_EXCLUSIVE: text inserted at start takes the colour, text inserted at end
            // does not.
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 检查指定 id 的商品是否有折扣
     *
     * @param id 商品 id
     * @return 有折扣则返回 {@code true}，无折扣则则返回 {@code false}
     */
    public static boolean hasDiscountById(@Nullable String id)
    {
        // An item the lookup cannot find yields false.
        return hasDiscount(PayItemManager.getInstance().getPayItemInfo(0, id));
    }

    /**
     * 检查该商品是否有折扣
     *
     * @param item 商品信息
     * @return 有折扣则返回 {@code true}，无折扣则则返回 {@code false}
     */
    public static boolean hasDiscount(@Nullable PayItemInfo item)
    {
        return isItemDiscounted(item);
    }

    /**
     * 检查该商品是否有折扣
     *
     * @param item 商品信息
     * @return 有折扣则返回 {@code true}，无折扣则则返回 {@code false}
     */
    public static boolean isItemDiscounted(@Nullable PayItemInfo item)
    {
        return item != null ? hasDiscountStatus(item.itemStatus) : false;
    }

    /**
     * 检查商品状态是否有折扣
     *
     * @param status 商品状态信息
     * @return 有折扣则返回 {@code true}，无折扣则则返回 {@code false}
     */
    public static boolean hasDiscountStatus(@Nullable ItemStatus status)
    {
        // A vip price equal to the original, or zero or below, is not a discount. For example, 800
        // against 1000 is true, and 0 against 1000 is false.
        return status != null && status.vipState != null && status.vipState.vipPrice != status.vipState.originPrice &&
                status.vipState.vipPrice > 0;
    }
}
