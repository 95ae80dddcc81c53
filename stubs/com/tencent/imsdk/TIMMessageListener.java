// Stand-in for the IM SDK (Tencent, not served): an in-process message store; no IM server.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** Returns true to stop later listeners from seeing the messages. */
    boolean onNewMessages(List<TIMMessage> messages);
}
