// Stand-in for the GDT / Tangram ad SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.e.tg.rewardAD;

import com.qq.e.comm.util.AdError;

public interface TangramRewardADListener {
    void onADLoad();
    void onADPlay(TangramRewardADData data);
    void onADCached();
    void onADShow();
    void onADExpose();
    void onADClick();
    void onReward();
    void onReward(RewardResult result);
    void onADClose();
    void onADComplete();
    void onError(AdError error);
}
