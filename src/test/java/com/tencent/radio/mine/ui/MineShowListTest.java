package com.tencent.radio.mine.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.main.MainActivity;
import com.tencent.radio.setting.GlobalActivityDialog;
import com.tencent.radio.ugc.publish.ui.CreateAlbumTest;
import com.tencent.radio.ugc.publish.ui.PublishActivity;
import com.tencent.radio.ugc.publish.ui.PublishScriptShowTest;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import zalrenix.AppIntents;
import zalrenix.ProgramItemBindingBase;
import zalrenix.PublishBinding;

/**
 * The user's published show, listed under Mine's products (GetMyShowList), is renamed from its "more" sheet in the
 * publish form (DoEditShow), which a new read of the list shows, then deleted there (DoDelShow), which takes it off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class MineShowListTest {

    @Test
    public void ownShowRenamedThenDeleted() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            main.startActivity(AppIntents.createAuthIntent(main).putExtra("key_show_without_check_login", true));
            assertTrue(chain.signInWhenAsked());
            CreateAlbumTest.createAlbum(chain, main, "午后读诗");
            PublishScriptShowTest.publish(chain, "晨光试读", null);

            Activity shows = openShows(chain, main, "晨光试读");
            String edit = shows.getString(R.string.radio_profile_edit);
            moreOf(shows);
            StartChain.waitUntil(() -> StartChain.popupTexts().contains(edit), 10);
            StartChain.tapInPopup(edit);
            Activity form = chain.openStarted(PublishActivity.class, 10);
            PublishBinding binding = DataBindingUtil.getBinding(StartChain.find(form.getWindow().getDecorView(),
                    v -> DataBindingUtil.getBinding(v) instanceof PublishBinding).get(0));
            binding.nameInput.setText("晨光再读");
            binding.submitButton.performClick();
            StartChain.waitUntil(form::isFinishing, 20);
            Activity renamed = openShows(chain, main, "晨光再读");
            assertTrue(StartChain.texts(renamed).toString(), StartChain.texts(renamed).contains("晨光再读"));

            String delete = renamed.getString(R.string.operation_delete);
            moreOf(renamed);
            StartChain.waitUntil(() -> StartChain.popupTexts().contains(delete), 10);
            StartChain.tapInPopup(delete);
            chain.openStarted(GlobalActivityDialog.class, 10);
            ((RadioAlertDialog) ShadowDialog.getLatestDialog()).getPositiveBtn().performClick();
            StartChain.waitUntil(() -> !StartChain.texts(renamed).contains("晨光再读"), 20);
            assertFalse(StartChain.texts(renamed).toString(), StartChain.texts(renamed).contains("晨光再读"));
        }
    }

    /** Mine's products page (as the Mine header's products entry opens it), once it shows this text. */
    static Activity openShows(StartChain chain, MainActivity main, String text) throws Exception {
        main.startFragment(MineProductFragment.class, null);
        Activity products = chain.openStarted(MineActivity.class, 10);
        StartChain.waitUntil(() -> StartChain.texts(products).contains(text), 20);
        return products;
    }

    /** Taps the "more" button of the first show row. */
    private static void moreOf(Activity products) {
        View row = StartChain.find(products.getWindow().getDecorView(), v -> DataBindingUtil.getBinding(v) instanceof ProgramItemBindingBase && v.isShown()).get(0);
        ((ProgramItemBindingBase) DataBindingUtil.getBinding(row)).arrowImage.performClick();
    }
}
