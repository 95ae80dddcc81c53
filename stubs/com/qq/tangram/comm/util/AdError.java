// Stand-in for the Tangram ad SDK bundled with the mini-program SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.tangram.comm.util;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() { return errorCode; }

    public String getErrorMsg() { return errorMsg; }

    /** What every load reports: there is no ad server. */
    public static AdError noAd() { return new AdError(5004, "no ad: the ad SDK is not available"); }
}
