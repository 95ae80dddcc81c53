// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.qqmini.ad.proxyImpl;

import android.content.Context;
import android.view.View;

public abstract class AbsBannerAdView {
    public View getView() { return null; }
    public void loadAD() { }
    public void destroy(Context context) { }
}
