// Stand-in for the GDT / Tangram ad SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.e.tg.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.qq.e.comm.constants.ErrorCodes;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

/** Splash preloader: there is nothing to preload, so it reports an error. */
public class TGSplashPreloader {
    public TGSplashPreloader(Context context, String appId, String posId, LoadAdParams params) { }

    public void execute(SplashADPreloadListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(new AdError(ErrorCodes.NO_AD, ErrorCodes.NO_AD_MSG)));
        }
    }
}
