/*
 * Opens the comment-like page for the comment whose id arrives in the intent's cmtid extra, and
 * refuses to navigate without one.
 */
package zalrenix;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;
import com.tencent.radio.message.ui.CommentLikeFragment;

/**
 * 前往某条评论的点赞页面
 */
public class CommentLikeAction implements RadioIntentHandler.ActionDelegate
{
	@Override
	public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
	{
		String commentId = intent.getStringExtra("cmtid");
		// TextUtils.isEmpty catches both a missing extra (null) and an empty string; in either
		// case no fragment opens and only an error is logged.
		if (!TextUtils.isEmpty(commentId))
		{
			Bundle bundle = new Bundle();
			bundle.putString("KEY_COMMENT_ID", commentId);
			activity.startFragment(CommentLikeFragment.class, bundle);
		}
		else
		{
			Logger3.error("RadioIntentHandler", "commentId is null");
		}
	}
}
