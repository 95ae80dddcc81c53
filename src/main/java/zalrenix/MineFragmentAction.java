/*
 * Shows the main screen on its MineFragment sub-page; the incoming intent is not read, and no
 * login check is made.
 */
package zalrenix;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

public class MineFragmentAction implements RadioIntentHandler.ActionDelegate
{
	@Override
	public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
	{
		Intent i = RadioIntents.getMainIntentWithSubFragment(activity, "MineFragment");
		activity.startActivity(i);
	}
}
