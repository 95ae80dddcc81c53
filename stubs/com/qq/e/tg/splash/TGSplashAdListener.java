// Stand-in for the GDT / Tangram ad SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.e.tg.splash;

import com.qq.e.ads.splash.SplashADListener;

public interface TGSplashAdListener extends SplashADListener {
    void onADSkip();
}
