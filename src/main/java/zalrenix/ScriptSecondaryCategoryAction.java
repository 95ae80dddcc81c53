/*
 * Opens the secondary script category fragment and passes the category id from cid and the title
 * from n.
 */
package zalrenix;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;
import com.tencent.radio.ugc.script.ui.ScriptSecondaryCategoryFragment;

public class ScriptSecondaryCategoryAction implements RadioIntentHandler.ActionDelegate
{
	@Override
	public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
	{
		String categoryId = intent.getStringExtra("cid");
		String categoryTitle = intent.getStringExtra("n");
		Bundle bundle = new Bundle();
		bundle.putString("KEY_CATEGORY_ID", categoryId);
		// Both values are copied without checks, so either may be null when its extra is missing.
		bundle.putString("KEY_TITLE", categoryTitle);

		activity.startFragment(ScriptSecondaryCategoryFragment.class, bundle);
	}
}
