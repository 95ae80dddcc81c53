package com.tencent.radio.ugc.request;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import zalrenix.RadioContext;
import com.tencent.radio.StartChain;
import com.tencent.radio.main.MainActivity;
import com.tencent.radio.setting.RadioSettingSubscribeFragment;

import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.ref.Reference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import EVBEBEX.CommonInfo;
import zalrenix.BizResultListener;
import zalrenix.FollowService;

/**
 * Subscribing an album (DoSubscribe, as the album's subscribe button asks FollowService) puts it in the
 * subscription list screen, which lists GetSubscribeList's albums. Its auto-download switch turned off
 * (DoChangeAtDownLd) stays off when the screen opens again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class SubscribeAlbumTest {

    @Test
    public void subscribedAlbumIsListed() throws Exception {
        String album = "雨夜来客"; // album al003 of backend/data.json
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            FollowService service = RadioContext.getInstance().getService(FollowService.class);
            BizResult[] done = new BizResult[1];
            // The anonymous user of the start is sent to the login screen first.
            BizResultListener listener = result -> done[0] = result; // a task holds its listener weakly
            assertFalse(service.subscribe(main, new CommonInfo(), "al003", listener, null));
            assertTrue(chain.signInWhenAsked());
            assertTrue(service.subscribe(main, new CommonInfo(), "al003", listener, null));
            StartChain.waitUntil(() -> done[0] != null, 20);
            Reference.reachabilityFence(listener);
            assertTrue("subscribe answered " + (done[0] == null ? null : done[0].getResultMsg()),
                    done[0] != null && done[0].getSucceed());

            main.startFragment(RadioSettingSubscribeFragment.class, null);
            Activity list = chain.openStarted();
            StartChain.waitUntil(() -> StartChain.texts(list).contains(album), 20);
            assertTrue(StartChain.texts(list).toString(), StartChain.texts(list).contains(album));

            View autoDownload = autoDownloadSwitch(list);
            assertTrue("on", autoDownload.isEnabled() && autoDownload.isSelected());
            autoDownload.performClick();
            main.startFragment(RadioSettingSubscribeFragment.class, null);
            Activity again = chain.openStarted();
            // enabled once the list (and its openFlag) has arrived
            assertTrue(StartChain.waitUntil(() -> autoDownloadSwitch(again) != null && autoDownloadSwitch(again).isEnabled(), 20));
            assertFalse("off", autoDownloadSwitch(again).isSelected());
        }
    }

    /** The switch in the list's header, null before the list shows it. */
    private static View autoDownloadSwitch(Activity screen) {
        return StartChain.find(screen.getWindow().getDecorView(), v -> v.getId() == R.id.setting_auto_subscribe_button
                && v.hasOnClickListeners()).stream().findFirst().orElse(null);
    }
}
