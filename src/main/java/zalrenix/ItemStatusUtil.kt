/*
 * Derives display and pricing decisions for an item from its ItemStatus, choosing between the VIP
 * rules in vipState and the ordinary charge, discount and limit-free fields. isVip gates most
 * methods. When vipState.isVip is 1, the vipState.type code decides; the predicates below read 1
 * as free, 2 as limit-free, and 3 or 4 as discount. Otherwise chargeStatus, limitFreeTime and
 * itemPrice are consulted. Every method accepts null and answers false, zero or a fallback instead
 * of throwing.
 */
package zalrenix

import EVBEBEX.ItemStatus

import com.tencent.radio.R
import com.tencent.radio.pay.model.PayItemInfo

object ItemStatusUtil {

    @JvmStatic
    fun isVip(status: ItemStatus?): Boolean {
        // A null status or vipState makes the comparison null == 1, so the result is false.
        return status?.vipState?.isVip == 1
    }

    @JvmStatic
    fun isVip(itemInfo: PayItemInfo?): Boolean {
        return isVip(itemInfo?.itemStatus)
    }

    @JvmStatic
    fun getPriceText(status: ItemStatus?): String? {
        // Both conditions are needed, so a non-VIP item whose type is 1 still shows its PayUtils
        // price.
        return if (isVip(status) && status?.vipState?.type == 1)
            RadioUtil.getString(R.string.qq_vip_album_show_free)
        else
            PayUtils.getPayPrice(status).toString()
    }

    @JvmStatic
    fun getOriginPrice(status: ItemStatus?): Int {
        // For VIP items vipState.originPrice wins, and PayUtils is only the fallback when that
        // field is null.
        return if (isVip(status)) {
            (status?.vipState)?.originPrice ?: PayUtils.getOriginPrice(status)
        } else {
            PayUtils.getOriginPrice(status)
        }
    }

    @JvmStatic
    fun getOriginPrice(itemInfo: PayItemInfo?): Int {
        // Mirrors the ItemStatus overload, reading vipState through itemInfo.itemStatus and
        // falling back to the PayItemInfo-based PayUtils lookup.
        return if (isVip(itemInfo)) {
            ((itemInfo?.itemStatus)?.vipState?.originPrice) ?: PayUtils.getOriginPrice(itemInfo)
        } else {
            PayUtils.getOriginPrice(itemInfo)
        }
    }

    @JvmStatic
    fun getLimitFreeText(status: ItemStatus?): String {
        return if (isVip(status)) {
            RadioUtil.getString(R.string.qq_vip_album_show_limit_free)
        } else {
            RadioUtil.getString(R.string.limit_time_free)
        }
    }

    @JvmStatic
    fun isVipFree(status: ItemStatus?): Boolean {
        // True for VIP items whose type is 1 or 2.
        return isVip(status) && isFree(status)
    }

    @JvmStatic
    fun isFreeOrDiscount(status: ItemStatus?): Boolean {
        // Covers types 1 through 4 without checking isVip.
        return isFree(status) || isDiscountType(status)
    }

    @JvmStatic
    fun isFree(status: ItemStatus?): Boolean {
        return isFreeType(status) || isLimitFreeType(status)
    }

    @JvmStatic
    fun isFreeType(status: ItemStatus?): Boolean {
        return status?.vipState?.type == 1
    }

    @JvmStatic
    private fun isLimitFreeType(status: ItemStatus?): Boolean {
        return status?.vipState?.type == 2
    }

    @JvmStatic
    fun isDiscountType(status: ItemStatus?): Boolean {
        return status?.vipState?.type == 3 || status?.vipState?.type == 4
    }

    @JvmStatic
    fun isLimitFree(status: ItemStatus?): Boolean {
        // The VIP path uses vipState.type 2, while the non-VIP path uses chargeStatus 2, so the
        // two paths never mix.
        return if (isVip(status)) {
            (status?.vipState)?.type == 2
        } else {
            status?.chargeStatus == 2
        }
    }

    /**
     * Tip for a status: the limit-free text while limit-free, otherwise the price text.
     */
    @JvmStatic
    fun getStatusTip(status: ItemStatus?): String? =
        if (isLimitFree(status)) getLimitFreeText(status) else getPriceText(status)

    @JvmStatic
    fun isLimitDiscount(status: ItemStatus?): Boolean {
        // Only type 3 counts for VIP items; type 4, although a discount type, returns false here.
        return if (isVip(status)) {
            (status?.vipState)?.type == 3
        } else {
            hasDiscount(status)
        }
    }

    @JvmStatic
    fun hasDiscount(status: ItemStatus?): Boolean {
        // The non-null check on limitFreeTime also smart-casts status to non-null for the
        // itemPrice access, so both a limit window and isDiscount 1 are required.
        return status?.limitFreeTime != null && status.itemPrice?.isDiscount == 1
    }

    @JvmStatic
    fun getTimeLimitEnd(status: ItemStatus?): Int {
        // Returns 0 when the relevant end time is missing, taking it from vipState for VIP items
        // and from limitFreeTime otherwise.
        return if (isVip(status)) {
            (status?.vipState)?.timeLimitEnd ?: 0
        } else {
            status?.limitFreeTime?.end_time ?: 0
        }
    }

    @JvmStatic
    fun isPurchased(status: ItemStatus?): Boolean {
        return status?.isPurchased == 1
    }

    @JvmStatic
    fun isLimitFreeCharged(status: ItemStatus?): Boolean {
        // As in hasDiscount, the limitFreeTime check lets status be used without a safe call.
        return status?.limitFreeTime != null && status.chargeStatus == 2
    }

    @JvmStatic
    fun isDownloadForbidden(status: ItemStatus?): Boolean {
        // The album lets the user listen but its permission denies downloads.
        val permission = status?.itemPermission ?: return false
        // A missing status or permission returns false above instead of forbidding the download.
        return permission.isListen == 1 && permission.isDownload == 0
    }
}
