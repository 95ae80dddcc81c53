/*
 * Opens the news aggregation page for the issue in the issueid extra and bundles source info read
 * from the same intent.
 */
package zalrenix;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;
import com.tencent.radio.newsaggregation.ui.NewsAggregationPageFragment;

public class NewsAggregationAction implements RadioIntentHandler.ActionDelegate
{

	@Override
	public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
	{
		// RadioIntentHandler.getSourceInfo takes the source info from the incoming intent, as in
		// IssueFragmentAction, but here it is stored under the key KEY_SOURCEINFO.
		String sourceInfo = RadioIntentHandler.getSourceInfo(intent);
		String issueId = intent.getStringExtra("issueid");
		Bundle bundle = new Bundle();
		bundle.putString("KEY_ISSUEID", issueId);
		bundle.putString("KEY_SOURCEINFO", sourceInfo);
		Logger3.debug("RadioIntentHandler", "start NewsAggregationPageFragment,issueId=" + issueId);
		activity.startFragment(NewsAggregationPageFragment.class, bundle);
	}
}
