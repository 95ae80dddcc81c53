package com.tencent.radio.mine.updated;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.albumdetail.ui.AlbumDetailActivity;
import com.tencent.radio.main.MainActivity;
import com.tencent.radio.main.MainTabFragment;

import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.ref.Reference;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import EVBEBEX.CommonInfo;
import zalrenix.AppIntents;
import zalrenix.BizResultListener;
import zalrenix.FollowService;
import zalrenix.RadioContext;

/**
 * The Mine tab's Updated page lists the subscribed albums with shows the account has not played
 * (GetUpdatedAlbumBundle): a subscribed album never played shows all its shows as new, and its newest show;
 * a tap on its row opens the album.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class UpdatedAlbumTest {

    @Test
    public void subscribedAlbumIsListedWithItsNewShows() throws Exception {
        // album al003 of backend/data.json: five shows, the newest 雨夜来客 第5集
        List<String> expected = List.of("雨夜来客", "+5", "雨夜来客 第5集");
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            main.startActivity(AppIntents.createAuthIntent(main).putExtra("key_show_without_check_login", true));
            assertTrue(chain.signInWhenAsked());
            BizResult[] done = new BizResult[1];
            FollowService service = RadioContext.getInstance().getService(FollowService.class);
            BizResultListener listener = result -> done[0] = result; // a task holds its listener weakly
            assertTrue(service.subscribe(main, new CommonInfo(), "al003", listener, null));
            assertTrue(StartChain.waitUntil(() -> done[0] != null && done[0].getSucceed(), 20));
            Reference.reachabilityFence(listener);

            ((MainTabFragment) main.getSupportFragmentManager().findFragmentById(android.R.id.content)).checkRequestCode(2);
            String updated = main.getResources().getStringArray(R.array.recent_tabs_title)[1];
            assertTrue(StartChain.waitUntil(() -> StartChain.texts(main).contains(updated), 20));
            StartChain.tap(main, updated);
            StartChain.waitUntil(() -> StartChain.texts(main).containsAll(expected), 20);
            assertTrue(StartChain.texts(main).toString(), StartChain.texts(main).containsAll(expected));
            // A tap on the row opens the album's page (the owner's name opens the profile).
            StartChain.tap(main, "雨夜来客 第5集");
            assertNotNull(StartChain.started(AlbumDetailActivity.class, 10));
        }
    }
}
