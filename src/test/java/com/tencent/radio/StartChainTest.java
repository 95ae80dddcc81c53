package com.tencent.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import com.tencent.radio.main.MainActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * The start chain: the launcher activity, taken through consent and hobby choice as a user would,
 * reaches MainActivity with its three tabs, and the discovery tab lists the backend's channels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class StartChainTest {

    @Test
    public void launchReachesMainWithThreeTabsAndBackendChannels() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // The app puts its own recommend tab first and drops the server's tab of that id (40012);
        // the other channels follow in the backend's order.
        List<String> channels = new ArrayList<>(Arrays.asList(res.getString(R.string.recommend)));
        JSONArray tabs = StartChain.backendData().getJSONArray("tabs");
        for (int i = 0; i < tabs.length(); i++) {
            if (!"40012".equals(tabs.getJSONObject(i).getString("id"))) {
                channels.add(tabs.getJSONObject(i).getString("name"));
            }
        }

        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            StartChain.waitUntil(() -> StartChain.channels(main).equals(channels), 30);

            assertEquals(Arrays.asList(res.getString(R.string.selection), res.getString(R.string.category),
                    res.getString(R.string.mine)), StartChain.tabTitles(main));
            assertEquals(channels, StartChain.channels(main));
            assertTrue(StartChain.texts(main).containsAll(channels.subList(1, channels.size())));
        }
    }
}
