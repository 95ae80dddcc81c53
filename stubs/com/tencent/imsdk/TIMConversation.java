// Stand-in for the IM SDK (Tencent, not served): an in-process message store; no IM server.
package com.tencent.imsdk;

import com.tencent.TIMConversationType;
import java.util.ArrayList;
import java.util.List;

/**
 * A conversation with one peer or group. Without an IM server it is a local history: a sent
 * message is stored and comes back, newest first, from getMessage and getLocalMessage.
 */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> history = new ArrayList<>();
    private long unread;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer == null ? "" : peer;
    }

    public TIMConversationType getType() { return type; }

    public String getPeer() { return peer; }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        if (msg == null || msg.getElementCount() == 0) {
            if (callback != null) TIMManager.post(() -> callback.onError(6004, "empty message"));
            return;
        }
        msg.markSent(this, TIMManager.getInstance().getLoginUser(), true);
        synchronized (history) {
            history.add(msg);
        }
        if (callback != null) TIMManager.post(() -> callback.onSuccess(msg));
    }

    /** An online message is delivered only to peers that are online; none are, so it is not kept. */
    public void sendOnlineMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        if (msg != null) msg.markSent(this, TIMManager.getInstance().getLoginUser(), true);
        if (callback != null) TIMManager.post(() -> callback.onSuccess(msg));
    }

    /** Up to count messages sent before lastMsg (or the newest ones when lastMsg is null), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        List<TIMMessage> page = page(count, lastMsg);
        if (callback != null) TIMManager.post(() -> callback.onSuccess(page));
    }

    public void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        getMessage(count, lastMsg, callback);
    }

    public TIMMessage getLastMsg() {
        synchronized (history) {
            return history.isEmpty() ? null : history.get(history.size() - 1);
        }
    }

    public long getUnreadMessageNum() { return unread; }

    public void setReadMessage(TIMMessage lastRead, TIMCallBack callback) {
        unread = 0;
        if (callback != null) TIMManager.post(callback::onSuccess);
    }

    private List<TIMMessage> page(int count, TIMMessage lastMsg) {
        List<TIMMessage> out = new ArrayList<>();
        synchronized (history) {
            int end = history.size();
            if (lastMsg != null) {
                int idx = history.indexOf(lastMsg);
                if (idx >= 0) end = idx;
            }
            for (int i = end - 1; i >= 0 && (count <= 0 || out.size() < count); i--) {
                out.add(history.get(i));
            }
        }
        return out;
    }
}
