package com.tencent.radio.ugc.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.app.base.business.BizResult;
import zalrenix.RadioContext;
import com.tencent.radio.StartChain;
import com.tencent.radio.main.MainActivity;
import com.tencent.radio.mine.ui.MineFollowAllAnchorActivity;
import com.tencent.radio.mine.ui.MineFollowAllAnchorFragment;

import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.ref.Reference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zalrenix.BizResultListener;
import zalrenix.FollowService;

/** Following an anchor (DoFollow through FollowService) lists it in "all followed anchors" (GetFollowerList). */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class FollowAnchorTest {

    @Test
    public void followedAnchorIsListed() throws Exception {
        String anchor = "老周说史"; // anchor 20002 of backend/data.json
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            FollowService service = RadioContext.getInstance().getService(FollowService.class);
            BizResult[] done = new BizResult[1];
            // The anonymous user of the start is sent to the login screen first.
            BizResultListener listener = result -> done[0] = result; // a task holds its listener weakly
            assertFalse(service.follow(main, null, "20002", listener, null));
            assertTrue(chain.signInWhenAsked());
            assertTrue(service.follow(main, null, "20002", listener, null));
            StartChain.waitUntil(() -> done[0] != null, 20);
            Reference.reachabilityFence(listener);
            assertTrue("follow answered " + (done[0] == null ? null : done[0].getResultMsg()),
                    done[0] != null && done[0].getSucceed());

            main.startFragment(MineFollowAllAnchorFragment.class, null);
            Activity list = chain.openStarted();
            assertEquals(MineFollowAllAnchorActivity.class, list.getClass()); // the page's own host
            StartChain.waitUntil(() -> StartChain.texts(list).contains(anchor), 20);
            assertTrue(StartChain.texts(list).toString(), StartChain.texts(list).contains(anchor));
        }
    }
}
