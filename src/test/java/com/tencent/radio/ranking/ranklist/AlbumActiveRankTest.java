package com.tencent.radio.ranking.ranklist;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.ranking.task.RankTaskActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zalrenix.RadioAlbumDetailBinding;

/**
 * An album that the data marks for the activity rank (mask 128) shows its month's place as a badge
 * and a ranking tab (GetAlbumAndShow); the badge opens the month's activity rank (GetActiveRankList),
 * whose row opens the album's rank tasks (GetAlbumActiveRankTaskPage).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class AlbumActiveRankTest {

    @Test
    public void rankBadgeLeadsToMonthRankAndTasks() throws Exception {
        // the month's activity: the plays of the shows of the last 30 days; al006 is 4th
        List<String> top = List.of("拍手歌", "小店经营手记", "火星邮差");

        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            chain.signedIn(chain.open("nextradio://a/co"));
            Activity album = chain.open("nextradio://a/albumdetail?albumid=al006");
            String badge = album.getString(R.string.rank_number_format, "4");
            String ranking = album.getString(R.string.type_ranking);
            StartChain.waitUntil(() -> StartChain.texts(album).containsAll(List.of(badge, ranking)), 30);
            assertTrue(StartChain.texts(album).toString(), StartChain.texts(album).containsAll(List.of(badge, ranking)));

            // the badge's number stands on its clickable background (statusView)
            ((RadioAlbumDetailBinding) DataBindingUtil.getBinding(album.findViewById(R.id.album_detail_header_root))).statusView.performClick();
            Activity ranks = chain.openStarted();
            StartChain.waitUntil(() -> StartChain.scrolledTexts(ranks).containsAll(top), 30);
            assertTrue(StartChain.texts(ranks).toString(), StartChain.scrolledTexts(ranks).containsAll(top));

            StartChain.tap(ranks, ranks.getString(R.string.radio_ranklist_detail_active_item_button));
            Activity tasks = chain.openStarted();
            List<String> expected = List.of("火星邮差", tasks.getString(R.string.album_rank_task_comment_title),
                    tasks.getString(R.string.album_rank_task_share_title));
            StartChain.waitUntil(() -> StartChain.scrolledTexts(tasks).containsAll(expected), 30);
            assertTrue(tasks.getClass().getName(), tasks instanceof RankTaskActivity);
            assertTrue(StartChain.scrolledTexts(tasks).toString(), StartChain.scrolledTexts(tasks).containsAll(expected));
        }
    }
}
