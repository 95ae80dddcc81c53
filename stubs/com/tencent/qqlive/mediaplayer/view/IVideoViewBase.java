// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.view;

import com.tencent.qqlive.mediaplayer.danmaku.core.SeekSyncHelper;
import com.tencent.qqlive.mediaplayer.danmaku.engine.DanmakuManager;

public interface IVideoViewBase {
    public interface ViewCallBack {}
    public interface ViewCallback {}
    int getViewGroupWidth();
    int getViewGroupHeith();
    void setViewCallBack(ViewCallBack a0);
    void InitDanma(DanmakuManager a0);
    void setViewCallBack(ViewCallback a0);
    void InitDanma(SeekSyncHelper a0);
    void setScaleParam(int a0, int a1, float a2);
    void setXYaxis(int a0);
    boolean isSurfaceReady();
    void resetView();
}
