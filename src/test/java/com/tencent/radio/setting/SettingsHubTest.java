package com.tencent.radio.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.main.MainActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zalrenix.SettingService;

/** The settings page lists its entries; a switch flipped there is kept and shown again on the next visit. */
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
            main.startFragment(RadioSettingFragment.class, null);
            Activity settings = chain.openStarted();
            assertTrue(StartChain.texts(settings).toString(), StartChain.texts(settings).containsAll(Arrays.asList(
                    res.getString(R.string.setting_subscribe), res.getString(R.string.setting_about_radio), bluetooth)));
            CompoundButton toggle = switchOf(settings, bluetooth);
            assertEquals(before, toggle.isChecked());

            toggle.performClick();
            assertEquals(!before, SettingService.isBluetoothAutoPlayEnabled());

            settings.finish();
            main.startFragment(RadioSettingFragment.class, null);
            assertEquals(!before, switchOf(chain.openStarted(), bluetooth).isChecked());
        }
    }

    /** The switch in the row titled title. */
    private static CompoundButton switchOf(Activity screen, String title) {
        View label = StartChain.find(screen.getWindow().getDecorView(),
                v -> v instanceof TextView && title.contentEquals(((TextView) v).getText())).get(0);
        return (CompoundButton) StartChain.find((View) label.getParent(), v -> v instanceof CompoundButton).get(0);
    }
}
