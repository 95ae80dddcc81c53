package zalrenix;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;
import com.tencent.radio.message.ui.MessageChatFragment;

public class MessageChatAction implements RadioIntentHandler.ActionDelegate
{
	@Override
	public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
	{
		// The chat opens only when the check returns true; otherwise nothing more happens here.
		if(RadioUtil.startActivityWithLoginCheck(activity))
		{
			String chat_uid = intent.getStringExtra("uid");
			Bundle bund = new Bundle();
			bund.putString("CONVERSATION_PEER_ID_KEY", chat_uid);
			activity.startFragment(MessageChatFragment.class, bund);
		}

	}
}
