/*
 * Builds a scheme action for a fixed main-tab URL and hands it to the dispatcher obtained from
 * RadioContext; the incoming intent is ignored.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.Scheme;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

//由主Activity前往发现界面
public class MainTabSchemeAction implements RadioIntentHandler.ActionDelegate
{
	@Override
	public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
	{
		Action action = new Action();
		action.type = 2;
		action.scheme = new Scheme();
		// The query carries tn=dis and bs=1, the same keys MainTabAction reads for the tab code
		// and the book-store flag.
		action.scheme.schemeURL = "nextradio://a/maintab?tn=dis&bs=1";

		RadioIntentDispatcher manager = RadioContext.getInstance().getFileManager();
		manager.dispatchAction(activity, action);
	}
}
