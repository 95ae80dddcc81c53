/*
 * Container screen whose only added setup is switching the status bar to immersive mode after the
 * base creation.
 */
package com.tencent.radio.pay.coupon;

import android.os.Bundle;

import com.tencent.radio.common.ui.RadioContainerActivity;

public class MineCouponListActivity extends RadioContainerActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarImmersive(true);
    }
}
