package com.tencent.radio.message.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.main.MainActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zalrenix.AppIntents;
import zalrenix.BaseRefreshListBinding;
import zalrenix.CommentItemBinding2;
import zalrenix.CommentLikeViewModel;

/**
 * The showcomment link lists the show's comments (its comments are open), a comment liked from its
 * row (DoLikeComment) lists the user on the comment's likes page, cmtlike (GetCommentLikeList).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class CommentLikeTest {

    @Test
    public void likedCommentListsTheUser() throws Exception {
        String comment = "声音好听"; // cm002 on al001_s01 in backend/data.json
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            main.startActivity(AppIntents.createAuthIntent(main).putExtra("key_show_without_check_login", true));
            assertTrue(chain.signInWhenAsked());
            Activity list = chain.open("nextradio://a/showcomment?showid=al001_s01");
            StartChain.waitUntil(() -> StartChain.texts(list).contains(comment), 20);
            View row = StartChain.find(list.getWindow().getDecorView(), v -> DataBindingUtil.getBinding(v) instanceof CommentItemBinding2
                    && comment.contentEquals(((CommentItemBinding2) DataBindingUtil.getBinding(v)).contentView.getText())).get(0);
            ((CommentItemBinding2) DataBindingUtil.getBinding(row)).likeIcon.performClick();
            StartChain.waitUntil(() -> false, 2);

            Activity likes = chain.open("nextradio://a/cmtlike?cmtid=cm002");
            StartChain.waitUntil(() -> StartChain.texts(likes).stream().anyMatch(t -> t.startsWith("QQ用户")), 20);
            assertTrue(StartChain.texts(likes).toString(), StartChain.texts(likes).contains(comment)
                    && StartChain.texts(likes).stream().anyMatch(t -> t.startsWith("QQ用户")));

            // a load-more of the likes (GetCommentLikeList again) takes the page's loading view down when it answers
            BaseRefreshListBinding page = StartChain.find(likes.getWindow().getDecorView(), v -> DataBindingUtil.getBinding(v) instanceof BaseRefreshListBinding).stream()
                    .map(v -> (BaseRefreshListBinding) DataBindingUtil.getBinding(v)).findFirst().get();
            Field data = BaseRefreshListBinding.class.getDeclaredField("data");
            data.setAccessible(true);
            CommentLikeViewModel model = (CommentLikeViewModel) data.get(page);
            model.onLoadMoreRequested(page.listView, RadioPullToRefreshListView.EventSource.AUTO);
            StartChain.waitUntil(() -> !model.loading.get(), 20);
            StartChain.waitUntil(() -> false, 1);
            assertEquals(View.GONE, page.loading.getVisibility());
        }
    }
}
