// Stand-in for the GDT / Tangram ad SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.e.tg.rewardAD;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.qq.e.comm.constants.ErrorCodes;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

/** Rewarded video ad: no ad is served, so loading reports onError and nothing is ever shown. */
public class TangramRewardAD {
    private final TangramRewardADListener listener;

    public TangramRewardAD(Context context, String appId, String posId, TangramRewardADListener listener) {
        this.listener = listener;
    }

    public void setLoadAdParams(LoadAdParams params) { }

    public void loadAD() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(new AdError(ErrorCodes.NO_AD, ErrorCodes.NO_AD_MSG)));
        }
    }

    public void showAD() { }

    /** Texts of the SDK's "close the ad?" dialog; the stand-in never shows an ad, so it keeps nothing. */
    public void setCloseDialogTips(String hint, String confirm, String cancel) { }

    public boolean hasShown() { return false; }

    public long getExpireTimestamp() { return 0L; }

    public int getEcpm() { return -1; }

    public String getEcpmLevel() { return null; }
}
