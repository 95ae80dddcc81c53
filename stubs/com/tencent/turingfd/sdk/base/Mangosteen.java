// Stand-in for the TuringFD SDK's Mangosteen (Tencent, not served): a device-id result (code 0 with the id, or an error code).
package com.tencent.turingfd.sdk.base;

public class Mangosteen {
    public final int code;
    public final String deviceId;
    public final long expireTime;
    public final String extraA;
    public final String extraB;
    public final String extraC;
    public final String extraD;

    private Mangosteen(Builder b) {
        code = b.code;
        deviceId = b.deviceId;
        expireTime = b.expireTime;
        extraA = b.extraA;
        extraB = b.extraB;
        extraC = b.extraC;
        extraD = b.extraD;
    }

    public static Mangosteen error(int code) {
        return create(code).build();
    }

    public static Builder create(int code) {
        Builder b = new Builder();
        b.code = code;
        return b;
    }

    public static class Builder {
        public int code;
        public String deviceId = "";
        public long expireTime;
        public String extraA = "";
        public String extraB = "";
        public String extraC = "";
        public String extraD = "";

        public Mangosteen build() {
            return new Mangosteen(this);
        }
    }
}
