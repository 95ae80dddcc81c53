package zalrenix;

import androidx.annotation.NonNull;

import com.tencent.imsdk.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

/**
 * App-side view of a one-to-one IM conversation: peer, digest and time of the last message, and
 * the peer's profile.
 */
public class MessageConversation {
    TIMConversation timConversation;
    TIMMessage lastMessage;
    String peerId;
    String digest;
    long lastTime;
    FriendProfile peerProfile;
    boolean special = false;

    public MessageConversation() {
    }

    public MessageConversation(@NonNull TIMConversation conversation) {
        this.timConversation = conversation;
        this.peerId = conversation.getPeer();
        TIMMessage tim = conversation.getLastMsg();
        if (tim != null) {
            setLastMessage(tim);
        }
    }

    /**
     * A message without an IM message leaves every field unset, including peerId.
     */
    public MessageConversation(@NonNull ChatMessage message) {
        if (message.getTimMessage() == null) {
            return;
        }
        setLastMessage(message.getTimMessage());
        this.peerId = message.getPeerId();
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peerId);
        if (conversation != null) {
            this.timConversation = conversation;
        }
        // Special when the peer is in the IM service's set of friend ids.
        this.special = ImService.getInstance().getFriendIds().contains(peerId);

    }

    /**
     * The digest joins the text elements only. A message without text elements gives an empty
     * digest.
     */
    public void setLastMessage(@NonNull TIMMessage message) {
        this.lastMessage = message;
        StringBuilder content = new StringBuilder();
        for (int j = 0; j < message.getElementCount(); ++j) {
            TIMElem timElem = message.getElement(j);
            TIMElemType elemType = timElem.getType();
            switch (elemType) {
                case Text:
                    TIMTextElem e = (TIMTextElem) timElem;
                    content.append(e.getText());
                    break;
                default:
                    break;
            }
        }
        this.digest = content.toString();
        this.lastTime = message.timestamp();
    }

    public String getPeerId() {
        return peerId;
    }

    public long getUnreadCount() {
        long result = 0;
        // Peer "0" has no IM unread count. It reports 1 when a max unread time is stored and the
        // read time is not past it: read time 100 with max 150 gives 1, 150 with 150 gives 1, and
        // 200 with 150 gives 0.
        if ("0".equals(peerId)) {
            long readTime = RadioContext.getInstance().getPreferenceManager().getUserPreferences(RadioContext.getInstance().getAccountContext().getUid()).getLong("message_unfollow_list_read_time", 0);
            long maxTime = RadioContext.getInstance().getPreferenceManager().getUserPreferences(RadioContext.getInstance().getAccountContext().getUid()).getLong("message_unfollow_list_max_unread_time", 0);
            if (maxTime != 0 && readTime <= maxTime) {
                result = 1;
            }
        } else if (timConversation != null) {
            result = timConversation.getUnreadMessageNum();
        }
        return result;
    }

    public String getDigest() {
        return digest == null ? "" : digest;
    }

    public void setPeerId(String peerId) {
        this.peerId = peerId;
    }
    public long getLastTime() {
        return lastTime;
    }

    public boolean isSpecial() {
        return special;
    }

    public void setSpecial(boolean special) {
        this.special = special;
    }
    public FriendProfile getPeerProfile() {
        return peerProfile;
    }

    public void setPeerProfile(FriendProfile peerProfile) {
        this.peerProfile = peerProfile;
    }

    /**
     * Without a last message, the current account is reported as the sender.
     */
    public String getSenderId() {
        return lastMessage == null ? RadioContext.getInstance().getAccountContext().getUid() : lastMessage.getSender();
    }
}
