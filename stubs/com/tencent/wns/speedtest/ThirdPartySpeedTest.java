// Stand-in for the WNS SDK's ThirdPartySpeedTest (Tencent, not served): results of speed tests
// against third-party addresses, as reported by the session statistics.
package com.tencent.wns.speedtest;

public class ThirdPartySpeedTest {
    /** One speed-test result: target, detail text, result code and time cost in ms. */
    public static class a {
        private final String target;
        private final String detail;
        private final int code;
        private final long cost;

        public a(String target, String detail, int code, long cost) {
            this.target = target;
            this.detail = detail;
            this.code = code;
            this.cost = cost;
        }

        public String a() { return target; }

        public String b() { return detail; }

        public int c() { return code; }

        public long d() { return cost; }
    }
}
