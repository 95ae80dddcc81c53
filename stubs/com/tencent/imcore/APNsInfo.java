// Stand-in for the IM SDK (Tencent, not served): an in-process message store; no IM server.
package com.tencent.imcore;

/** iOS part of a message's offline-push settings. */
public class APNsInfo {
    private byte[] sound = new byte[0];
    private long badgeMode;

    public byte[] getSound() { return sound; }
    public void setSound(byte[] sound) { this.sound = sound == null ? new byte[0] : sound; }
    public long getBadgeMode() { return badgeMode; }
    public void setBadgeMode(long badgeMode) { this.badgeMode = badgeMode; }
}
