// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.report;

public class PageReport {
    public static final int STEP_LOAD_AD = 1;
    public void reset() { }
    public void setUseDownload(boolean a0) { }
    public void setPlayType(int a0) { }
    public void setUrl(String a0) { }
    public void setStep(int a0) { }
}
