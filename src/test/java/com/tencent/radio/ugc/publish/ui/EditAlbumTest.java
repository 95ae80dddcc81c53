package com.tencent.radio.ugc.publish.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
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

import zalrenix.AbstractAlbumEditBinding;
import zalrenix.AppIntents;

/**
 * The user's album (made with DoAddAlbum), opened from Mine's products, is renamed from its page's "more" sheet
 * in the album form (DoEditAlbum), which the products list then shows, and deleted there (DoDelAlbum), which
 * takes it off the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class EditAlbumTest {

    @Test
    public void ownAlbumRenamedThenDeleted() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            main.startActivity(AppIntents.createAuthIntent(main).putExtra("key_show_without_check_login", true));
            assertTrue(chain.signInWhenAsked());
            CreateAlbumTest.createAlbum(chain, main, "午后读诗");
            Activity products = CreateAlbumTest.openProducts(chain, main, "午后读诗");
            StartChain.tap(products, "午后读诗");
            Activity album = chain.openStarted();

            String edit = album.getString(R.string.radio_profile_edit);
            StartChain.waitUntil(() -> {
                shadowOf(album).clickMenuItem(R.id.more_menu_id);
                return StartChain.popupTexts().contains(edit);
            }, 20);
            StartChain.tapInPopup(edit);
            Activity form = chain.openStarted();
            List<View> roots = StartChain.find(form.getWindow().getDecorView(), v -> DataBindingUtil.getBinding(v) instanceof AbstractAlbumEditBinding);
            AbstractAlbumEditBinding binding = (AbstractAlbumEditBinding) DataBindingUtil.getBinding(roots.get(0));
            binding.descEdit.setText("黄昏读诗");
            binding.submitButton.performClick();
            StartChain.waitUntil(form::isFinishing, 20);
            Activity renamed = CreateAlbumTest.openProducts(chain, main, "黄昏读诗");
            assertTrue(StartChain.texts(renamed).toString(), StartChain.texts(renamed).contains("黄昏读诗"));

            String delete = album.getString(R.string.operation_delete);
            shadowOf(album).clickMenuItem(R.id.more_menu_id);
            StartChain.waitUntil(() -> StartChain.popupTexts().contains(delete), 10);
            StartChain.tapInPopup(delete);
            chain.openStarted();
            ((RadioAlertDialog) ShadowDialog.getLatestDialog()).getPositiveBtn().performClick();
            StartChain.waitUntil(() -> !StartChain.texts(renamed).contains("黄昏读诗"), 20);
            assertFalse(StartChain.texts(renamed).toString(), StartChain.texts(renamed).contains("黄昏读诗"));
        }
    }

}
