// Stand-in for the WNS SDK's Operator (Tencent, not served): the network operators the SDK tells apart.
package com.tencent.wns.config;

public enum Operator {
    Unknown(0), CMCC(1), Unicom(2), CMCT(3), WIFI(4);

    private final int providerCode;

    Operator(int code) {
        providerCode = code;
    }

    /** The code as the packets carry it (one byte). */
    public byte operatorCode() {
        return (byte) providerCode;
    }

    public int getProviderCode() {
        return providerCode;
    }
}
