// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.qqmini.ad.proxyImpl;

import android.app.Activity;

public abstract class AbsInterstitialAdView {
    public void loadAD() { }
    public boolean show(Activity activity) { return false; }
    public void destroy() { }
}
