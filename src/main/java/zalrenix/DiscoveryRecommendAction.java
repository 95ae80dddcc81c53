/*
 * Opens the main screen on its discovery sub-page and passes along the album id and cookie taken
 * from the incoming intent.
 */
package zalrenix;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

public class DiscoveryRecommendAction implements RadioIntentHandler.ActionDelegate
{
	@Override
	public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
	{
		Intent i = RadioIntents
				.getMainIntentWithSubFragment(activity, "DiscoveryFragment");
		// Neither extra is checked, so a missing one is forwarded as null.
		String albumId = intent.getStringExtra("albumid");
		String cookie = intent.getStringExtra("cookie");
		i.putExtra("RecommendAlbumId", albumId);
		i.putExtra("RecommendCookie", cookie);
		activity.startActivity(i);
	}
}
