/*
 * Extracts the query part of a scheme string from the intent and passes it to
 * AudioPlayManager.fetchUserIntent.
 */
package zalrenix;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

public class OriginalSchemaQueryAction implements RadioIntentHandler.ActionDelegate
{
	@Override
	public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
	{
		String originalSchema = intent.getStringExtra("Original43545Schema2387593");
		String query = extractQueryString(originalSchema);
		AudioPlayManager.getInstance().fetchUserIntent(query);
	}

	private String extractQueryString(String str)
	{
		String result = null;
		if (!TextUtils.isEmpty(str))
		{
			int pos = str.indexOf('?');
			if (pos >= 0)
			{
				result = str.substring(pos + 1);
			}
		}
		return result;
	}
}
