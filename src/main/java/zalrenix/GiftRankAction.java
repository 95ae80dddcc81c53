/*
 * Opens the gift ranking fragment for the show named by the intent's showid extra.
 */
package zalrenix;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.gift.RadioGiftRankFragment;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

public class GiftRankAction implements RadioIntentHandler.ActionDelegate
{
	@Override
	public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
	{
		String showid = intent.getStringExtra("showid");
		Bundle bundle = new Bundle();
		// The id is stored without checks, so a missing showid reaches the fragment as a null
		// PARAM_SHOW_ID.
		bundle.putString("PARAM_SHOW_ID", showid);
		activity.startFragment(RadioGiftRankFragment.class, bundle);
	}
}
