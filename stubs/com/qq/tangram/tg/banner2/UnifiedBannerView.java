// Stand-in for the Tangram ad SDK bundled with the mini-program SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.tangram.tg.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.qq.tangram.comm.constants.LoadAdParams;
import com.qq.tangram.comm.util.AdError;

/** Banner ad view: no ad is served, so loading reports onNoAD and the view stays empty. */
public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void setLoadADParams(LoadAdParams params) { }
    public void setRefresh(int seconds) { }

    public void loadAD() {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(AdError.noAd()));
    }

    public void destroy() { }
}
