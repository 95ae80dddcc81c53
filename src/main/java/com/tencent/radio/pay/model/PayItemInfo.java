/*
 * Holds one payable item, such as an album, a show or an issue, as a database table row keyed by a
 * unique itemId. The four-argument constructor derives itemId from containerId, showId and
 * itemType through PayUtils.pickValueForType. The no-argument constructor leaves every field at
 * its default. copy and clone both return a field-by-field clone whose itemStatus is replaced by
 * the result of JceUtils2.copyStruct.
 */
package com.tencent.radio.pay.model;

import EVBEBEX.ItemStatus;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

import zalrenix.JceUtils2;
import zalrenix.PayUtils;

@Table
public class PayItemInfo implements Cloneable {
    /**
     * 专辑
     */
    public static final int TYPE_ALBUM = 0;

    /**
     * 声音
     */
    public static final int TYPE_SHOW = 1;

    /**
     * 已废弃
     */
    @Deprecated
    public static final int TYPE_PACKAGE = 2;

    public static final int TYPE_SHOW_GROUP = 3;

    public static final int TYPE_ISSUE = 4;

    /**
     * Unique column; left null by the no-argument constructor until it is assigned.
     */
    @Column(unique = true)
    public String itemId;

    public String containerId;

    public String showId;

    public int itemType;

    public ItemStatus itemStatus;

    public int issueTotalPrice;

    public PayItemInfo(String containerId, String showId, int itemType, ItemStatus itemStatus) {
        this.containerId = containerId;
        this.showId = showId;
        this.itemType = itemType;
        this.itemId = PayUtils.pickValueForType(containerId, showId, itemType);
        this.itemStatus = itemStatus;
    }

    public PayItemInfo() {

    }

    public boolean isPurchased() {
        // A null status counts as not purchased, and only the value 1 counts as purchased.
        return itemStatus != null && itemStatus.isPurchased == 1;
    }

    public PayItemInfo copy() {
        try {
            PayItemInfo info = (PayItemInfo) super.clone();
            info.itemStatus = JceUtils2.copyStruct(itemStatus);
            return info;
        } catch (CloneNotSupportedException e) {
            // Cannot be reached, because the class implements Cloneable and super.clone therefore
            // does not throw.
            throw new AssertionError(e);
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to copy, so clone and copy give the same result, including the replaced
        // itemStatus.
        return copy();
    }
}
