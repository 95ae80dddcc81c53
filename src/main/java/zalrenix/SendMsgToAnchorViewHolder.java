/*
 * Opens a private chat with the uid read from the bundle once the login check passes, and reports
 * the event.
 */
package zalrenix;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.message.ui.MessageChatFragment;

/**
 * 私信主播
 */
public class SendMsgToAnchorViewHolder extends MoreItemViewHolder
{
    public SendMsgToAnchorViewHolder(Context context)
    {
        super(context);
    }

    private String chatUid;

    @Override
    public void renderView(int currPos, Bundle params)
    {
        super.renderView(currPos, params);
        if (params != null)
        {
            // A missing key leaves chatUid null, and then clicks do nothing.
            chatUid = params.getString("KEY_MESSAGE_CHAT_UID", null);
        }
        else
        {
            // A null bundle keeps any uid from an earlier render.
            Logger3.error("SendMsgToAnchorViewHolder", "renderView has problem");
        }
    }


    @Override
    public void performItemClick(View view)
    {
        AppBaseActivity activity = getActivity();
        if (activity != null && !TextUtils.isEmpty(chatUid))
        {
            // When the login check returns false, no chat opens and no event is reported.
            if (RadioUtil.startActivityWithLoginCheck(activity))
            {
                Bundle bundle = new Bundle();
                bundle.putString("CONVERSATION_PEER_ID_KEY", chatUid);
                activity.startFragment(MessageChatFragment.class, bundle);
                ReportUtils.reportEvent("1213", "5");
            }
        }
    }
}
