// Stand-in for the Tangram ad SDK bundled with the mini-program SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.tangram.tg.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.qq.tangram.comm.constants.LoadAdParams;
import com.qq.tangram.comm.util.AdError;

/** Interstitial ad: no ad is served, so loading reports onNoAD and show does nothing. */
public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void setLoadADParams(LoadAdParams params) { }

    public void loadAD() {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(AdError.noAd()));
    }

    public void show() { }
    public void destroy() { }
}
