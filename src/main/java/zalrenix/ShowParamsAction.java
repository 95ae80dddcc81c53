/*
 * Starts broadcast playback by feeding the rid, showid and si extras into a BroadcastPlayHelper
 * builder and calling play.
 */
package zalrenix;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

public class ShowParamsAction implements RadioIntentHandler.ActionDelegate
{
	@Override
	public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
	{
		// The extras go straight to the builder and are null when absent.
		BroadcastPlayHelper.create()
				.setBroadcastId(intent.getStringExtra("rid"))
				.setShowId(intent.getStringExtra("showid"))
				.setFromSource(intent.getStringExtra("si"))
				.play();
	}
}
