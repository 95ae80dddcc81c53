/*
 * Opens MineRecentShowListFragment with a null argument bundle and uses no extra from the incoming
 * intent.
 */
package zalrenix;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;
import com.tencent.radio.mine.recent.MineRecentShowListFragment;

//前往最近节目列表页面
public class MineRecentShowListAction implements RadioIntentHandler.ActionDelegate
{
	@Override
	public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
	{
		// Works the same way as MineRecentAction and differs only in the fragment class.
		activity.startFragment(MineRecentShowListFragment.class, null);
	}
}
