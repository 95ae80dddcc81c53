package com.tencent.radio.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.main.MainActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zalrenix.MinePanelBindingImpl;
import zalrenix.RadioCardBinding;
import zalrenix.SettingService;

/**
 * The settings page, opened from the Mine tab's settings icon, lists its entries, a switch only on the rows that take one and the cache's size on its
 * row; a switch flipped there is kept and shown again on the next visit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class SettingsHubTest {

    @Test
    public void settingsListEntriesAndKeepASwitch() throws Exception {
        Resources res = org.robolectric.RuntimeEnvironment.getApplication().getResources();
        String bluetooth = res.getString(R.string.setting_bluetooth_auto_play);
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            boolean before = SettingService.isBluetoothAutoPlayEnabled();
            // the Mine tab's settings icon, seen there
            Activity home = chain.open("nextradio://a/maintab?tn=mine");
            RadioCardBinding panel = (RadioCardBinding) DataBindingUtil.getBinding(StartChain.find(home.getWindow().getDecorView(),
                    v -> DataBindingUtil.getBinding(v) instanceof MinePanelBindingImpl).get(0));
            assertTrue("settings icon seen", panel.badgeImage.isShown() && panel.badgeImage.getWidth() > 0);
            panel.badgeImage.performClick();
            Activity settings = chain.openStarted();
            assertTrue(StartChain.texts(settings).toString(), StartChain.texts(settings).containsAll(Arrays.asList(
                    res.getString(R.string.setting_subscribe), res.getString(R.string.setting_about_radio), bluetooth)));
            CompoundButton toggle = switchOf(settings, bluetooth);
            assertEquals(before, toggle.isChecked());
            assertTrue("a switch row", toggle.isShown());
            assertFalse("a row that opens a page", switchOf(settings, res.getString(R.string.setting_subscribe)).isShown());
            List<String> cache = rowTexts(settings, res.getString(R.string.setting_cache));
            assertTrue(cache.toString(), cache.stream().anyMatch(t -> t.matches("[0-9.]+ ?[KMG]?B")));

            toggle.performClick();
            assertEquals(!before, SettingService.isBluetoothAutoPlayEnabled());

            settings.finish();
            main.startFragment(RadioSettingFragment.class, null);
            assertEquals(!before, switchOf(chain.openStarted(), bluetooth).isChecked());
        }
    }

    /** The shown texts of the row titled title. */
    private static List<String> rowTexts(Activity screen, String title) {
        View label = StartChain.find(screen.getWindow().getDecorView(),
                v -> v instanceof TextView && title.contentEquals(((TextView) v).getText())).get(0);
        List<String> texts = new ArrayList<>();
        for (View v : StartChain.find((View) label.getParent(), v -> v instanceof TextView && v.isShown())) {
            texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    /** The switch in the row titled title. */
    private static CompoundButton switchOf(Activity screen, String title) {
        View label = StartChain.find(screen.getWindow().getDecorView(),
                v -> v instanceof TextView && title.contentEquals(((TextView) v).getText())).get(0);
        return (CompoundButton) StartChain.find((View) label.getParent(), v -> v instanceof CompoundButton).get(0);
    }
}
