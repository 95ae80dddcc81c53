package com.tencent.radio.recommend.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.main.MainActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import zalrenix.AudioPlayerProxy;
import zalrenix.PlayControllerImpl;
import zalrenix.RadioPltrSubDescItemBinding;

/**
 * The discovery tab opens on the recommend feed, which lists the backend's most played albums (GetForYou);
 * an album marked "not interested" there leaves it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class RecommendFeedTest {

    @Test
    public void feedListsTheMostPlayedAlbumsAndDropsDisliked() throws Exception {
        JSONArray all = StartChain.backendData().getJSONArray("albums");
        List<JSONObject> albums = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            albums.add(all.getJSONObject(i));
        }
        albums.sort((x, y) -> Integer.compare(y.optInt("playNum"), x.optInt("playNum")));
        List<String> top = List.of(albums.get(0).getString("name"), albums.get(1).getString("name"));

        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            StartChain.waitUntil(() -> StartChain.scrolledTexts(main).containsAll(top), 30);

            assertTrue(StartChain.scrolledTexts(main).toString(), StartChain.scrolledTexts(main).containsAll(top));

            // "not interested" on the first row (its feedback button from GetForYou) sends Feedback; the row leaves the feed
            StartChain.scrollTo(main, top.get(0));
            View row = StartChain.find(main.getWindow().getDecorView(), v -> DataBindingUtil.getBinding(v) instanceof RadioPltrSubDescItemBinding
                    && v.isShown() && !StartChain.find(v, t -> t instanceof TextView && top.get(0).contentEquals(((TextView) t).getText())).isEmpty()).get(0);
            row.findViewById(R.id.placed_13).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
            // the feed's own list (the Mine tab's pages beside it list most played albums too)
            View feed = row;
            while (!(feed instanceof RecyclerView)) {
                feed = (View) feed.getParent();
            }
            View list = feed;
            Supplier<List<String>> feedTexts = () -> StartChain.find(list, t -> t instanceof TextView && t.isShown())
                    .stream().map(t -> ((TextView) t).getText().toString()).collect(Collectors.toList());
            StartChain.waitUntil(() -> !feedTexts.get().contains(top.get(0)), 10);
            assertTrue(feedTexts.get().toString(), !feedTexts.get().contains(top.get(0)) && feedTexts.get().contains(top.get(1)));

            // the next row's cover shows its play icon (its play button from GetForYou)
            View next = StartChain.find(list, v -> DataBindingUtil.getBinding(v) instanceof RadioPltrSubDescItemBinding && v.isShown()
                    && !StartChain.find(v, t -> t instanceof TextView && top.get(1).contentEquals(((TextView) t).getText())).isEmpty()).get(0);
            assertTrue("play icon", ((RadioPltrSubDescItemBinding) DataBindingUtil.getBinding(next)).actionIcon.isShown());
            // nothing played yet (a fresh install): the mini bar's play button plays the feed's first row's show
            StartChain.useSystemPlayer(600_000);
            main.findViewById(R.id.audio_button).performClick();
            String first = albums.get(0).getString("id") + "_s01";
            assertTrue(first, StartChain.waitUntil(() -> PlayControllerImpl.getInstance().getPlayProgram() != null
                    && first.equals(PlayControllerImpl.getInstance().getPlayProgram().getID()) && AudioPlayerProxy.getInstance().isPlaying(), 30));
            // the next row's cover plays its album's first show
            ((RadioPltrSubDescItemBinding) DataBindingUtil.getBinding(next)).cover.performClick();
            String second = albums.get(1).getString("id") + "_s01";
            assertTrue(second, StartChain.waitUntil(() -> second.equals(PlayControllerImpl.getInstance().getPlayProgram().getID()), 30));
        }
    }
}
