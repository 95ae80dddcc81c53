package com.tencent.radio.asmr.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.asmr.GoogleVRAudioManager;
import com.tencent.radio.asmr.service.AsmrPlayService;
import com.tencent.radio.notification.receiver.AsmrPlayControlReceiver;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import zalrenix.ChineseNumberUtil;

/**
 * The asmr link: the page fetches the backend's packs, downloads the linked pack's sounds, shows
 * the pack and plays its sounds together, with the pack's notification on the ASMR play service;
 * the notification's actions (AsmrPlayControlReceiver) pause, resume and close the play.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class AsmrTest {
    private static final String EVENT = "com.tencent.radio.com.constant.RadioBroadCastEvent.AsmrAudioNotification_media_";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void asmrLinkPlaysThePackThatItsNotificationControls() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            // the ASMR notification is made for a signed-in user
            chain.signedIn(chain.open("nextradio://a/co"));
            StartChain.useSystemPlayer(2000);
            Activity page = chain.open("nextradio://a/asmr?packid=asmr01");
            StartChain.waitUntil(() -> GoogleVRAudioManager.getInstance().getPlayStatus() == 1, 30);
            assertEquals(1, GoogleVRAudioManager.getInstance().getPlayStatus());
            assertEquals("asmr01", GoogleVRAudioManager.getInstance().getPackId());
            assertEquals(2, GoogleVRAudioManager.getInstance().getSoundIdPairList("asmr01").size());
            assertTrue(StartChain.texts(page).toString(), StartChain.texts(page).containsAll(List.of("雨夜", "窗外雨声", "远处雷声")));

            // the app starts its ASMR play service with the pack's notification, which the system then runs
            Intent started = null;
            for (Intent i; started == null && (i = shadowOf(app).getNextStartedService()) != null; ) {
                started = AsmrPlayService.class.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            assertNotNull("the ASMR play service is started", started);
            AsmrPlayService service = Robolectric.buildService(AsmrPlayService.class, started).create().startCommand(0, 1).get();
            Notification shown = shadowOf(service).getLastForegroundNotification();
            assertNotNull("the service runs in the foreground", shown);

            // the notification's play button: pauses while playing, resumes while paused
            app.sendBroadcast(new Intent(EVENT + "play").setClass(app, AsmrPlayControlReceiver.class));
            StartChain.waitUntil(() -> GoogleVRAudioManager.getInstance().getPlayStatus() == 2, 5);
            assertEquals(2, GoogleVRAudioManager.getInstance().getPlayStatus());
            app.sendBroadcast(new Intent(EVENT + "play").setClass(app, AsmrPlayControlReceiver.class));
            StartChain.waitUntil(() -> GoogleVRAudioManager.getInstance().getPlayStatus() == 1, 5);
            assertEquals(1, GoogleVRAudioManager.getInstance().getPlayStatus());

            // its close button: the play ends, the service is stopped and the notification goes
            app.sendBroadcast(new Intent(EVENT + "cancel").setClass(app, AsmrPlayControlReceiver.class));
            StartChain.waitUntil(() -> GoogleVRAudioManager.getInstance().getPlayStatus() == 0, 5);
            assertEquals(0, GoogleVRAudioManager.getInstance().getPlayStatus());
            Intent stopped = shadowOf(app).getNextStoppedService();
            assertEquals(AsmrPlayService.class.getName(), stopped.getComponent().getClassName());
            NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            assertNull(shadowOf(notices).getNotification(3));

            // the share card's played minutes: the ten place after a hundred or a thousand keeps its 一
            assertEquals("一百一十五", ChineseNumberUtil.toChineseNumeral(115));
            assertEquals("一千零一十", ChineseNumberUtil.toChineseNumeral(1010));
            assertEquals("十五", ChineseNumberUtil.toChineseNumeral(15));
        }
    }
}
