// Stand-in for the Tangram ad SDK bundled with the mini-program SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.tangram.tg.rewardAD;

import com.qq.tangram.comm.util.AdError;

public interface TangramRewardADListener {
    void onADLoad();
    void onError(AdError error);
    void onReward(RewardResult result);
    void onADShow();
    void onADPlay(TangramRewardADData data);
    void onADExpose();
    void onReward();
    void onADCached();
    void onADClick();
    void onADComplete();
    void onADClose();
}
