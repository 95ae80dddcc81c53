// Stand-in for the IM SDK (Tencent, not served): an in-process message store; no IM server.
package com.tencent.imcore;

/** Android part of a message's offline-push settings, as UTF-8 bytes. */
public class AndroidOfflinePushInfo {
    private byte[] title = new byte[0];
    private byte[] sound = new byte[0];
    private long notifyMode;

    public byte[] getTitle() { return title; }
    public void setTitle(byte[] title) { this.title = title == null ? new byte[0] : title; }
    public byte[] getSound() { return sound; }
    public void setSound(byte[] sound) { this.sound = sound == null ? new byte[0] : sound; }
    public long getNotifyMode() { return notifyMode; }
    public void setNotifyMode(long notifyMode) { this.notifyMode = notifyMode; }
}
