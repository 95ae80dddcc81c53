// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.qqmini.ad.proxyImpl;

public interface InterstitialADLisener {
    void onLoad();
    void onError(int code, String msg);
    void onShow();
    void onDismiss();
}
