package com.tencent.radio.mine.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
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
 * The activity center link (activitycenter) lists the data's activities (GetMineActivityList); its new-user
 * activity opens the new-user page with its package (GetNewUserActivity); receiving it grants its coupon.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class MineActivityCenterTest {

    @Test
    public void activitiesListAndNewUserPackageShows() throws Exception {
        JSONObject data = StartChain.backendData();
        JSONArray activities = data.getJSONArray("activities");
        String first = activities.getJSONObject(0).getString("title");
        String pkg = data.getJSONObject("newUserActivity").getJSONArray("modules").getJSONObject(0)
                .getJSONArray("packages").getJSONObject(0).getString("title");
        String coupon = data.getJSONArray("coupons").getJSONObject(2).getString("name");
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            chain.signedIn(chain.open("nextradio://a/couponlist"));
            Activity center = chain.open("nextradio://a/activitycenter");
            StartChain.waitUntil(() -> StartChain.texts(center).contains(first), 20);
            assertTrue(StartChain.texts(center).toString(), StartChain.texts(center).containsAll(
                    Arrays.asList(first, activities.getJSONObject(1).getString("title"))));

            StartChain.tap(center, first);
            Activity page = chain.openStarted();
            StartChain.waitUntil(() -> StartChain.texts(page).contains(page.getString(R.string.new_user_timer_day)), 20);
            // the package card follows the header: the user scrolls down to it
            RecyclerView list = (RecyclerView) StartChain.find(page.getWindow().getDecorView(), v -> v instanceof RecyclerView).get(0);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            StartChain.waitUntil(() -> StartChain.texts(page).contains(pkg), 5);
            assertTrue(StartChain.texts(page).toString(), StartChain.texts(page).containsAll(
                    Arrays.asList(pkg, page.getString(R.string.new_user_activity_receive_btn))));

            // receiving the package (DoReceiveNewUserPackage) puts its coupon among the account's coupons
            StartChain.tap(page, page.getString(R.string.new_user_activity_receive_btn));
            Activity coupons = chain.open("nextradio://a/couponlist");
            StartChain.waitUntil(() -> StartChain.texts(coupons).contains(coupon), 20);
            assertTrue(StartChain.texts(coupons).toString(), StartChain.texts(coupons).contains(coupon));
        }
    }
}
