// Stand-in for the TuringFD SDK's Filbert (Tencent, not served): a named value (process or signature) with its keywords.
package com.tencent.turingfd.sdk.base;

public class Filbert {
    public final String keywords;
    public final String value;

    public Filbert(String keywords, String value) {
        this.keywords = keywords;
        this.value = value;
    }
}
