// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.api;

import java.util.Map;

public class TVK_PlayerVideoInfo {
    private int playType;
    private String cid;
    public String getCid() { return cid; }
    public int getPlayType() { return playType; }
    public String getVid() { return null; }
    public boolean isNeedCharge() { return false; }
    public boolean isDrm() { return false; }
    public boolean isOnlyAudio() { return false; }
    public boolean isHotPointVideo() { return false; }
    public String getReportExtraInfo() { return null; }
    public boolean isScreenShotPage() { return false; }
    public int getSourceType() { return 0; }
    public boolean getIfSwitchDefinition() { return false; }
    public boolean isPlayUseDLNA() { return false; }
    public String getTypeID() { return null; }
    public int getPayType() { return 0; }
    public String getVideoName() { return null; }
    public void setPlayType(int playType) { this.playType = playType; }
    public int getPlayWindowType() { return 0; }
    public String getNextVid() { return null; }
    public Map<String, String> getExtraParamsMap() { return null; }
    public Map<String, String> getReportInfoMap() { return null; }
    public boolean getSkipStartEnd() { return false; }
    public void setCid(String cid) { this.cid = cid; }
}
