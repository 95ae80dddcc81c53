// Stand-in for the GDT / Tangram ad SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.e.tg.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.qq.e.comm.constants.ErrorCodes;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

/** Native ad loader: no ad is served, so every load reports onNoAD on the main thread. */
public class NativeUnifiedAD {
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String appId, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public void setVideoPlayPolicy(int policy) { }

    public void setVideoADContainerRender(int render) { }

    public void loadData(int count) { loadData(count, null); }

    public void loadData(int count, LoadAdParams params) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(ErrorCodes.NO_AD, ErrorCodes.NO_AD_MSG)));
        }
    }
}
