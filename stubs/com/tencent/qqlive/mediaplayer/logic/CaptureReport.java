// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.logic;

public class CaptureReport {
    private String format;
    private int width;
    private int height;
    public String getFormat() { return format; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getErrCode() { return 0; }
    public int getDuration() { return 0; }
    public int getFileSize() { return 0; }
    public int getQuality() { return 0; }
    public int getSource() { return 0; }
    public void setCostTime(int a0) { }
    public static final int ERR_NO_LISTENER = 1;
    public void setImageSize(int a0) { }
    public void setFormat(String format) { this.format = format; }
    public void setHeight(int height) { this.height = height; }
    public void setWidth(int width) { this.width = width; }
    public void setPosition(int a0) { }
    public void setPlayerType(int a0) { }
    public static final int ERR_INVALID_SIZE = 2;
    public static final int ERR_NOT_RUNNING = 3;
    public void setErrorCode(int a0) { }
}
