package com.tencent.radio.albumdetail.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.common.widget.nestedscroll.RadioCoordinatorLayout;
import com.tencent.radio.profile.ui.AnchorProfileActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zalrenix.AlbumCoverBinding;

/**
 * The albumdetail link opens the album's page, showing its title and its shows (GetAlbumAndShow), and under them the
 * owner's next album (GetThirdParty); the owner's name in its header opens the owner's profile. Above the shows, the
 * order label reverses them when tapped, and the delete-download label is not shown for an online album. Dragged up
 * by its header until the header collapses, the page's action bar shows the album's cover. The header's intro opens
 * the album's 详情 tab, which shows the intro.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class AlbumDetailTest {

    @Test
    public void albumDetailLinkShowsTitleAndShows() throws Exception {
        JSONObject data = StartChain.backendData();
        JSONObject album = data.getJSONArray("albums").getJSONObject(1);
        String name = album.getString("name");
        List<String> expected = new ArrayList<>(List.of(name, "雨夜来客")); // al003: the owner's next album
        List<String> showNames = new ArrayList<>();
        String owner = data.getJSONArray("anchors").getJSONObject(0).getString("nickname"); // 20001, the album's owner
        JSONArray shows = data.getJSONArray("shows");
        for (int i = 0; i < shows.length(); i++) {
            if (shows.getJSONObject(i).getString("album").equals(album.getString("id"))) {
                expected.add(shows.getJSONObject(i).getString("name"));
                showNames.add(shows.getJSONObject(i).getString("name"));
            }
        }

        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            Activity detail = chain.open("nextradio://a/albumdetail?albumid=" + album.getString("id"));
            expected.add(detail.getString(com.tencent.radio.R.string.show_list_album_or_compound_recommend_title));
            String label = detail.getString(com.tencent.radio.R.string.album_anchor_name, owner);
            expected.add(label);
            // Once the page shows (before any list is scrolled), the user drags the album's header up until it collapses: the
            // action bar then shows the album's cover. The drag starts on the header, as the RadioCoordinatorLayout leaves
            // drags that start in its pager to the show list, a plain ListView that does not scroll its parent.
            RadioCoordinatorLayout coordinator = (RadioCoordinatorLayout) detail.findViewById(com.tencent.radio.R.id.coordinator_layout);
            View cover = ((AlbumCoverBinding) DataBindingUtil.getBinding(StartChain.find(detail.getWindow().getDecorView(),
                    v -> DataBindingUtil.getBinding(v) instanceof AlbumCoverBinding).get(0))).coverImage;
            View header = detail.findViewById(com.tencent.radio.R.id.album_detail_header_root);
            StartChain.waitUntil(() -> coordinator.isShown() && StartChain.texts(detail).contains(name), 30);
            assertFalse(cover.isShown());
            StartChain.dragUp(detail, header);
            assertTrue(coordinator.getScrollY() > 0);
            assertTrue(cover.isShown());

            StartChain.waitUntil(() -> StartChain.scrolledTexts(detail).containsAll(expected), 30);

            assertTrue(detail.getClass().getName(), detail instanceof AlbumDetailActivity);
            assertTrue(StartChain.scrolledTexts(detail).toString(), StartChain.scrolledTexts(detail).containsAll(expected));

            // The user swipes the show list back up to its header, then taps the order label.
            ListView list = (ListView) detail.findViewById(com.tencent.radio.R.id.radio_album_sub_list);
            Runnable toTop = () -> {
                list.setSelection(0);
                shadowOf(Looper.getMainLooper()).idle();
            };
            toTop.run();
            Function<List<String>, String> firstShow = texts -> texts.stream().filter(showNames::contains).findFirst().orElse(null);
            List<String> top = StartChain.texts(detail);
            assertTrue(top.toString(), top.contains(detail.getString(com.tencent.radio.R.string.ascend_order)));
            assertFalse(top.toString(), top.contains(detail.getString(com.tencent.radio.R.string.delete_download_tv)));
            assertEquals(top.toString(), showNames.get(0), firstShow.apply(top));
            StartChain.tap(detail, detail.getString(com.tencent.radio.R.string.ascend_order));
            String last = showNames.get(showNames.size() - 1);
            StartChain.waitUntil(() -> {
                toTop.run();
                return last.equals(firstShow.apply(StartChain.texts(detail)));
            }, 30);
            List<String> reversed = StartChain.texts(detail);
            assertTrue(reversed.toString(), reversed.contains(detail.getString(com.tencent.radio.R.string.descend_order)));
            assertEquals(reversed.toString(), last, firstShow.apply(reversed));

            assertTrue(StartChain.scrollTo(detail, label));
            StartChain.tap(detail, label);
            Activity profile = chain.openStarted(AnchorProfileActivity.class, 15);
            StartChain.waitUntil(() -> StartChain.texts(profile).contains(owner), 30);
            assertTrue(StartChain.texts(profile).toString(), StartChain.texts(profile).contains(owner));

            // al001's page: the header's intro switches the pager to the 详情 tab, whose page then shows the intro too
            String intro = data.getJSONArray("albums").getJSONObject(0).getString("desc");
            Activity first = chain.open("nextradio://a/albumdetail?albumid=al001");
            StartChain.waitUntil(() -> StartChain.texts(first).contains(intro), 30);
            ViewPager pager = (ViewPager) first.findViewById(com.tencent.radio.R.id.tab_viewPager);
            StartChain.tap(first, intro);
            BooleanSupplier introInPager = () -> !StartChain.find(pager,
                    v -> v instanceof TextView && v.isShown() && intro.contentEquals(((TextView) v).getText())).isEmpty();
            StartChain.waitUntil(introInPager, 30);
            assertEquals(first.getString(com.tencent.radio.R.string.type_detail),
                    String.valueOf(pager.getAdapter().getPageTitle(pager.getCurrentItem())));
            assertTrue(introInPager.getAsBoolean());
        }
    }
}
