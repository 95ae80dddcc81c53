// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.logic;

public class CaptureReport {
    public String getFormat() { return null; }
    public int getWidth() { return 0; }
    public int getErrCode() { return 0; }
    public int getDuration() { return 0; }
    public int getFileSize() { return 0; }
    public int getQuality() { return 0; }
    public int getSource() { return 0; }
    public void setCostTime(int a0) { }
    public static int ERR_NO_LISTENER;
    public void setImageSize(int a0) { }
    public void setFormat(String a0) { }
    public void setHeight(int a0) { }
    public void setWidth(int a0) { }
    public void setPosition(int a0) { }
    public void setPlayerType(int a0) { }
    public static int ERR_INVALID_SIZE;
    public static int ERR_NOT_RUNNING;
    public void setErrorCode(int a0) { }
}
