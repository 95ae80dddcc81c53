/*
 * Opens the script detail fragment for the id in the sid extra, stored under KEY_RECORD_SCRIPT_ID.
 */
package zalrenix;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;
import com.tencent.radio.ugc.script.ui.ScriptDetailFragment;

public class ScriptDetailAction implements RadioIntentHandler.ActionDelegate
{
	@Override
	public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
	{
		String scriptId = intent.getStringExtra("sid");
		Bundle bundle = new Bundle();
		// There is no validation, so a missing sid is passed on as null.
		bundle.putString("KEY_RECORD_SCRIPT_ID", scriptId);

		activity.startFragment(ScriptDetailFragment.class, bundle);
	}
}
