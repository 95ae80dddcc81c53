// Stand-in for the IM SDK (Tencent, not served): an in-process message store; no IM server.
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMFriendshipListener;

public class TIMUserConfig {
    private boolean autoReportDisabled;
    private TIMUserStatusListener userStatusListener;
    private TIMRefreshListener refreshListener;
    private TIMFriendshipListener friendshipListener;

    public TIMUserConfig disableAutoReport(boolean disable) { autoReportDisabled = disable; return this; }
    public TIMUserConfig setUserStatusListener(TIMUserStatusListener l) { userStatusListener = l; return this; }
    public TIMUserStatusListener getUserStatusListener() { return userStatusListener; }
    public TIMUserConfig setRefreshListener(TIMRefreshListener l) { refreshListener = l; return this; }
    public TIMRefreshListener getRefreshListener() { return refreshListener; }
    public TIMUserConfig setFriendshipListener(TIMFriendshipListener l) { friendshipListener = l; return this; }
    public TIMFriendshipListener getFriendshipListener() { return friendshipListener; }
}
