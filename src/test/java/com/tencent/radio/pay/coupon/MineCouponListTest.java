package com.tencent.radio.pay.coupon;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.radio.StartChain;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The coupon list link (couponlist) shows the coupons a signed-in account holds (GetCouponList: the data's
 * coupons, not yet the one a new-user package grants), the one past its end marked expired with no "use"; the
 * coupon album link (couponalbum?cid=) lists the albums a coupon holds for (GetCouponAlbumList).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class MineCouponListTest {

    @Test
    public void couponsAndTheirAlbumsShow() throws Exception {
        JSONArray coupons = StartChain.backendData().getJSONArray("coupons");
        JSONObject held = coupons.getJSONObject(0);
        String name = held.getString("name");
        String granted = coupons.getJSONObject(2).getString("name");
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            Activity list = chain.signedIn(chain.open("nextradio://a/couponlist"));
            StartChain.waitUntil(() -> StartChain.texts(list).contains(name), 20);

            assertTrue(list.getClass().getName(), list instanceof MineCouponListActivity);
            assertTrue(StartChain.texts(list).toString(), StartChain.texts(list).containsAll(
                    Arrays.asList(held.getString("name"), coupons.getJSONObject(1).getString("name"))));
            assertFalse(StartChain.texts(list).contains(granted));
            assertTrue(StartChain.texts(list).toString(), StartChain.texts(list).contains(list.getString(com.tencent.radio.R.string.coupon_expired))
                    && StartChain.texts(list).stream().filter(list.getString(com.tencent.radio.R.string.use)::equals).count() == 1);

            Activity albums = chain.open("nextradio://a/couponalbum?cid=" + held.getString("id"));
            StartChain.waitUntil(() -> StartChain.texts(albums).contains("长城脚下"), 20);
            assertTrue(StartChain.texts(albums).toString(), StartChain.texts(albums).containsAll(Arrays.asList("长城脚下", "小店经营手记")));
        }
    }
}
