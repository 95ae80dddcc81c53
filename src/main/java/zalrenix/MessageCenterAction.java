/*
 * Opens the message center fragment behind a login check and asks it to refresh its red point and
 * select tab index 1.
 */
package zalrenix;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;
import com.tencent.radio.message.ui.MessageCenterFragment;

public class MessageCenterAction implements RadioIntentHandler.ActionDelegate
{
	@Override
	public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
	{
		Intent messageIntent = RadioIntents.getRadioFragmentIntent(activity, MessageCenterFragment.class);
		// A null intent is skipped, so nothing opens in that case.
		if (messageIntent != null)
		{
			messageIntent.putExtra("KEY_NEED_REFRESH_REDPOINT", true);
			messageIntent.putExtra("_select_tab_index", 1);
			RadioUtil.startActivityWithLoginCheck(activity, messageIntent);
		}
	}
}
