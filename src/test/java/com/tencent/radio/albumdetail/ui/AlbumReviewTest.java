package com.tencent.radio.albumdetail.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Window;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.tencent.radio.R;
import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.main.MainActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import zalrenix.AppIntents;
import zalrenix.CommentItemBinding;

/**
 * A review written on the comments tab of an album that the data opens for comments (al004, mask 4)
 * is edited from its more panel (ModifyComment) and then deleted there (DoDelComment); the tab
 * opened again shows the edited text, lists it again after it was cleared to its stars and written
 * anew, then counts the album's comments without it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class AlbumReviewTest {

    @Test
    public void reviewIsEditedThenDeleted() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            main.startActivity(AppIntents.createAuthIntent(main).putExtra("key_show_without_check_login", true));
            assertTrue(chain.signInWhenAsked());
            Activity album = reviews(chain);
            header(album).likeIconView.performClick(); // "write a review"
            Activity write = chain.openStarted(AlbumDetailWriteCommentActivity.class, 10);
            ((RatingBar) write.findViewById(R.id.comment_rating_bar)).setRating(4);
            send(write, "老周讲得真好");

            Activity written = reviews(chain);
            StartChain.waitUntil(() -> StartChain.texts(written).contains("老周讲得真好"), 20);
            more(written, R.string.radio_profile_edit);
            send(chain.openStarted(AlbumDetailWriteCommentActivity.class, 10), "老周讲得真好，还想再听");

            Activity edited = reviews(chain);
            StartChain.waitUntil(() -> StartChain.texts(edited).contains("老周讲得真好，还想再听"), 20);
            assertTrue(StartChain.texts(edited).toString(), StartChain.texts(edited).contains("老周讲得真好，还想再听"));

            // its text cleared (the stars stay), then written again: the tab lists it below its header again
            more(edited, R.string.radio_profile_edit);
            send(chain.openStarted(AlbumDetailWriteCommentActivity.class, 10), "");
            more(edited, R.string.radio_profile_edit);
            send(chain.openStarted(AlbumDetailWriteCommentActivity.class, 10), "还想再听");
            StartChain.waitUntil(() -> Collections.frequency(StartChain.texts(edited), "还想再听") == 2, 20);
            assertEquals(StartChain.texts(edited).toString(), 2, Collections.frequency(StartChain.texts(edited), "还想再听"));
            more(edited, R.string.operation_delete);
            StartChain.waitUntil(() -> false, 2);

            // the album's comments count only cm003 (on al004_s01) again
            Activity after = reviews(chain);
            String one = after.getString(R.string.album_detail_comment_category_all, "1");
            StartChain.waitUntil(() -> StartChain.texts(after).contains(one), 20);
            assertTrue(StartChain.texts(after).toString(), StartChain.texts(after).contains(one));
        }
    }

    /** The album's page opened on its comments tab (after its 详情 and show tabs). */
    private static Activity reviews(StartChain chain) throws Exception {
        Activity album = chain.open("nextradio://a/albumdetail?albumid=al004");
        StartChain.waitUntil(() -> !StartChain.find(album.getWindow().getDecorView(), v -> v instanceof TabLayout && ((TabLayout) v).getTabCount() > 2).isEmpty(), 20);
        ((TabLayout) album.findViewById(R.id.album_detail_tab_layout)).getTabAt(2).select();
        StartChain.waitUntil(() -> header(album) != null, 20);
        StartChain.waitUntil(() -> false, 2);
        return album;
    }

    /** Taps the review's "more" and, in its panel, the item. */
    private static void more(Activity album, int item) throws InterruptedException {
        String text = album.getString(item);
        header(album).shareButton.performClick();
        StartChain.waitUntil(() -> StartChain.popupTexts().contains(text), 5);
        StartChain.tapInPopup(text);
    }

    private static CommentItemBinding header(Activity album) {
        return StartChain.find(album.getWindow().getDecorView(), v -> DataBindingUtil.getBinding(v) instanceof CommentItemBinding).stream()
                .map(v -> (CommentItemBinding) DataBindingUtil.getBinding(v)).findFirst().orElse(null);
    }

    /** Types the text on the write page and taps its send item; waits until the page closes. */
    private static void send(Activity write, String text) throws InterruptedException {
        ((EditText) write.findViewById(R.id.input_edit_text)).setText(text);
        RoboMenuItem item = new RoboMenuItem();
        item.setTitle(write.getString(R.string.album_detail_send_comment_menu_title));
        write.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        StartChain.waitUntil(write::isFinishing, 20);
        assertTrue(write.isFinishing());
    }
}
