// Stand-in for the TuringFD SDK's Orange (Tencent, not served): a server answer or the error of asking.
package com.tencent.turingfd.sdk.base;

public class Orange {
    public static final byte[] EMPTY = new byte[0];

    public final int code;
    public final byte[] data;

    public Orange(int code, byte[] data) {
        this.code = code;
        this.data = data;
    }
}
