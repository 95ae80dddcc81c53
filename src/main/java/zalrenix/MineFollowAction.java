/*
 * Opens the follow list fragment behind RadioUtil's login check and tags it with key_fellow_type
 * 1.
 */
package zalrenix;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;
import com.tencent.radio.mine.ui.MineFollowFragment;

public class MineFollowAction implements RadioIntentHandler.ActionDelegate
{
	@Override
	public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
	{
		Intent followIntent = RadioIntents.getRadioFragmentIntent(activity, MineFollowFragment.class);
		// The whole step is skipped when no fragment intent is produced.
		if (followIntent != null)
		{
			followIntent.putExtra("key_fellow_type", 1);
			RadioUtil.startActivityWithLoginCheck(activity, followIntent);
		}
	}
}
