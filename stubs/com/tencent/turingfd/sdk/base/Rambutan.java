// Stand-in for the TuringFD SDK's Rambutan (Tencent, not served): a loaded OAID value or its error.
package com.tencent.turingfd.sdk.base;

public class Rambutan {
    public final int code;
    public final String value;

    public Rambutan(int code, String value) {
        this.code = code;
        this.value = value;
    }

    public static Rambutan error(int code) {
        return new Rambutan(code, "");
    }
}
