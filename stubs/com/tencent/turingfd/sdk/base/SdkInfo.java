// Stand-in for the TuringFD SDK's SdkInfo (Tencent, not served).
package com.tencent.turingfd.sdk.base;

public class SdkInfo {
    public static final String VERSION = "0";
}
