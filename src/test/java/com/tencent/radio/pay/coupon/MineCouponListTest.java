package com.tencent.radio.pay.coupon;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** The coupon list link (couponlist): GetCouponList is not served, so the list shows its "no coupon" page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class MineCouponListTest {

    @Test
    public void couponListShowsEmptyPage() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            Activity coupons = chain.signedIn(chain.open("nextradio://a/couponlist"));
            String empty = coupons.getString(R.string.no_coupon);
            StartChain.waitUntil(() -> StartChain.texts(coupons).contains(empty), 20);

            assertTrue(coupons.getClass().getName(), coupons instanceof MineCouponListActivity);
            assertTrue(StartChain.texts(coupons).toString(), StartChain.texts(coupons).contains(empty));
        }
    }
}
