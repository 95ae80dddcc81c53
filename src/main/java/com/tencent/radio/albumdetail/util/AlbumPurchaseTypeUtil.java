/*
 * Turns an item's purchase flags into one of four purchase-type codes and answers purchase
 * questions from those codes, either for a given status or for an album looked up by id in
 * PayCacheManager. getPurchaseType is the only place the flags are read, and every other method
 * compares its result, so changing the code mapping changes all of them.
 */
package com.tencent.radio.albumdetail.util;

import EVBEBEX.ItemPurchaseMethod;
import EVBEBEX.ItemStatus;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.pay.model.PayItemInfo;

import zalrenix.PayCacheManager;

public final class AlbumPurchaseTypeUtil
{
    // 1001: nothing purchased, 1002: show only, 1003: album only, 1004: album and show
    public @interface PurchaseType
    {
    }

    /**
     * Both flags are tested together before either alone, so a status with both flags at 1 gives
     * 1004 rather than 1003. A null status, a null purchase method or any flag value other than 1
     * gives 1001. Example: isAlbumPurchased 1 and isShowPurchased 0 give 1003.
     */
    @PurchaseType
    public static int getPurchaseType(@Nullable ItemStatus itemStatus)
    {
        int result;
        if (itemStatus == null || itemStatus.itemPurchaseMethod == null)
        {
            result = 1001;
        }
        else
        {
            ItemPurchaseMethod itemPurchaseMethod = itemStatus.itemPurchaseMethod;
            if (itemPurchaseMethod.isAlbumPurchased == 1 && itemPurchaseMethod.isShowPurchased == 1)
            {
                result = 1004;
            }
            else if (itemPurchaseMethod.isAlbumPurchased == 1)
            {
                result = 1003;
            }
            else if (itemPurchaseMethod.isShowPurchased == 1)
            {
                result = 1002;
            }
            else
            {
                result = 1001;
            }
        }
        return result;
    }

    /**
     * A null status still returns false despite the annotation, because getPurchaseType maps null
     * to 1001.
     */
    public static boolean isShowOnlyPurchased(@NonNull ItemStatus itemStatus)
    {
        return getPurchaseType(itemStatus) == 1002;
    }

    /** True when the status has the show flag set (1002 or 1004), so shows are bought one by one. */
    public static boolean canBuyByShow(@Nullable ItemStatus itemStatus)
    {
        int type = getPurchaseType(itemStatus);
        return type == 1002 || type == 1004;
    }

    /**
     * Looks the album up in the pay cache under type 0. An empty id or a cache miss returns false
     * without any further lookup.
     */
    public static boolean isAlbumAndShowPurchased(String albumId)
    {
        boolean result = false;
        if (!TextUtils.isEmpty(albumId))
        {
            PayItemInfo itemInfo = PayCacheManager.getInstance().getItem(0, albumId);
            if (itemInfo != null && 1004 == getPurchaseType(itemInfo.itemStatus))
            {
                result = true;
            }
        }
        return result;
    }

    /** The download selector picks unpaid shows by itself only for a cached album whose whole album is not bought yet. */
    public static boolean needsAutoSelect(String albumId)
    {
        if (TextUtils.isEmpty(albumId))
        {
            return false;
        }
        PayItemInfo itemInfo = PayCacheManager.getInstance().getItem(0, albumId);
        // A cache miss maps to 0, which matches neither accepted code, so an album that is not
        // cached returns false.
        int type = itemInfo == null ? 0 : getPurchaseType(itemInfo.itemStatus);
        return type == 1001 || type == 1002;
    }
}
