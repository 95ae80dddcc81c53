// Stand-in for the GDT / Tangram ad SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.e.tg.rewardAD;

public class RewardResult {
    private final boolean s2sRewardSuccess;
    private final int errorCode;

    public RewardResult(boolean s2sRewardSuccess, int errorCode) {
        this.s2sRewardSuccess = s2sRewardSuccess;
        this.errorCode = errorCode;
    }

    public boolean isS2SRewardSuccess() { return s2sRewardSuccess; }

    public int getErrorCode() { return errorCode; }
}
