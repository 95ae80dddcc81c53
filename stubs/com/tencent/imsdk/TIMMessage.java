// Stand-in for the IM SDK (Tencent, not served): an in-process message store; no IM server.
package com.tencent.imsdk;

import com.tencent.TIMMessageOfflinePushSettings;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/** A message: its parts, and once sent, its conversation, sender, time and id. */
public class TIMMessage {
    private static final AtomicLong SEQ = new AtomicLong();

    private final List<TIMElem> elems = new ArrayList<>();
    private TIMConversation conversation;
    private String sender = "";
    private boolean self;
    private long timestamp;
    private long seq;
    private String msgId = "";
    private TIMMessageStatus status = TIMMessageStatus.Sending;
    private TIMMessageOfflinePushSettings offlinePushSettings;

    /** Adds a part; 0 on success, 1 for a null part. */
    public int addElement(TIMElem elem) {
        if (elem == null) return 1;
        elems.add(elem);
        return 0;
    }

    public int getElementCount() { return elems.size(); }

    public TIMElem getElement(int i) { return i >= 0 && i < elems.size() ? elems.get(i) : null; }

    public TIMConversation getConversation() { return conversation; }

    public String getSender() { return sender; }

    public boolean isSelf() { return self; }

    /** Seconds since the epoch at which the message was sent. */
    public long timestamp() { return timestamp; }

    public String getMsgId() { return msgId; }

    public long getMsgUniqueId() { return seq; }

    public TIMMessageStatus status() { return status; }

    public TIMMessageOfflinePushSettings getOfflinePushSettings() { return offlinePushSettings; }

    public void setOfflinePushSettings(TIMMessageOfflinePushSettings settings) { offlinePushSettings = settings; }

    /** The sender's profile, as the backend holds it (TIMFriendshipManager.profileOf). */
    public void getSenderProfile(TIMValueCallBack<TIMUserProfile> callback) {
        if (callback != null) TIMManager.post(() -> callback.onSuccess(TIMFriendshipManager.getInstance().profileOf(sender)));
    }

    void markSent(TIMConversation conversation, String sender, boolean self) {
        this.conversation = conversation;
        this.sender = sender == null ? "" : sender;
        this.self = self;
        this.timestamp = System.currentTimeMillis() / 1000L;
        this.seq = SEQ.incrementAndGet();
        this.msgId = conversation.getPeer() + "-" + seq;
        this.status = TIMMessageStatus.SendSucc;
    }
}
