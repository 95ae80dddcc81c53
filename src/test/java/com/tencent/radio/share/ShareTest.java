package com.tencent.radio.share;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.player.ui.NewPlayerActivity;
import com.tencent.radio.poster.ui.PosterActivity;
import com.tencent.radio.setting.GlobalActivityDialog;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import zalrenix.AlbumCoverBinding;
import zalrenix.AsyncImageBinding2;
import zalrenix.DayShareReceiveGiftDialogBinding;
import zalrenix.PlayerControlBinding;
import zalrenix.PosterBinding;

/**
 * Shares reach the QQ, Weibo and WeChat stand-ins with the backend's OutShare and the app shows
 * its shared result: an album from its page's share button to QQ and Weibo, the playing show from
 * the player's share button to WeChat; the day's first share offers a reward that a guest takes
 * after signing in; the player's more menu opens the show's voice poster, whose background tapped
 * (GetVoicePosterResource) shows on the poster; a station from its page's share item to WeChat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class ShareTest {
    private static final List<String> tips = new ArrayList<>();

    @Test
    public void sharesReachTheAppsAndThePosterOpens() throws Exception {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq"; // the QQ app this device has, which QQ shares go through
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        // The tips the app puts up (a banner shown by the page in front), taken as they are sent.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                tips.add(intent.getStringExtra("BannerTips_EXTRA_MSG"));
            }
        }, new IntentFilter("BannerTips_ACTION_SHOW_BANNER_TIPS"));
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            Activity album = chain.open("nextradio://a/albumdetail?albumid=al001");
            View bar = ((AppCompatActivity) album).getSupportActionBar().getCustomView();
            StartChain.waitUntil(() -> ((AlbumCoverBinding) DataBindingUtil.getBinding(bar)).shareImage.isShown(), 20);
            // the day-share hint that someone else's album puts over the action bar closes by itself after 3 s
            StartChain.waitUntil(() -> false, 1);
            StartChain.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null
                    || !shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing(), 5);
            ((AlbumCoverBinding) DataBindingUtil.getBinding(bar)).shareImage.performClick();
            share(chain, album, R.string.share_to_qq);
            assertShared(album);
            // The day's first share offers the backend's reward (GetSharePopup, dialog 37); taking it asks the
            // guest to sign in, then the backend grants it (DoReceiveActivityPackage), which the app's banner tells.
            JSONObject reward = StartChain.backendData().getJSONObject("dayShare");
            Activity offer = chain.openStarted(GlobalActivityDialog.class, 10);
            assertTrue(StartChain.texts(offer).toString(), StartChain.texts(offer).contains(reward.getString("text")));
            ((DayShareReceiveGiftDialogBinding) DataBindingUtil.getBinding(StartChain.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                    v -> DataBindingUtil.getBinding(v) instanceof DayShareReceiveGiftDialogBinding).get(0))).descText.performClick();
            assertTrue(chain.signInWhenAsked());
            String prompt = reward.getString("prompt");
            StartChain.waitUntil(() -> tips.contains(prompt), 10);
            assertTrue(String.valueOf(tips), tips.contains(prompt));
            ((AlbumCoverBinding) DataBindingUtil.getBinding(bar)).shareImage.performClick();
            Activity weibo = share(chain, album, R.string.share_to_sina_weibo);
            // Its result is a toast of the app's ToastUtils, which Robolectric's Toast shadow cannot
            // make (it rejects the null text the shared toast is made with); the share screen closes
            // once the Weibo stand-in answers. The day's reward, taken, is not offered again.
            StartChain.waitUntil(weibo::isFinishing, 10);
            assertTrue(weibo.isFinishing());
            assertTrue(StartChain.started(GlobalActivityDialog.class, 3) == null);

            StartChain.useSystemPlayer(60_000);
            StartChain.dispatch("nextradio://a/playshow?showid=al001_s02");
            Activity player = chain.openStarted(NewPlayerActivity.class, 20);
            PlayerControlBinding top = DataBindingUtil.getBinding(StartChain.find(player.getWindow().getDecorView(),
                    v -> DataBindingUtil.getBinding(v) instanceof PlayerControlBinding).get(0));
            top.imageCover.performClick(); // share
            share(chain, player, R.string.share_to_wx);
            assertShared(player);

            top.imageTop.performClick(); // more
            PopupWindow more = panel();
            RecyclerView operations = more.getContentView().findViewById(R.id.operation_gallery);
            operations.scrollToPosition(operations.getAdapter().getItemCount() - 1); // the user swipes to the end of the row
            StartChain.waitUntil(() -> false, 1);
            tap(more, player.getString(R.string.voice_poster));
            Activity poster = chain.openStarted(PosterActivity.class, 10);
            StartChain.waitUntil(() -> StartChain.texts(poster).contains("雾中小镇 第2集"), 20);
            assertTrue(StartChain.texts(poster).toString(), StartChain.texts(poster).contains("雾中小镇 第2集"));
            // The second background of the first category (past the photo entry) shows its picture, and tapped, the poster shows it.
            View item = StartChain.find(poster.getWindow().getDecorView(), v -> DataBindingUtil.getBinding(v) instanceof AsyncImageBinding2).get(2);
            AsyncImageView background = ((AsyncImageBinding2) DataBindingUtil.getBinding(item)).imageView;
            AsyncImageView shown = ((PosterBinding) DataBindingUtil.getBinding(StartChain.find(poster.getWindow().getDecorView(),
                    v -> DataBindingUtil.getBinding(v) instanceof PosterBinding).get(0))).coverImage;
            StartChain.waitUntil(() -> background.getDrawable() instanceof BitmapDrawable, 10);
            item.performClick();
            StartChain.waitUntil(() -> shown.getDrawable() instanceof BitmapDrawable, 10);
            assertTrue(background.getDrawable() + " on " + shown.getDrawable(), background.getDrawable() instanceof BitmapDrawable && shown.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) shown.getDrawable()).getBitmap().sameAs(((BitmapDrawable) background.getDrawable()).getBitmap()));

            Activity station = chain.open("nextradio://a/bc?rid=bc001");
            assertTrue(StartChain.waitUntil(() -> StartChain.texts(station).contains("FM 101.8"), 20)); // its details arrived
            shadowOf(station).clickMenuItem(1); // share
            share(chain, station, R.string.share_to_wx);
            assertShared(station);
        }
    }

    /** In the open share panel taps the target and opens the app's share screen, which hands the share on. */
    private static Activity share(StartChain chain, Activity screen, int target) throws Exception {
        tips.clear();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // started before this share (the screens a sign-in reopens)
        }
        tap(panel(), screen.getString(target));
        return chain.openStarted();
    }

    /** The app puts up its shared result tip. */
    private static void assertShared(Activity screen) throws InterruptedException {
        String shared = screen.getString(R.string.share_succeed);
        StartChain.waitUntil(() -> tips.contains(shared), 10);
        assertTrue(String.valueOf(tips), tips.contains(shared));
    }

    /** The share panel (a popup window) that the tap opened, once it shows. */
    private static PopupWindow panel() throws InterruptedException {
        StartChain.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing(), 5);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void tap(PopupWindow panel, String text) throws InterruptedException {
        List<View> views = StartChain.find(panel.getContentView(), v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()));
        assertTrue(text + " not in the panel", !views.isEmpty());
        View v = views.get(0);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        StartChain.waitUntil(() -> false, 1);
    }
}
