/*
 * Opens MineRecentFragment through the activity with no arguments and ignores everything in the
 * incoming intent.
 */
package zalrenix;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;
import com.tencent.radio.mine.recent.MineRecentFragment;

//前往最近页面
public class MineRecentAction implements RadioIntentHandler.ActionDelegate
{
	@Override
	public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
	{
		// A null bundle is passed because no parameters are forwarded.
		activity.startFragment(MineRecentFragment.class, null);
	}
}
