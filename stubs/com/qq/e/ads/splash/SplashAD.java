// Stand-in for the GDT / Tangram ad SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.qq.e.comm.constants.ErrorCodes;
import com.qq.e.comm.util.AdError;
import java.util.Map;

/** Splash ad: no ad is served, so fetching reports onNoAD on the main thread. */
public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Activity activity, View skipContainer, String appId, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(ErrorCodes.NO_AD, ErrorCodes.NO_AD_MSG)));
        }
    }

    public void setPreloadView(View view) { }

    public Map<String, Object> getExt() { return null; }
}
