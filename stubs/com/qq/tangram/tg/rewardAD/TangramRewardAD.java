// Stand-in for the Tangram ad SDK bundled with the mini-program SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.tangram.tg.rewardAD;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.qq.tangram.comm.constants.LoadAdParams;
import com.qq.tangram.comm.pi.ICustomAdDataGenerator;
import com.qq.tangram.comm.util.AdError;

/** Reward video ad: no ad is served, so loading reports onError and showAD does nothing. */
public class TangramRewardAD {
    private final TangramRewardADListener listener;

    public TangramRewardAD(Context context, String appId, String posId, TangramRewardADListener listener) {
        this.listener = listener;
    }

    public void setLoadAdParams(LoadAdParams params) { }
    public void setCustomAdDataGenerator(ICustomAdDataGenerator generator) { }

    public void loadAD() {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onError(AdError.noAd()));
    }

    public void showAD() { }
}
