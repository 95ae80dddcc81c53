/*
 * Opens the balance fragment through RadioUtil.startActivityWithLoginCheck rather than starting it
 * directly.
 */
package zalrenix;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;
import com.tencent.radio.pay.ui.MineBalanceFragment;

public class MineBalanceAction implements RadioIntentHandler.ActionDelegate
{
	@Override
	public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
	{
		Intent balanceIntent = RadioIntents.getRadioFragmentIntent(activity, MineBalanceFragment.class);
		// When getRadioFragmentIntent returns null, the request is dropped silently with no log.
		if (balanceIntent != null)
		{
			RadioUtil.startActivityWithLoginCheck(activity, balanceIntent);
		}
	}
}
