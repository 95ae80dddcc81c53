/*
 * Database row recording whether one album is set to auto-purchase, keyed by a unique album id.
 */
package com.tencent.radio.pay.model;

import androidx.annotation.Keep;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class AutoPurchaseInfo {
    @Column(unique = true)
    public String albumId;
    public boolean isAutoPurchase;

    /**
     * Kept, empty constructor that leaves albumId null and the flag false.
     */
    @Keep
    public AutoPurchaseInfo() {
    }

    public AutoPurchaseInfo(String albumId, boolean isAutoPurchase) {
        this.albumId = albumId;
        this.isAutoPurchase = isAutoPurchase;
    }
}
