// Stand-in for the Tangram ad SDK bundled with the mini-program SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.tangram.tg.rewardAD;

public class RewardResult {
}
