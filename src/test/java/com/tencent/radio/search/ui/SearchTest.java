package com.tencent.radio.search.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zalrenix.FragmentMainTabBinding;
import zalrenix.PayLockBinding;

/**
 * The search page, opened from the main screen's search entry, shows hot words (GetHotWord), which follow a pull down and spring back; typing a word suggests names that hold it
 * (GetAutomatedQuickArea); submitting lists the albums found (Search) and keeps the word, which the
 * next search page shows in its history, and a word that matches nothing shows the "no results" text; an anchor's
 * name lists the anchor with the number of its albums' shows; the show tab lists a word's shows, the first row 10 dp below the tab;
 * an empty box searches the hint (GetParticipleWord); a station's name lists it on the broadcast tab with the programme on air.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class SearchTest {

    @Test
    public void hotWordsSuggestionsResultsAndHistory() throws Exception {
        // the most played albums are the hot words; 雨夜来客 is the one album whose name holds 雨
        List<String> hot = List.of("雾中小镇", "第七个房间");

        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            // the search entry at the top of the main screen, seen there
            FragmentMainTabBinding tab = DataBindingUtil.getBinding(StartChain.find(chain.toMain().getWindow().getDecorView(),
                    v -> DataBindingUtil.getBinding(v) instanceof FragmentMainTabBinding).get(0));
            assertTrue("search entry seen", tab.messageView.isShown() && tab.messageView.getWidth() > 0);
            tab.messageView.performClick();
            Activity search = chain.openStarted();
            StartChain.waitUntil(() -> StartChain.texts(search).containsAll(hot), 30);
            assertTrue(StartChain.texts(search).toString(), StartChain.texts(search).containsAll(hot));
            // a finger pulls the words down by 100 px at their top edge: they follow at 40%, then spring back
            ViewGroup words = search.findViewById(R.id.radio_search_words_container);
            int[] at = new int[2];
            words.getLocationInWindow(at);
            float x = at[0] + 1, y = at[1] + words.getHeight() - 120;
            long down = SystemClock.uptimeMillis();
            View window = search.getWindow().getDecorView();
            window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 5; i++) {
                window.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x, y + i * 20, 0));
            }
            assertEquals(-40, words.getChildAt(0).getScrollY());
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x, y + 100, 0));
            assertTrue(StartChain.waitUntil(() -> words.getChildAt(0).getScrollY() == 0, 5));

            SearchView input = (SearchView) StartChain.find(search.getWindow().getDecorView(), v -> v instanceof SearchView).get(0);
            input.setQuery("雨", false);
            StartChain.waitUntil(() -> StartChain.texts(search).contains("雨夜来客 第1集"), 30);
            assertTrue(StartChain.texts(search).toString(), StartChain.texts(search).containsAll(List.of("雨夜来客", "雨夜来客 第1集")));

            input.setQuery("雨", true);
            StartChain.waitUntil(() -> StartChain.texts(search).contains("《雨夜来客》，共5集。"), 30);
            assertTrue(StartChain.texts(search).toString(), StartChain.texts(search).contains("《雨夜来客》，共5集。"));

            // both albums whose names hold 英雄 are listed; a word no name holds shows the page's "no results" text
            input.setQuery("英雄", true);
            List<String> heroes = List.of("英雄传：铁甲卫士", "英雄传：星火法师");
            StartChain.waitUntil(() -> StartChain.texts(search).containsAll(heroes), 30);
            assertTrue(StartChain.texts(search).toString(), StartChain.texts(search).containsAll(heroes));
            input.setQuery("无此词", true);
            String none = search.getString(R.string.search_result_empty_content);
            StartChain.waitUntil(() -> StartChain.texts(search).contains(none), 30);
            assertTrue(StartChain.texts(search).toString(), StartChain.texts(search).contains(none));
            // the anchor tab: 老周说史's two albums hold 7 shows
            input.setQuery("老周说史", true);
            String shows = search.getString(R.string.search_anchor_tab_show, 7);
            StartChain.waitUntil(() -> StartChain.texts(search).contains(shows), 30);
            assertTrue(StartChain.texts(search).toString(), StartChain.texts(search).contains(shows));

            // the show tab of 雾: 雾中小镇's three shows in order, shown, the first row with 10 dp above it and the others none
            input.setQuery("雾", true);
            StartChain.waitUntil(() -> StartChain.texts(search).contains("雾中小镇"), 30);
            StartChain.tap(search, search.getString(R.string.search_tab_show));
            StartChain.waitUntil(() -> StartChain.texts(search).contains("雾中小镇 第3集"), 30);
            List<PayLockBinding> rows = StartChain.find(search.getWindow().getDecorView(),
                    v -> DataBindingUtil.getBinding(v) instanceof PayLockBinding && ((View) v.getParent()).isShown())
                    .stream().map(v -> (PayLockBinding) DataBindingUtil.getBinding(v)).collect(Collectors.toList());
            List<String> titles = rows.stream().filter(r -> r.tvTitle.isShown()).map(r -> r.tvTitle.getText().toString()).collect(Collectors.toList());
            assertEquals(List.of("雾中小镇 第1集", "雾中小镇 第2集", "雾中小镇 第3集"), titles);
            List<Integer> paddings = rows.stream().map(r -> r.getRoot().getPaddingTop()).collect(Collectors.toList());
            assertEquals(List.of(Math.round(10 * search.getResources().getDisplayMetrics().density), 0, 0), paddings);

            search.finish();
            Activity again = chain.open("nextradio://a/search");
            StartChain.waitUntil(() -> StartChain.texts(again).contains("雨"), 30);
            assertTrue(StartChain.texts(again).toString(), StartChain.texts(again).contains("雨"));

            // with the box empty, the search button searches the hint: the word GetParticipleWord gave
            StartChain.tap(again, again.getString(R.string.search));
            StartChain.waitUntil(() -> StartChain.texts(again).contains("《雾中小镇》，共3集。"), 30);
            assertTrue(StartChain.texts(again).toString(), StartChain.texts(again).contains("《雾中小镇》，共3集。"));

            SearchView box = (SearchView) StartChain.find(again.getWindow().getDecorView(), v -> v instanceof SearchView).get(0);
            // ten more words fill the history past one row, which ends in "more"; after editing and finishing it does again
            for (int i = 1; i <= 10; i++) {
                box.setQuery("无此词" + i, true);
                StartChain.waitUntil(() -> StartChain.texts(again).contains(none), 30);
            }
            box.setQuery("", false);
            String more = again.getString(R.string.more);
            assertTrue(StartChain.texts(again).toString(), StartChain.waitUntil(() -> StartChain.texts(again).contains(more), 30));
            StartChain.tap(again, again.getString(R.string.search_history_edit_btn));
            StartChain.tap(again, again.getString(R.string.search_history_finish_btn));
            assertTrue(StartChain.texts(again).toString(), StartChain.texts(again).contains(more));
            // 城市 lists 城市之声 on the broadcast tab with the programme on air now
            box.setQuery("城市", true);
            String broadcasts = again.getString(R.string.search_tab_broadcast);
            StartChain.waitUntil(() -> StartChain.texts(again).contains(broadcasts), 30);
            StartChain.tap(again, broadcasts);
            String onAir = StartChain.onAir("bc001");
            List<String> station = List.of("城市之声", again.getString(R.string.radio_broadcast_playing_show, onAir));
            StartChain.waitUntil(() -> StartChain.texts(again).containsAll(station), 30);
            assertTrue(StartChain.texts(again).toString(), StartChain.texts(again).containsAll(station));
            // its row, tapped, opens the station's page
            View row = StartChain.find(again.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown() && "城市之声".contentEquals(((TextView) v).getText())).get(0);
            while (!(row.getParent() instanceof ListView)) {
                row = (View) row.getParent();
            }
            ListView results = (ListView) row.getParent();
            results.performItemClick(row, results.getPositionForView(row), 0);
            Activity page = chain.openStarted();
            assertTrue(StartChain.texts(page).toString(), StartChain.waitUntil(() -> StartChain.texts(page).contains(onAir), 15));
        }
    }
}
