/*
 * Opens the new-user activity fragment through RadioUtil.startActivityWithLoginCheck instead of
 * starting it directly.
 */
package zalrenix;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;
import com.tencent.radio.useractivity.ui.NewUserActivityFragment;

public class NewUserActivityAction implements RadioIntentHandler.ActionDelegate
{
	@Override
	public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
	{
		Intent newUserIntent = RadioIntents.getRadioFragmentIntent(activity, NewUserActivityFragment.class);
		// Nothing happens when getRadioFragmentIntent gives null, and unlike CommentLikeAction no
		// error is logged.
		if (newUserIntent != null)
		{
			RadioUtil.startActivityWithLoginCheck(activity, newUserIntent);
		}
	}
}
