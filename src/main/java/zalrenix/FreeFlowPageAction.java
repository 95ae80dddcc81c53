/*
 * Opens the free-flow page by handing the whole job to FreeFlowUtils; nothing is read from the
 * incoming intent.
 */
package zalrenix;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

public class FreeFlowPageAction implements RadioIntentHandler.ActionDelegate
{
	@Override
	public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
	{
		FreeFlowUtils.openFreeFlowPage(activity);
	}
}
