package zalrenix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMTextElem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps one TIMMessage. All text elements are joined in element order into one string, and a
 * custom element is parsed as a MessageAction.
 */
public class ChatMessage
{
    long timestamp;
    String peerId;
    String text;
    String avatarUrl;
    MessageAction action;
    int specialType;

    TIMMessage timMessage;

    private ChatMessage()
    {

    }

    public ChatMessage(@NonNull TIMMessage message)
    {
        this.timMessage = message;
        timestamp = message.timestamp();
        // Uses "-1" when the message has no conversation.
        peerId = message.getConversation() == null ? "-1" : message.getConversation().getPeer();
        StringBuilder stringBuilder = new StringBuilder();

        long count = message.getElementCount();
        if (count > 0)
        {
            for (int i = 0; i < count; ++i)
            {
                switch (message.getElement(i).getType())
                {
                    case Text:
                        stringBuilder.append(((TIMTextElem) message.getElement(i)).getText());
                        break;
                    case Custom:
                        byte[] bytes = ((TIMCustomElem) message.getElement(i)).getData();
                        // Each custom element replaces the action, so only the last one in the
                        // message is kept.
                        action = new MessageAction(bytes);
                        break;
                    default:
                        break;
                }
            }
        }
        // Empty string, not null, when the message has no text elements.
        text = stringBuilder.toString();
    }


    public boolean hasAction()
    {
        return getAction() != null;
    }

    public boolean hasNoAction()
    {
        return !hasAction();
    }

    public MessageAction getAction()
    {
        return this.action;
    }

    public String getPeerId()
    {
        return this.peerId;
    }

    public String getText2()
    {
        return this.text;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public void setPeerId(String peerId)
    {
        this.peerId = peerId;
    }

    @NonNull
    public TIMMessage getTimMessage()
    {
        return timMessage;
    }

    @Nullable
    public String getAvatarUrl()
    {
        return avatarUrl;
    }

    public int getSpecialType()
    {
        return specialType;
    }

    public void setAvatarUrl(String url)
    {
        avatarUrl = url;
    }

    public boolean isSendFailed()
    {
        return getTimMessage().status() == TIMMessageStatus.SendFail;
    }

    public static class MessageAction
    {
        String actionType;
        String seqId;

        /**
         * Parses the custom payload as JSON with "actiontype" and "seqid". Bad JSON leaves both
         * fields null. A missing "seqid" leaves seqId null with actionType already set.
         */
        public MessageAction(byte[] bytes)
        {
            try
            {
                // new String(bytes) decodes with the platform default charset.
                JSONObject json = new JSONObject(new String(bytes));
                actionType = json.getString("actiontype");
                seqId = json.getString("seqid");
            } catch (JSONException e)
            {

                e.printStackTrace();
            }
        }

        /**
         * A null actionType makes both type checks false.
         */
        public boolean isTypeTwo()
        {
            return actionType != null && actionType.equals("2");
        }

        public boolean isTypeOne()
        {
            return actionType != null && actionType.equals("1");
        }

        public String getSeqId()
        {
            return seqId;
        }
    }

}
