// Stand-in for the TuringFD SDK's Olive (Tencent, not served): collected data or the error of collecting it.
package com.tencent.turingfd.sdk.base;

public class Olive {
    public final int code;
    public final byte[] data;

    public Olive(int code, byte[] data) {
        this.code = code;
        this.data = data;
    }

    public static Olive error(int code) {
        return new Olive(code, new byte[0]);
    }
}
