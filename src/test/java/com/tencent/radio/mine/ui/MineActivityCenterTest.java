package com.tencent.radio.mine.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.radio.StartChain;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The activity center link (activitycenter) lists the data's activities (GetMineActivityList); its new-user
 * activity opens the new-user page with its package (GetNewUserActivity).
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
        try (StartChain chain = new StartChain(System.out)) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
            chain.toMain();
            chain.signedIn(chain.open("nextradio://a/couponlist"));
            Activity center = chain.open("nextradio://a/activitycenter");
            StartChain.waitUntil(() -> StartChain.texts(center).contains(first), 20);
            System.out.println("center " + center + ": " + StartChain.texts(center));
            assertTrue(StartChain.texts(center).toString(), StartChain.texts(center).containsAll(
                    Arrays.asList(first, activities.getJSONObject(1).getString("title"))));

            StartChain.tap(center, first);
            Activity page = chain.openStarted();
            StartChain.waitUntil(() -> StartChain.texts(page).contains(page.getString(com.tencent.radio.R.string.new_user_timer_day)), 20);
            // the package card follows the header: scroll down to it
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) StartChain.find(
                    page.getWindow().getDecorView(), v -> v instanceof androidx.recyclerview.widget.RecyclerView).get(0);
            System.out.println("items: " + list.getAdapter().getItemCount() + " " + list.getHeight() + " " + list.getLayoutManager());
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            StartChain.waitUntil(() -> StartChain.texts(page).contains(pkg), 5);
            System.out.println("page " + page + ": " + StartChain.texts(page));
            assertTrue(StartChain.texts(page).toString(), StartChain.texts(page).contains(pkg));
        }
    }
}
