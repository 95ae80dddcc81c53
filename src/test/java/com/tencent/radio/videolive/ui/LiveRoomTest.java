package com.tencent.radio.videolive.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import EVBEBEX.LiveMsgText;
import EVBEBEX.SpecialMsg;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.qq.taf.jce.HexUtil;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.videolive.audiodecoder.ByteBufferBlockingQueue;
import com.tencent.radio.videolive.replay.AVReplayActivity;
import com.tencent.radio.videolive.widget.SelectedBar;

import zalrenix.AppIntents;
import zalrenix.CustomMessageDispatcher;
import zalrenix.WupCodec;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Live rooms from their links, signed in: the list (livelist, GetOperLiveShowList) shows the data's rooms; an
 * appointment (doappoint, DoLiveAppointment) is kept and the list shows it made; a live room (liveroom,
 * GetLiveShowRoomInfo) opens after the mobile-network questions, its library fetched from this machine, and runs on
 * the AV stand-in: it shows the room's viewer count, a chat message sent shows among its messages, its gift
 * button opens the gift panel and its more button shares it to QQ (the room's OutShare); a replay (livereplay) plays
 * the room's recording with its comments (GetCommentList);
 * the replay's anchor card reports the anchor (AddSpecificFeedback, then the report page); an anchor's page counts the anchor's rooms and lists them all (GetMyRoomList).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class LiveRoomTest {

    @Test
    public void liveListAppointmentRoomAndReplay() throws Exception {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq"; // the QQ app this device has, which QQ shares go through
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        // The tips the app puts up (a banner shown by the page in front), taken as they are sent.
        List<String> tips = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                tips.add(intent.getStringExtra("BannerTips_EXTRA_MSG"));
            }
        }, new IntentFilter("BannerTips_ACTION_SHOW_BANNER_TIPS"));
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            chain.signedIn(chain.open("nextradio://a/couponlist"));
            Activity list = chain.open("nextradio://a/livelist?lid=ll001");
            StartChain.waitUntil(() -> StartChain.texts(list).contains("老周夜谈长城"), 20);
            assertTrue(StartChain.scrolledTexts(list).toString(), StartChain.scrolledTexts(list).containsAll(
                    Arrays.asList("老周夜谈长城", "周末读书会", "身边的物理·直播回放", list.getString(R.string.reserve))));

            Activity appoint = chain.open("nextradio://a/doappoint?rid=30002");
            StartChain.waitUntil(appoint::isFinishing, 10);
            Activity again = chain.open("nextradio://a/livelist?lid=ll001");
            StartChain.waitUntil(() -> StartChain.scrollTo(again, again.getString(R.string.reserved)), 20);
            assertTrue(StartChain.scrolledTexts(again).toString(), StartChain.scrolledTexts(again).contains(again.getString(R.string.reserved)));

            Activity loading = chain.open("nextradio://a/liveroom?rid=30001");
            StartChain.waitUntil(loading::isFinishing, 10);
            Activity room = chain.openStarted();
            assertTrue(room.getClass().getName(), room instanceof AVLiveActivity);
            answer(room, room.getString(R.string.ok));
            answer(room, room.getString(R.string.av_live_continue_live));
            String viewers = room.getString(R.string.av_live_viewer_count, "128");
            StartChain.waitUntil(() -> StartChain.texts(room).contains(viewers), 10);
            assertTrue(StartChain.texts(room).toString(), StartChain.texts(room).contains(viewers));

            room.findViewById(R.id.video_live_operate_chat).performClick();
            String send = room.getString(R.string.send);
            StartChain.waitUntil(() -> StartChain.texts(room).contains(send), 10);
            ((TextView) room.findViewById(R.id.input_edit_text)).setText("大家好");
            StartChain.tap(room, send);
            StartChain.waitUntil(() -> rows(room).stream().anyMatch(t -> t.endsWith(": 大家好")), 10);
            assertTrue(rows(room).toString(), rows(room).stream().anyMatch(t -> t.endsWith(": 大家好")));
            room.findViewById(R.id.video_live_operate_gift).performClick();
            StartChain.waitUntil(() -> StartChain.texts(room).contains("小红花"), 10);
            assertTrue(StartChain.texts(room).toString(), StartChain.texts(room).contains("小红花"));
            room.findViewById(R.id.video_live_operate_more).performClick();
            StartChain.waitUntil(() -> StartChain.popupTexts().contains(room.getString(R.string.share_to_qq)), 10);
            StartChain.tapInPopup(room.getString(R.string.share_to_qq));
            chain.openStarted();
            StartChain.waitUntil(() -> tips.contains(room.getString(R.string.share_succeed)), 10);
            assertTrue(String.valueOf(tips), tips.contains(room.getString(R.string.share_succeed)));

            StartChain.useSystemPlayer(4000);
            Activity replayLoading = chain.open("nextradio://a/livereplay?rid=30003");
            StartChain.waitUntil(replayLoading::isFinishing, 10);
            Activity replay = chain.openStarted();
            List<String> comments = Arrays.asList("夜读人阿青: 打卡来听物理课", "木吉他小林: 原来如此，讲得真清楚");
            StartChain.waitUntil(() -> rows(replay).containsAll(comments), 10);
            assertTrue(replay.getClass().getName(), replay instanceof AVReplayActivity);
            assertTrue(rows(replay).toString(), rows(replay).containsAll(comments));
            StartChain.tap(replay, "知识小铺");
            answer(replay, replay.getString(R.string.radio_video_live_user_info_card_layout_profile_button));
            Intent[] report = new Intent[1];
            StartChain.waitUntil(() -> (report[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                    && AppIntents.webAction.equals(report[0].getAction()), 10);
            assertTrue(String.valueOf(report[0]), report[0].getStringExtra("KEY_URL").contains("eviluin=20005"));

            Activity anchor = chain.open("nextradio://a/anchorinfo?anchorid=20002");
            String liveTitle = anchor.getString(R.string.profile_product_live_list_title);
            StartChain.waitUntil(() -> StartChain.scrollTo(anchor, liveTitle), 20); // below the anchor's albums
            StartChain.tap(anchor, "2");
            Activity rooms = chain.openStarted();
            StartChain.waitUntil(() -> StartChain.texts(rooms).contains("运河往事·直播回放"), 20);
            assertTrue(StartChain.texts(rooms).toString(), StartChain.texts(rooms).containsAll(Arrays.asList("老周夜谈长城", "运河往事·直播回放")));
        }
    }

    /**
     * A room's atmosphere sound is decoded into a pool of buffers for the mixer: when the sound ends right after a
     * write that filled every buffer, the mixer still gets all the data and then the end of the stream.
     */
    @Test
    @Config(application = android.app.Application.class) // no start: the app's start runs once a JVM
    public void atmosphereSoundEndsAfterAFullPool() throws Exception {
        // 2 buffers of 10 ms; mono at 8000 Hz makes 160 bytes a buffer, so 320 bytes fill both
        ByteBufferBlockingQueue queue = new ByteBufferBlockingQueue(10, 2);
        queue.write(ByteBuffer.allocate(320), 320, 1, 8000);
        queue.signalEndOfStream();
        assertNotNull(queue.take());
        assertNotNull(queue.take());
        try {
            queue.take();
            fail("the end of the stream is not seen");
        } catch (ByteBufferBlockingQueue.EndOfStreamException expected) {
            // the mixer stops here
        }
    }

    /**
     * The beautify panel's bar of points, laid out and then given more points: the next drawing lays the new points
     * out and shows the last one selected, instead of reading past the points of the first layout.
     */
    @Test
    @Config(application = android.app.Application.class) // no start: the app's start runs once a JVM
    public void selectedBarTakesMorePointsAfterLayout() {
        Activity screen = Robolectric.setupActivity(Activity.class);
        SelectedBar bar = new SelectedBar(screen);
        screen.setContentView(bar, new ViewGroup.LayoutParams(302, ViewGroup.LayoutParams.WRAP_CONTENT));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        bar.setPointNum(8);
        bar.setCurrentPosition(7);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /**
     * A room's custom message (a text, as hex of its SpecialMsg) reaches the processor of its type, and the
     * element keeps its own data.
     */
    @Test
    @Config(application = android.app.Application.class) // no start: the app's start runs once a JVM
    public void customMessageReachesItsProcessorAndKeepsItsData() {
        List<String> texts = new ArrayList<>();
        CustomMessageDispatcher dispatcher = new CustomMessageDispatcher();
        dispatcher.registerProcessor(LiveMsgText.class, new CustomMessageDispatcher.JceMessageProcessor<LiveMsgText>() {
            @Override
            public void onStop2() {
            }

            @Override
            public void onMessage(LiveMsgText jce) {
                texts.add(jce.msg);
            }
        });
        byte[] hex = HexUtil.bytes2HexStr(WupCodec.encode(new SpecialMsg(1, WupCodec.encode(new LiveMsgText("大家好"))))).getBytes();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(hex.clone());
        assertTrue("the element is not dispatched", dispatcher.dispatchElem(elem));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("大家好"), texts);
        assertArrayEquals(hex, elem.getData());
    }

    /** Taps the button with this text in the dialog the screen shows once it does. */
    private static void answer(Activity screen, String button) throws InterruptedException {
        StartChain.waitUntil(() -> StartChain.texts(screen).contains(button), 10);
        StartChain.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof TextView && button.contentEquals(((TextView) v).getText())).get(0).performClick();
    }

    /** The texts of the rows of the room's message list ("sender: text"), as its adapter makes them for the list. */
    private static List<String> rows(Activity screen) {
        ListView list = screen.findViewById(R.id.lv_msg_items);
        List<String> texts = new ArrayList<>();
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            DataBindingUtil.getBinding(row).executePendingBindings();
            for (View v : StartChain.find(row, v -> v instanceof TextView)) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }
}
