/*
 * Holds one chat line in two forms. Built from a TIMMessage, it copies the timestamp and the
 * conversation peer, then folds the message's elements into plain text plus an optional
 * MessageAction. Built empty, it carries live-room fields that are set one by one through setters.
 * The chat screen reads hasAction and the action's type to decide whether a message is displayed
 * or handled as a control signal. It reads avatarUrl and specialType after MessageChatViewModel
 * fills them in.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMTextElem;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessage
{
    /**
     * Copied unchanged from TIMMessage.timestamp(); this class does no conversion.
     */
    long timestamp;
    String peerId;
    String text;
    /**
     * Not set by the constructors; MessageChatViewModel.fillSenderInfo writes avatarUrl and
     * specialType directly.
     */
    String avatarUrl;
    /**
     * Null unless the wrapped message has a Custom element.
     */
    MessageAction action;
    int specialType;

    /**
     * Null for instances made with the no-argument constructor.
     */
    TIMMessage timMessage;

    /**
     * A live-room chat line, filled through the setters below; it wraps no TIMMessage.
     */
    public ChatMessage()
    {

    }

    public ChatMessage(@NonNull TIMMessage message)
    {
        this.timMessage = message;
        timestamp = message.timestamp();
        // A message with no conversation gets the peer id "-1" instead of dereferencing a null
        // conversation.
        peerId = message.getConversation() == null ? "-1" : message.getConversation().getPeer();
        StringBuilder stringBuilder = new StringBuilder();

        long count = message.getElementCount();
        if (count > 0)
        {
            // Text elements are concatenated in element order. For example, the elements Text
            // "hi", Custom, Text " there" give the text "hi there", and the Custom bytes become
            // the action. If there are several Custom elements, the last one wins.
            for (int i = 0; i < count; ++i)
            {
                switch (message.getElement(i).getType())
                {
                    case Text:
                        stringBuilder.append(((TIMTextElem) message.getElement(i)).getText());
                        break;
                    case Custom:
                        byte[] bytes = ((TIMCustomElem) message.getElement(i)).getData();
                        action = new MessageAction(bytes);
                        break;
                    default:
                        break;
                }
            }
        }
        // A message with no Text elements ends up with an empty string, not null.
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

    /**
     * Needs a wrapped TIMMessage; only the SDK status SendFail counts as failed.
     */
    public boolean isSendFailed()
    {
        return getTimMessage().status() == TIMMessageStatus.SendFail;
    }

    // Live-room chat lines: title, subtitle, url, visible, duration, code, tag and locked.
    private String title;
    private String subtitle;
    private String url;
    // 是否可见
    private boolean visible;
    private long duration;
    // 消息code
    private int code;
    private String tag;
    private boolean locked = false;

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * Returns "" instead of null, so callers can use the result directly.
     */
    public String getSubtitle()
    {
        return subtitle == null ? "" : subtitle;
    }

    public void setSubtitle(String subtitle)
    {
        this.subtitle = subtitle;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public boolean isVisible()
    {
        return visible;
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    public void setDuration(long duration)
    {
        this.duration = duration;
    }

    /**
     * @return 消息code
     */
    public int getCode()
    {
        return code;
    }

    /**
     * @param code 消息code
     */
    public void setCode(int code)
    {
        this.code = code;
    }

    public String getTag()
    {
        return tag;
    }

    public void setTag(String tag)
    {
        this.tag = tag;
    }

    public boolean isLocked()
    {
        return locked;
    }

    public void setLocked(boolean locked)
    {
        this.locked = locked;
    }

    /**
     * Parsed payload of a Custom element: a JSON object whose "actiontype" and "seqid" strings
     * drive the online-status handling in MessageChatViewModel.update.
     */
    public static class MessageAction
    {
        String actionType;
        String seqId;

        public MessageAction(byte[] bytes)
        {
            try
            {
                // The bytes are decoded with the platform default charset. On malformed JSON or a
                // missing key, the exception is printed and the fields keep whatever was read
                // before it. When seqid is missing, only actionType is set. When parsing fails
                // outright, both stay null and isTypeOne and isTypeTwo both return false.
                JSONObject json = new JSONObject(new String(bytes));
                actionType = json.getString("actiontype");
                seqId = json.getString("seqid");
            } catch (JSONException e)
            {

                e.printStackTrace();
            }
        }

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
