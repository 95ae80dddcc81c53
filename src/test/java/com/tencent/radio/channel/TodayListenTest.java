package com.tencent.radio.channel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.main.MainActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A channel page's first page ends with its picked album (the most played of the channel); the
 * todaylisten link of that channel puts the channel's next album in its place (GetRefreshAlbum).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class TodayListenTest {

    @Test
    public void todayListenReplacesThePickedAlbum() throws Exception {
        // channel 50003 (有声书): its albums by plays are 雾中小镇, 第七个房间, ...; the picked row (after the rows
        // of three) shows the album's description
        String picked = "《雾中小镇》，共3集。";
        String next = "《第七个房间》，共4集。";

        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            StartChain.waitUntil(() -> StartChain.texts(main).contains("有声书"), 30);
            StartChain.tap(main, "有声书");
            StartChain.waitUntil(() -> channelTexts(main.getSupportFragmentManager()).contains(picked), 30);
            StartChain.dispatch("nextradio://a/todaylisten?channelid=50003");
            StartChain.waitUntil(() -> channelTexts(main.getSupportFragmentManager()).contains(next), 30);

            assertTrue(channelTexts(main.getSupportFragmentManager()).toString(), channelTexts(main.getSupportFragmentManager()).contains(next));
            assertFalse(channelTexts(main.getSupportFragmentManager()).toString(), channelTexts(main.getSupportFragmentManager()).contains(picked));
        }
    }

    /** Shown texts of the 有声书 channel page among the fragments of fm, its list scrolled to the end (the picked row). */
    private static List<String> channelTexts(FragmentManager fm) {
        List<String> texts = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (f instanceof CommonChannelFragment && "50003".equals(f.getArguments().getString("KEY_CHANNEL_ID"))) {
                for (View v : StartChain.find(f.getView(), v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null)) {
                    ((RecyclerView) v).scrollToPosition(((RecyclerView) v).getAdapter().getItemCount() - 1);
                }
                StartChain.find(f.getView(), v -> v instanceof TextView && v.isShown())
                        .forEach(v -> texts.add(((TextView) v).getText().toString()));
            }
            texts.addAll(channelTexts(f.getChildFragmentManager()));
        }
        return texts;
    }
}
