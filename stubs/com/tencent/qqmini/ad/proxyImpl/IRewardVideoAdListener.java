// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.qqmini.ad.proxyImpl;

public interface IRewardVideoAdListener {
    void onADLoad();
    void onError(int code, String msg);
    void onADShow();
    void onADExpose();
    void onReward();
    void onVideoCached();
    void onADClick();
    void onVideoComplete();
    void onADClose(String showCompId);
}
