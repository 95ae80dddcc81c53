package com.tencent.radio.anthology.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.tencent.radio.R;
import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.main.MainActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import EVBEBEX.Album;

/**
 * Signed in, an anthology made from an album's "add to anthology" page (DoAddAnthology) is listed
 * by the Mine tab's anthology entry (GetAnthologyList), and its page shows the album's shows
 * (GetAnthology, GetShowListPaging); renamed from the page's "more" sheet (DoEditAnthology) the list
 * shows the new name, and deleted there (DoDelAnthology) the page closes and the list drops it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class AnthologyTest {

    @Test
    public void madeAnthologyIsListedAndShowsItsAlbum() throws Exception {
        Album album = new Album();
        album.albumID = "al003";
        album.name = "雨夜来客";

        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            chain.signedIn(chain.open("nextradio://a/co"));

            // the album page's "add to anthology": the user's anthologies, led by "create"
            Bundle add = new Bundle();
            add.putInt("KEY_MODE", 1);
            add.putSerializable("KEY_ALBUM", album);
            main.startFragment(AnthologyListFragment.class, add);
            Activity choose = chain.openStarted();
            String create = choose.getString(R.string.anthology_create);
            StartChain.waitUntil(() -> StartChain.texts(choose).contains(create), 30);
            StartChain.tap(choose, create);
            Activity edit = chain.openStarted();
            ((EditText) StartChain.find(edit.getWindow().getDecorView(), v -> v instanceof EditText).get(0)).setText("雨夜合集");
            shadowOf(edit).clickMenuItem(1);
            StartChain.waitUntil(edit::isFinishing, 30);

            // the Mine tab's anthology entry
            Bundle mine = new Bundle();
            mine.putInt("KEY_MODE", 0);
            main.startFragment(AnthologyListFragment.class, mine);
            Activity list = chain.openStarted();
            StartChain.waitUntil(() -> StartChain.texts(list).contains("雨夜合集"), 30);
            assertTrue(StartChain.texts(list).toString(), StartChain.texts(list).contains("雨夜合集"));

            StartChain.tap(list, "雨夜合集");
            Activity detail = chain.openStarted();
            StartChain.waitUntil(() -> StartChain.scrolledTexts(detail).contains("雨夜来客 第5集"), 30);
            assertTrue(detail.getClass().getName(), detail instanceof AnthologyDetailActivity);
            assertTrue(StartChain.scrolledTexts(detail).toString(), StartChain.scrolledTexts(detail).containsAll(List.of("雨夜合集", "雨夜来客 第1集", "雨夜来客 第5集")));

            // the page's "more" sheet: rename (DoEditAnthology), then delete (DoDelAnthology)
            String editItem = detail.getString(R.string.anthology_edit);
            shadowOf(detail).clickMenuItem(1);
            StartChain.waitUntil(() -> StartChain.popupTexts().contains(editItem), 10);
            StartChain.tapInPopup(editItem);
            Activity rename = chain.openStarted();
            ((EditText) StartChain.find(rename.getWindow().getDecorView(), v -> v instanceof EditText).get(0)).setText("雨夜新集");
            shadowOf(rename).clickMenuItem(1);
            StartChain.waitUntil(rename::isFinishing, 30);
            main.startFragment(AnthologyListFragment.class, mine);
            Activity renamed = chain.openStarted();
            StartChain.waitUntil(() -> StartChain.texts(renamed).contains("雨夜新集"), 30);
            assertTrue(StartChain.texts(renamed).toString(), StartChain.texts(renamed).contains("雨夜新集"));

            String delete = detail.getString(R.string.delete);
            shadowOf(detail).clickMenuItem(1);
            StartChain.waitUntil(() -> StartChain.popupTexts().contains(delete), 10);
            StartChain.tapInPopup(delete);
            chain.openStarted();
            ((RadioAlertDialog) ShadowDialog.getLatestDialog()).getPositiveBtn().performClick();
            StartChain.waitUntil(() -> detail.isFinishing() && !StartChain.texts(renamed).contains("雨夜新集"), 30);
            assertTrue(detail.isFinishing());
            assertFalse(StartChain.texts(renamed).toString(), StartChain.texts(renamed).contains("雨夜新集"));
        }
    }
}
