// Stand-in for the IM SDK (Tencent, not served): an in-process message store; no IM server.
package com.tencent.imsdk.friendship;

public class TIMCheckFriendResult {
    public static final int NO_RELATION = 0;
    public static final int IN_MY_FRIEND_LIST = 1;
    public static final int IN_OTHER_FRIEND_LIST = 2;
    public static final int BOTH_WAY = 3;

    private final String identifier;
    private final int resultType;

    public TIMCheckFriendResult(String identifier, int resultType) {
        this.identifier = identifier;
        this.resultType = resultType;
    }

    public String getIdentifier() { return identifier; }

    public int getResultType() { return resultType; }
}
