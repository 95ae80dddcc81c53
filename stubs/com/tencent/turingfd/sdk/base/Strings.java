// Stand-in for the TuringFD SDK's Strings (Tencent, not served).
package com.tencent.turingfd.sdk.base;

public class Strings {
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
