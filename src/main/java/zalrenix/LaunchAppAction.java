/*
 * Brings up the app's own launcher entry, which the package manager looks up by package name.
 */
package zalrenix;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

public class LaunchAppAction implements RadioIntentHandler.ActionDelegate
{
	@Override
	public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
	{
		Intent intentToLaunch = activity.getPackageManager().getLaunchIntentForPackage(RadioUtil.getPackageName());
		// getLaunchIntentForPackage returns null when the package has no launcher activity, and
		// then nothing starts.
		if (intentToLaunch != null)
		{
			activity.startActivity(intentToLaunch);
		}
	}
}
