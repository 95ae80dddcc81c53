// Stand-in for the Tangram ad SDK bundled with the mini-program SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.tangram.tg.banner2;

import com.qq.tangram.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError error);
    void onADReceive();
    void onADExposure();
    void onADClosed();
    void onADClicked();
    void onADLeftApplication();
    void onADOpenOverlay();
    void onADCloseOverlay();
}
