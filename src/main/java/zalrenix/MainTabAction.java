/*
 * Switches the main screen to the tab named by the short code in the tn extra and also passes a
 * gotoBookStore flag.
 */
package zalrenix;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

public class MainTabAction implements RadioIntentHandler.ActionDelegate
{
	@Override
	public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
	{
		String tabName = intent.getStringExtra("tn");
		// Only the exact string "1" sets the flag; "true", "0" or a missing bs all give false.
		boolean isGotoBookStore = "1".equals(intent.getStringExtra("bs"));
		Logger3.debug("MainTabActionDispatcher", "start MainTabFragment, tabName=" + tabName);

		// A missing or empty tab code does nothing beyond the debug log.
		if (!TextUtils.isEmpty(tabName))
		{
			String tagName = MainPagerStore.shortCodeToPager(tabName);
			Intent i = RadioIntents.getMainIntentWithSubFragment(activity, tagName);
			i.putExtra("gotoBookStore", isGotoBookStore);
			activity.startActivity(i);
		}
	}
}
