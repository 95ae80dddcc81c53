// Stand-in for the GDT / Tangram ad SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.e.tg.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.qq.e.comm.constants.ErrorCodes;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;
import java.util.Map;

/** Splash ad: no ad is served, so fetching reports onNoAD on the main thread. */
public class TGSplashAD {
    private final TGSplashAdListener listener;
    private LoadAdParams params;

    public TGSplashAD(Context context, View skipContainer, String appId, String posId, TGSplashAdListener listener, int fetchDelay, View floatView) {
        this.listener = listener;
    }

    public void setLoadAdParams(LoadAdParams params) { this.params = params; }

    public void fetchAndShowIn(ViewGroup container) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(ErrorCodes.NO_AD, ErrorCodes.NO_AD_MSG)));
        }
    }

    public Map<String, Object> getExt() { return null; }
}
