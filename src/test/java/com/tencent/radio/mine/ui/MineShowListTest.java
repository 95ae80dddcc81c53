package com.tencent.radio.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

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
import zalrenix.MinePanelBindingImpl;
import zalrenix.ProgramItemBindingBase;
import zalrenix.PublishBinding;

/**
 * The Mine tab's count of the user's shows (GetMine) goes 0, 1, 2 as the user publishes two shows, and back to 1 once
 * one is deleted. The user's published show, listed under Mine's products (GetMyShowList), is renamed from its "more" sheet in the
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
            assertShowCount(chain, "0");
            PublishScriptShowTest.publish(chain, "午夜试读", null);
            assertShowCount(chain, "1");
            PublishScriptShowTest.publish(chain, "晨光试读", null);
            assertShowCount(chain, "2");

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
            assertShowCount(chain, "1");
        }
    }

    /** Mine's products page (as the Mine header's products entry opens it), once it shows this text. */
    static Activity openShows(StartChain chain, MainActivity main, String text) throws Exception {
        main.startFragment(MineProductFragment.class, null);
        Activity products = chain.openStarted(MineActivity.class, 10);
        StartChain.waitUntil(() -> StartChain.texts(products).contains(text), 20);
        return products;
    }

    /** The main screen opened on the Mine tab (maintab?tn=mine) shows this count of the user's shows in its header. */
    private static void assertShowCount(StartChain chain, String count) throws Exception {
        Activity home = chain.open("nextradio://a/maintab?tn=mine");
        TextView shows = ((MinePanelBindingImpl) DataBindingUtil.getBinding(StartChain.find(home.getWindow().getDecorView(),
                v -> DataBindingUtil.getBinding(v) instanceof MinePanelBindingImpl).get(0))).tagView;
        StartChain.waitUntil(() -> count.contentEquals(shows.getText()), 20);
        assertEquals(count, shows.getText().toString());
    }

    /** Taps the "more" button of the first show row. */
    private static void moreOf(Activity products) {
        View row = StartChain.find(products.getWindow().getDecorView(), v -> DataBindingUtil.getBinding(v) instanceof ProgramItemBindingBase && v.isShown()).get(0);
        ((ProgramItemBindingBase) DataBindingUtil.getBinding(row)).arrowImage.performClick();
    }
}
