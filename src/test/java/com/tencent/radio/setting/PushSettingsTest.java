package com.tencent.radio.setting;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.main.MainActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import zalrenix.AppIntents;

/**
 * Settings › push settings lists the data's message switches (GetMsgConf); one switched off there
 * (SetMsgConf) shows off on the next visit, which first shows the settings cached on the first; one tapped
 * off and on again there shows each tap's state and is on on the next visit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class PushSettingsTest {

    @Test
    public void switchTurnedOffShowsOffNextVisit() throws Exception {
        JSONObject conf = StartChain.backendData().getJSONArray("msgConf").getJSONObject(0);
        String name = conf.getString("name");
        String message = StartChain.backendData().getJSONArray("msgConf").getJSONObject(1).getString("name");
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            main.startActivity(AppIntents.createAuthIntent(main).putExtra("key_show_without_check_login", true));
            assertTrue(chain.signInWhenAsked());
            main.startFragment(RadioSettingFragment.class, null);
            Activity settings = chain.openStarted();
            String row = settings.getString(R.string.push_setting_title);
            String on = settings.getString(R.string.setting_switch_checked_desc, name);
            String off = settings.getString(R.string.setting_switch_unchecked_desc, name);
            String messageOn = settings.getString(R.string.setting_switch_checked_desc, message);
            String messageOff = settings.getString(R.string.setting_switch_unchecked_desc, message);

            // the page opens in the settings screen
            StartChain.tap(settings, row);
            StartChain.waitUntil(() -> !icons(settings, on).isEmpty(), 20);
            assertTrue(StartChain.texts(settings).toString(), StartChain.texts(settings).containsAll(List.of(name, conf.getString("desc"))));
            icons(settings, on).get(0).performClick();
            StartChain.waitUntil(() -> false, 2);
            // tapped twice, a switch is off, then on again (SetMsgConf 7 -> 1)
            icons(settings, messageOn).get(0).performClick();
            assertTrue("off after a tap", StartChain.waitUntil(() -> shows(settings, messageOff, false), 10));
            icons(settings, messageOff).get(0).performClick();
            assertTrue("on after a second tap", StartChain.waitUntil(() -> shows(settings, messageOn, true), 10));
            StartChain.waitUntil(() -> false, 2);

            settings.onBackPressed();
            StartChain.tap(settings, row);
            assertTrue("off on the next visit", StartChain.waitUntil(() -> !icons(settings, off).isEmpty(), 20));
            assertTrue("on on the next visit", shows(settings, messageOn, true));
            // the page showed the settings it cached on the first visit before the backend's answer
            assertTrue("shown from the cache", ShadowLog.getLogsForTag("PushSettingsFragment").stream()
                    .anyMatch(l -> l.msg.equals("onGetPushMsgConfFromDB success")));
        }
    }

    /** Whether a shown switch icon that reads desc is drawn on (or off). */
    private static boolean shows(Activity page, String desc, boolean on) {
        int colour = ((GradientDrawable) page.getDrawable(on ? R.drawable.btn_switch_on : R.drawable.btn_switch_off)).getColor().getDefaultColor();
        return icons(page, desc).stream().anyMatch(v -> ((GradientDrawable) ((ImageView) v).getDrawable()).getColor().getDefaultColor() == colour);
    }

    /** The shown switch icons of the page that read desc. */
    private static List<View> icons(Activity page, String desc) {
        return StartChain.find(page.getWindow().getDecorView(),
                v -> v instanceof ImageView && v.isShown() && desc.contentEquals(v.getContentDescription() == null ? "" : v.getContentDescription()));
    }
}
