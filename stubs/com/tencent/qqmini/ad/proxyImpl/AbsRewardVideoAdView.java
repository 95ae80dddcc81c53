// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.qqmini.ad.proxyImpl;

import android.content.Context;

public abstract class AbsRewardVideoAdView {
    public void loadAD(Context context) { }
    public void showAD(Context context, String showCompId) { }
}
