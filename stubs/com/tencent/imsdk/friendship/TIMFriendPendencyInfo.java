// Stand-in for the IM SDK (Tencent, not served): an in-process message store; no IM server.
package com.tencent.imsdk.friendship;

public class TIMFriendPendencyInfo {
    private final String identifier;

    public TIMFriendPendencyInfo(String identifier) { this.identifier = identifier; }

    public String getIdentifier() { return identifier; }
}
