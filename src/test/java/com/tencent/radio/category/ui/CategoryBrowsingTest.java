package com.tencent.radio.category.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;

import com.tencent.radio.R;
import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.main.MainActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zalrenix.CategoryStyleAdapter;

/**
 * The category tab lists the backend's categories with their sub-categories (GetCategoryTab); tapping
 * a category opens its album list (GetAlbumListByCategory): sub-category tabs over that category's albums.
 * A sub-category's link (cg3) opens the list of its albums.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class CategoryBrowsingTest {

    @Test
    public void categoryTabListsCategoriesAndACategoryItsAlbums() throws Exception {
        JSONObject data = StartChain.backendData();
        JSONObject category = data.getJSONArray("categories").getJSONObject(0);
        List<String> names = new ArrayList<>(List.of(category.getString("name")));
        Set<String> subIds = new HashSet<>();
        for (int i = 0; i < category.getJSONArray("children").length(); i++) {
            names.add(category.getJSONArray("children").getJSONObject(i).getString("name"));
            subIds.add(category.getJSONArray("children").getJSONObject(i).getString("id"));
        }
        String subId = category.getJSONArray("children").getJSONObject(1).getString("id");
        Set<String> albums = new HashSet<>();
        Set<String> ofCategory = new HashSet<>();
        List<String> ofSub = new ArrayList<>();
        JSONArray all = data.getJSONArray("albums");
        for (int i = 0; i < all.length(); i++) {
            albums.add(all.getJSONObject(i).getString("name"));
            if (subIds.contains(all.getJSONObject(i).getString("category"))) {
                ofCategory.add(all.getJSONObject(i).getString("name"));
            }
            if (subId.equals(all.getJSONObject(i).getString("category"))) {
                ofSub.add(all.getJSONObject(i).getString("name"));
            }
        }

        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            StartChain.tap(main, main.getString(R.string.category));
            StartChain.waitUntil(() -> StartChain.scrolledTexts(main).containsAll(names), 30);
            assertTrue(StartChain.scrolledTexts(main).toString(), StartChain.scrolledTexts(main).containsAll(names));

            // a category's row (its album count under the name) opens the category's album list
            String count = main.getString(R.string.category_count, String.valueOf(ofCategory.size()));
            StartChain.scrollTo(main, count);
            StartChain.tap(main, count);
            Activity list = chain.openStarted();
            // the list lays out the rows that fit on the screen, not one row alone
            StartChain.waitUntil(() -> StartChain.texts(list).stream().filter(albums::contains).distinct().count() >= 3, 30);
            List<String> shown = new ArrayList<>(StartChain.texts(list));
            shown.retainAll(albums);

            assertEquals(CategoryAlbumActivity.class, list.getClass());
            assertTrue(StartChain.texts(list).toString(), StartChain.texts(list).containsAll(names.subList(1, names.size())));
            assertTrue(StartChain.texts(list).toString(), new HashSet<>(shown).size() >= 3);
            assertTrue(shown.toString(), ofCategory.containsAll(shown));

            // a sub-category's link lists its albums
            Activity sub = chain.open("nextradio://a/cg3?cid=" + subId + "&n=" + names.get(2));
            StartChain.waitUntil(() -> StartChain.texts(sub).containsAll(ofSub), 30);
            assertEquals(CategoryAlbumActivity.class, sub.getClass());
            assertTrue(StartChain.texts(sub).toString(), StartChain.texts(sub).containsAll(ofSub));

            // a style-category row whose data is empty: its grid takes the adapter before any style is set
            GridView grid = new GridView(main);
            grid.setAdapter(new CategoryStyleAdapter(null));
            assertEquals(0, grid.getCount());
        }
    }
}
