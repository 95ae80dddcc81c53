// Stand-in for the GDT / Tangram ad SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.e.comm.constants;

/** Error the stand-in reports for every load: there is no ad server. */
public final class ErrorCodes {
    public static final int NO_AD = 5004;
    public static final String NO_AD_MSG = "no ad: the ad SDK is not available";

    private ErrorCodes() { }
}
