/*
 * Opens the full live list fragment and passes the list id from the lid extra under the
 * _live_list_id key.
 */
package zalrenix;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;
import com.tencent.radio.videolive.ui.AVLiveListAllFragment;

public class LiveListAllAction implements RadioIntentHandler.ActionDelegate
{
	@Override
	public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
	{
		Bundle args = new Bundle();
		// lid is not checked, so when it is absent the argument is null.
		args.putString("_live_list_id", intent.getStringExtra("lid"));
		activity.startFragment(AVLiveListAllFragment.class, args);
	}
}
