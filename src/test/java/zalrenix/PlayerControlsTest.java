package zalrenix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.danmu.RadioCommentActivity;
import com.tencent.radio.player.ui.NewPlayerActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The player screen's controls: play/pause resumes a paused show where it stopped, the lyric panel
 * shows the line at the playing position and holds its position while paused, the comment count
 * icon brings up the show's comments, next plays the album's next show (the queue is filled from
 * the album's show ids), and the lower
 * page holds the sections that its batched request brings; the main screen's mini bar shows the
 * playing show; the program list sheet lists the queue and plays the row tapped. After next the new
 * show's comments are counted and listed, and a comment sent from the input bar is listed and counted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class PlayerControlsTest {

    @Test
    public void controlsLyricCommentsAndProgramListWork() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            Activity main = chain.toMain();
            StartChain.useSystemPlayer(60_000);
            StartChain.dispatch("nextradio://a/playshow?showid=al001_s01");
            Intent[] toPlayer = new Intent[1];
            StartChain.waitUntil(() -> {
                for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null && toPlayer[0] == null;
                        i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
                    toPlayer[0] = NewPlayerActivity.class.getName().equals(i.getComponent().getClassName()) ? i : null;
                }
                return toPlayer[0] != null;
            }, 15);
            ActivityController<NewPlayerActivity> screen = Robolectric.buildActivity(NewPlayerActivity.class, toPlayer[0]).setup();
            Activity player = screen.get();
            AudioPlayerProxy proxy = AudioPlayerProxy.getInstance();
            assertTrue("plays", StartChain.waitUntil(() -> proxy.isPlaying() && proxy.getCurrentPosition() > 5000, 30));
            PlayerControlBinding4 controls = (PlayerControlBinding4) binding(player, PlayerControlBinding4.class);

            controls.playButton.performClick();
            assertTrue("paused", StartChain.waitUntil(() -> !proxy.isPlaying(), 10));
            int pausedAt = proxy.getCurrentPosition();
            controls.playButton.performClick();
            assertTrue("plays again", StartChain.waitUntil(proxy::isPlaying, 10));
            assertTrue("resumes where it paused, not at 0:00", proxy.getCurrentPosition() >= pausedAt);
            // A touch on the progress bar that the page takes over (a cancel, not a tap) does not seek.
            float x = controls.seekBar.getWidth() * 0.9f, y = controls.seekBar.getHeight() / 2f;
            controls.seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            controls.seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, x, y, 0));
            assertFalse("no seek on cancel", StartChain.waitUntil(() -> proxy.getCurrentPosition() > proxy.getDuration() / 2, 3));

            // The cover's lyric box opens the lyric panel (GetLyric): the line at the playing position (00:08 on) shows.
            StartChain.find(player.getWindow().getDecorView(), v -> v instanceof CheckBox && v.isShown()
                    && DataBindingUtil.findBinding(v) instanceof PlayerGiftBinding).get(1).performClick();
            assertTrue(StartChain.waitUntil(() -> proxy.getCurrentPosition() > 8000 && StartChain.texts(player).contains("小镇的钟停在了七点。"), 15));
            // Paused, the lyric's position (the tracker it reads) stays where playback paused while the clock runs on.
            controls.playButton.performClick();
            assertTrue("paused", StartChain.waitUntil(() -> !proxy.isPlaying(), 10));
            StartChain.waitUntil(() -> false, 3);
            assertTrue("lyric position stands", PlaybackPositionTracker.getInstance().getCurrentPosition() <= proxy.getCurrentPosition());
            controls.playButton.performClick();
            assertTrue("plays again after the lyric", StartChain.waitUntil(proxy::isPlaying, 10));
            // The comment count icon brings the lower page up at the show's comments; its back button returns.
            CommentPanelBindingBase pane = (CommentPanelBindingBase) binding(player, CommentPanelBindingBase.class);
            pane.commentPageIcon.performClick();
            assertTrue(StartChain.waitUntil(() -> StartChain.texts(player).contains(player.getString(R.string.back_player_top)), 10));
            assertTrue(StartChain.scrollTo(player, "开头就很抓人"));
            StartChain.tap(player, player.getString(R.string.back_player_top));
            assertTrue(StartChain.waitUntil(() -> StartChain.texts(player).contains(player.getString(R.string.type_comment)), 10));

            controls.nextButton.performClick();
            assertTrue("the next show plays", StartChain.waitUntil(() -> proxy.isPlaying()
                    && "al001_s02".equals(PlayControllerImpl.getInstance().getPlayProgram().getID()), 30));
            StartChain.waitUntil(() -> StartChain.texts(player).contains("雾中小镇 第2集"), 10);
            assertTrue(StartChain.texts(player).contains("雾中小镇 第2集"));
            // The lower page holds, past its collect panel, the sections its batched request brings
            // (album and anchor: GetAlbumList, GetMine...), not the batch's error.
            RecyclerView lower = (RecyclerView) StartChain.find(player.getWindow().getDecorView(), v -> v instanceof RecyclerView).get(0);
            assertTrue(StartChain.waitUntil(() -> lower.getAdapter().getItemCount() > 1, 10));
            assertTrue(StartChain.texts(player).stream().noneMatch(t -> t.contains("unknown command")));
            // The mini bar under the main screen shows the playing show.
            assertTrue(StartChain.texts(main).toString(), StartChain.texts(main).contains("雾中小镇 第2集"));

            // The list button opens the program list sheet: the queue's rows; the row tapped plays.
            ((MiniGameBaseBinding) binding(player, PlayerMidControlsBinding.class)).quaternaryImage.performClick();
            assertTrue(StartChain.waitUntil(() -> StartChain.popupTexts().containsAll(List.of("雾中小镇 第1集", "雾中小镇 第2集", "雾中小镇 第3集")), 10));
            StartChain.tapInPopup("雾中小镇 第3集");
            assertTrue("the tapped show plays", StartChain.waitUntil(() -> proxy.isPlaying()
                    && "al001_s03".equals(PlayControllerImpl.getInstance().getPlayProgram().getID()), 30));

            // Left, then another album's show without comments from its link, and next: the next show's comment (al004_s01)
            // is counted and listed, and one sent from the input bar, its comment section not yet in view, is too.
            screen.pause().stop().destroy();
            StartChain.dispatch("nextradio://a/playshow?showid=al004_s03");
            Activity canal = Robolectric.buildActivity(NewPlayerActivity.class, StartChain.started(NewPlayerActivity.class, 15)).setup().get();
            assertTrue(StartChain.waitUntil(() -> proxy.isPlaying() && "al004_s03".equals(PlayControllerImpl.getInstance().getPlayProgram().getID()), 30));
            CommentPanelBindingBase canalPane = (CommentPanelBindingBase) binding(canal, CommentPanelBindingBase.class);
            ((PlayerControlBinding4) binding(canal, PlayerControlBinding4.class)).nextButton.performClick();
            assertTrue(StartChain.waitUntil(() -> proxy.isPlaying() && "al004_s01".equals(PlayControllerImpl.getInstance().getPlayProgram().getID()), 30));
            assertTrue(StartChain.waitUntil(() -> canalPane.shareText.isShown() && "1".contentEquals(canalPane.shareText.getText()), 10));
            canalPane.sharePanel.performClick();
            assertTrue(chain.signInWhenAsked());
            canalPane.sharePanel.performClick();
            Activity write = chain.openStarted(RadioCommentActivity.class, 10);
            ((EditText) write.findViewById(R.id.input_edit_text)).setText("运河的故事听不够");
            write.findViewById(R.id.send_btn).performClick();
            assertTrue(StartChain.waitUntil(() -> StartChain.scrollTo(canal, "运河的故事听不够") && StartChain.scrollTo(canal, "讲得很细"), 10));
            StartChain.tap(canal, canal.getString(R.string.back_player_top));
            assertTrue(StartChain.waitUntil(() -> canalPane.shareText.isShown() && "2".contentEquals(canalPane.shareText.getText()), 10));
        }
    }

    /** The binding of this class among the screen's views. */
    private static ViewDataBinding binding(Activity screen, Class<? extends ViewDataBinding> type) {
        return StartChain.find(screen.getWindow().getDecorView(), v -> type.isInstance(DataBindingUtil.getBinding(v))).stream()
                .findFirst().<ViewDataBinding>map(DataBindingUtil::getBinding).orElseThrow(AssertionError::new);
    }
}
