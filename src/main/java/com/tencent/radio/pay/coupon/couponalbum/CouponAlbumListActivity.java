package com.tencent.radio.pay.coupon.couponalbum;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that CouponAlbumListFragment registers itself to open in.
 */
public class CouponAlbumListActivity extends RadioContainerActivity
{
}
