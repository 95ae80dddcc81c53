// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.api;

import java.util.ArrayList;

public class TVK_NetVideoInfo {
    private DefnInfo curDefinition;
    private ArrayList<DefnInfo> definitionList;
    private int state;
    private int duration;
    private int preview;
    public static class DefnInfo {
        private String mDefn;
        private String mDefnName;
        private int vip;
        public String getmDefn() { return mDefn; }
        public void setmDefn(String defn) { mDefn = defn; }
        public String getmDefnName() { return mDefnName; }
        public void setmDefnName(String name) { mDefnName = name; }
        public boolean isVip() { return vip != 0; }
        public void setVip(int vip) { this.vip = vip; }
        public void setVip(boolean vip) { this.vip = vip ? 1 : 0; }
    }
    public int getState() { return state; }
    public int getPreview() { return preview; }
    public int getDuration() { return duration; }
    public void setCurDefinition(DefnInfo curDefinition) { this.curDefinition = curDefinition; }
    public void setDefinitionList(ArrayList<DefnInfo> definitionList) { this.definitionList = definitionList; }
    public DefnInfo getCurDefinition() { return curDefinition; }
    public void setPlayTime(int a0) { }
    public void setPrePlayTime(int a0) { }
    public void setNeedPay(int a0) { }
    public void setPay(int a0) { }
    public void setPrePlayCountPerDay(int a0) { }
    public void setRestPrePlayCount(int a0) { }
    public void setRetCode(int a0) { }
    public void setSubErrType(int a0) { }
    public void setErrInfo(String a0) { }
    public void setDanmuState(int a0) { }
    public void setChargeState(int a0) { }
    public void setState(int state) { this.state = state; }
    public void setDuration(int duration) { this.duration = duration; }
    public void setFileSize(int a0) { }
    public void setmTitle(String a0) { }
    public void setPreview(int preview) { this.preview = preview; }
    public ArrayList<DefnInfo> getDefinitionList() { return definitionList; }
    public void setmExem(int a0) { }
}
