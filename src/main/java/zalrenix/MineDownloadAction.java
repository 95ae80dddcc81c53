/*
 * Opens the download screen directly as MineDownloadActivity hosting MineDownloadFragment, with no
 * login check.
 */
package zalrenix;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.app.base.ui.AppContainerActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;
import com.tencent.radio.local.ui.MineDownloadActivity;
import com.tencent.radio.local.ui.MineDownloadFragment;

public class MineDownloadAction implements RadioIntentHandler.ActionDelegate
{
	@Override
	public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
	{
		Intent downloadIntent = new Intent();
		downloadIntent.setClass(activity, MineDownloadActivity.class);
		// The fragment is given by class name under AppContainerActivity.INTENT_FRAGMENT, not
		// through RadioIntents.getRadioFragmentIntent as MineBalanceAction does.
		downloadIntent.putExtra(AppContainerActivity.INTENT_FRAGMENT, MineDownloadFragment.class.getName());
		// Passes tab index 0 where MessageCenterAction passes 1 under the same key.
		downloadIntent.putExtra("_select_tab_index", 0);
		activity.startActivity(downloadIntent);
	}
}
