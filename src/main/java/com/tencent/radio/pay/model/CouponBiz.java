/*
 * Database row for one coupon. The constructor lifts id, create time and state out of the Coupon
 * into separate columns, with couponId as the unique key.
 */
package com.tencent.radio.pay.model;

import EVBEBEX.Coupon;

import androidx.annotation.NonNull;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class CouponBiz {
    @Column(unique = true)
    public String couponId;
    public int couponCreateTime;
    public int couponState;
    public Coupon coupon;

    public CouponBiz() {
    }

    /**
     * The coupon must not be null. Its id, createTime and state are copied once here, so later
     * changes to the Coupon are not reflected in them.
     */
    public CouponBiz(@NonNull Coupon coupon) {
        this.coupon = coupon;
        this.couponId = coupon.id;
        this.couponCreateTime = coupon.createTime;
        this.couponState = coupon.state;
    }
}
