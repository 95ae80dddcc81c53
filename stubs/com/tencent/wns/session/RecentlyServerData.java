// Stand-in for the WNS SDK's RecentlyServerData (Tencent, not served): the servers last connected to on
// one network (TCP and HTTP profiles) and when they were saved.
package com.tencent.wns.session;

public class RecentlyServerData {
    private ServerProfile recentlyTcpServerProfile;
    private ServerProfile recentlyHttpServerProfile;
    private long timeStamp;

    public ServerProfile getRecentlyTcpServerProfile() { return recentlyTcpServerProfile; }

    public void setRecentlyTcpServerProfile(ServerProfile profile) { this.recentlyTcpServerProfile = profile; }

    public ServerProfile getRecentlyHttpServerProfile() { return recentlyHttpServerProfile; }

    public void setRecentlyHttpServerProfile(ServerProfile profile) { this.recentlyHttpServerProfile = profile; }

    public long getTimeStamp() { return timeStamp; }

    public void setTimeStamp(long timeStamp) { this.timeStamp = timeStamp; }
}
