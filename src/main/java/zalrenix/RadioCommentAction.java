/*
 * Opens RadioCommentFragment for the show in showid and copies the reply target's comment id, user
 * id and nickname from cmtid, ruid and rnick.
 */
package zalrenix;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.danmu.RadioCommentFragment;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

public class RadioCommentAction implements RadioIntentHandler.ActionDelegate
{
	@Override
	public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
	{
		Bundle bundle = new Bundle();
		// Each string extra is copied without checks, so absent ones arrive as null; only
		// EXTRA_AUTO_TOAST_RESULT is fixed, at true.
		bundle.putString("SHOW_ID", intent.getStringExtra("showid"));
		bundle.putString("REPLY_COMMENT_ID", intent.getStringExtra("cmtid"));
		bundle.putString("REPLY_ID", intent.getStringExtra("ruid"));
		bundle.putString("REPLY_NICKNAME", intent.getStringExtra("rnick"));
		bundle.putBoolean("EXTRA_AUTO_TOAST_RESULT", true);
		activity.startFragment(RadioCommentFragment.class, bundle);
	}
}
