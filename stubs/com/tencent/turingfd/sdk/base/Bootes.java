// Stand-in for the TuringFD SDK's Bootes (Tencent, not served): the channel to the Turing server; there is none, so nothing is sent
// and every request answers null (no response).
package com.tencent.turingfd.sdk.base;

public class Bootes {
    private static final Bootes instance = new Bootes();

    public static Bootes getInstance() {
        return instance;
    }

    public byte[] send(int cmd, int respCmd, int type, byte[] data, long timeout) {
        return null;
    }
}
