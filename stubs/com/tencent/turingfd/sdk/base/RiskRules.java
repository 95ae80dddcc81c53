// Stand-in for the TuringFD SDK's RiskRules (Tencent, not served).
package com.tencent.turingfd.sdk.base;

public class RiskRules {
    public static final String TARGET = "risk";
}
