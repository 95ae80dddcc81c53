/*
 * Opens the issue page for the id in the tid extra and also forwards source info that
 * RadioIntentHandler extracts from the same intent.
 */
package zalrenix;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;
import com.tencent.radio.issue.ui.IssueFragment;

public class IssueFragmentAction implements RadioIntentHandler.ActionDelegate
{
	@Override
	public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
	{
		String issueID = intent.getStringExtra("tid");
		Bundle bundle = new Bundle();
		bundle.putString("KEY_ISSUE_ID", issueID);
		// RadioIntentHandler.getSourceInfo reads the source info from the incoming intent, and it
		// is stored next to the issue id.
		bundle.putString("KEY_ISSUE_SOURCE_INFO", RadioIntentHandler.getSourceInfo(intent));
		Logger3.debug("RadioIntentHandler", "start IssueFragment, issueID=" + issueID);
		activity.startFragment(IssueFragment.class, bundle);
	}
}
