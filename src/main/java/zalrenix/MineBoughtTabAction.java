/*
 * Opens the bought tab fragment through RadioUtil.startActivityWithLoginCheck, in the same way as
 * MineBalanceAction.
 */
package zalrenix;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;
import com.tencent.radio.mine.ui.MineBoughtTabFragment;

public class MineBoughtTabAction implements RadioIntentHandler.ActionDelegate
{
	@Override
	public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
	{
		Intent boughtIntent = RadioIntents.getRadioFragmentIntent(activity, MineBoughtTabFragment.class);
		// A null intent from getRadioFragmentIntent ends the call without starting anything.
		if (boughtIntent != null)
		{
			RadioUtil.startActivityWithLoginCheck(activity, boughtIntent);
		}
	}
}
