// Stand-in for the IM SDK (Tencent, not served): an in-process message store; no IM server.
package com.tencent.imcore;

/** A message's offline-push settings as the IM core stores them. */
public class OfflinePushInfo {
    private boolean isValid;
    private long flag;
    private byte[] desc = new byte[0];
    private byte[] ext = new byte[0];
    private AndroidOfflinePushInfo androidInfo = new AndroidOfflinePushInfo();
    private APNsInfo apns = new APNsInfo();

    public boolean getIsValid() { return isValid; }
    public void setIsValid(boolean valid) { isValid = valid; }
    public long getFlag() { return flag; }
    public void setFlag(long flag) { this.flag = flag; }
    public byte[] getDesc() { return desc; }
    public void setDesc(byte[] desc) { this.desc = desc == null ? new byte[0] : desc; }
    public byte[] getExt() { return ext; }
    public void setExt(byte[] ext) { this.ext = ext == null ? new byte[0] : ext; }
    public AndroidOfflinePushInfo getAndroidInfo() { return androidInfo; }
    public void setAndroidInfo(AndroidOfflinePushInfo info) { androidInfo = info == null ? new AndroidOfflinePushInfo() : info; }
    public APNsInfo getApns() { return apns; }
    public void setApns(APNsInfo info) { apns = info == null ? new APNsInfo() : info; }
}
