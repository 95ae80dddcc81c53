/*
 * Falls back to the main screen without animation for an action that no other handler took, and
 * logs that action.
 */
package zalrenix;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

public class FallbackHomeAction implements RadioIntentHandler.ActionDelegate
{
	@Override
	public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
	{
		String action = intent.getAction();

		Intent i = RadioIntents.getMainIntent(activity);
		i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		activity.startActivity(i);
		// This call comes right after startActivity so that the transition is suppressed as well,
		// alongside the NO_ANIMATION flag.
		activity.overridePendingTransition(0, 0);
		Logger3.debug("RadioIntentHandler", "can't handle this action: " + action);
	}
}
