package zalrenix;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;
import com.tencent.radio.message.ui.MessageChatFragment;

public class MessageChatAction implements RadioIntentHandler.ActionDelegate
{
	@Override
	public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
	{
		// The chat opens at once when signed in; otherwise the login screen opens it after sign-in.
		String chat_uid = intent.getStringExtra("uid");
		Intent chat = RadioIntents.getRadioFragmentIntent(activity, MessageChatFragment.class);
		chat.putExtra("CONVERSATION_PEER_ID_KEY", chat_uid);
		RadioUtil.startActivityWithLoginCheck(activity, chat);

	}
}
