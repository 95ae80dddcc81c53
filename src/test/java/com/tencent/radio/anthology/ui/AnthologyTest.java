package com.tencent.radio.anthology.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.radio.R;
import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.main.MainActivity;

import androidx.databinding.DataBindingUtil;

import zalrenix.PictureLeftTextRightBinding;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Signed in, an anthology made from the album page's share menu, "add to anthology" (offered as the
 * pushed config's EnableMusicAndUGC asks; DoAddAnthology), is listed by the Mine tab's anthology entry
 * (shown once the user has used anthologies; GetAnthologyList), and its page shows the album's shows
 * (GetAnthology, GetShowListPaging); the album deleted from its row's "more" sheet (DoEditAnthologyContent)
 * leaves the page's album tab; renamed from the page's "more" sheet (DoEditAnthology) the list
 * shows the new name, and deleted there (DoDelAnthology) the page closes and the list drops it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class AnthologyTest {

    @Test
    public void madeAnthologyIsListedAndShowsItsAlbum() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            chain.signedIn(chain.open("nextradio://a/co"));

            // the album page's share menu: "add to anthology" lists the user's anthologies, led by "create"
            Activity page = chain.open("nextradio://a/albumdetail?albumid=al003");
            StartChain.waitUntil(() -> StartChain.texts(page).contains("雨夜来客"), 20);
            shadowOf(page).clickMenuItem(R.id.share_image_menu_id);
            String add = page.getString(R.string.anthology_start);
            StartChain.waitUntil(() -> StartChain.popupTexts().contains(add), 10);
            StartChain.tapInPopup(add);
            Activity choose = chain.openStarted();
            String create = choose.getString(R.string.anthology_create);
            StartChain.waitUntil(() -> StartChain.texts(choose).contains(create), 30);
            StartChain.tap(choose, create);
            Activity edit = chain.openStarted();
            ((EditText) StartChain.find(edit.getWindow().getDecorView(), v -> v instanceof EditText).get(0)).setText("雨夜合集");
            shadowOf(edit).clickMenuItem(1);
            StartChain.waitUntil(edit::isFinishing, 30);
            // the made anthology goes back to the list page, which closes
            shadowOf(choose).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
            StartChain.waitUntil(choose::isFinishing, 10);

            // the Mine tab's anthology entry
            StartChain.tap(main, main.getString(R.string.mine));
            String entry = main.getString(R.string.user_self_selection_text);
            StartChain.waitUntil(() -> StartChain.scrollTo(main, entry), 20);
            StartChain.tap(main, entry);
            Activity list = chain.openStarted(AnthologyListActivity.class, 10);
            StartChain.waitUntil(() -> StartChain.texts(list).contains("雨夜合集"), 30);
            assertTrue(StartChain.texts(list).toString(), StartChain.texts(list).contains("雨夜合集"));

            StartChain.tap(list, "雨夜合集");
            Activity detail = chain.openStarted();
            StartChain.waitUntil(() -> StartChain.scrolledTexts(detail).contains("雨夜来客 第5集"), 30);
            assertTrue(detail.getClass().getName(), detail instanceof AnthologyDetailActivity);
            assertTrue(StartChain.scrolledTexts(detail).toString(), StartChain.scrolledTexts(detail).containsAll(List.of("雨夜合集", "雨夜来客 第1集", "雨夜来客 第5集")));

            // the album tab: an album's "more" sheet, "delete album" (DoEditAnthologyContent) drops it from the anthology
            StartChain.tap(detail, detail.getString(R.string.type_album));
            java.util.function.Supplier<List<View>> albumRows = () -> StartChain.find(detail.getWindow().getDecorView(), v -> v.isShown()
                    && DataBindingUtil.getBinding(v) instanceof PictureLeftTextRightBinding
                    && !StartChain.find(v, t -> t instanceof TextView && "雨夜来客".contentEquals(((TextView) t).getText())).isEmpty());
            StartChain.waitUntil(() -> !albumRows.get().isEmpty(), 30);
            ((PictureLeftTextRightBinding) DataBindingUtil.getBinding(albumRows.get().get(0))).icon.performClick();
            String deleteAlbum = detail.getString(R.string.anthology_delete_album);
            StartChain.waitUntil(() -> StartChain.popupTexts().contains(deleteAlbum), 10);
            StartChain.tapInPopup(deleteAlbum);
            StartChain.waitUntil(() -> albumRows.get().isEmpty(), 30);
            assertEquals(0, albumRows.get().size());

            // the page's "more" sheet: rename (DoEditAnthology), then delete (DoDelAnthology)
            String editItem = detail.getString(R.string.anthology_edit);
            shadowOf(detail).clickMenuItem(1);
            StartChain.waitUntil(() -> StartChain.popupTexts().contains(editItem), 10);
            StartChain.tapInPopup(editItem);
            Activity rename = chain.openStarted();
            ((EditText) StartChain.find(rename.getWindow().getDecorView(), v -> v instanceof EditText).get(0)).setText("雨夜新集");
            shadowOf(rename).clickMenuItem(1);
            StartChain.waitUntil(rename::isFinishing, 30);
            StartChain.tap(main, entry);
            Activity renamed = chain.openStarted(AnthologyListActivity.class, 10);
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
