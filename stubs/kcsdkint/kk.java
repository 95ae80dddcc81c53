// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

/** Keys of the SDK's local config store, grouped as the SDK groups them; each key is distinct. */
public final class kk {
    public static final class a {
        public static final int B = 101;
        public static final int X = 102;
        public static final int Y = 103;
        public static final int g_2 = 104;
        public static final int h = 105;
        public static final int i = 106;
        public static final int j = 107;
        public static final int q = 108;
        public static final int r = 109;
        public static final int s = 110;
        public static final int t = 111;
        public static final int u = 112;
        public static final int v = 113;
        public static final int w = 114;
        public static final int x = 115;
        public static final int y = 116;
        public static final int z = 117;
    }

    public static final class e {
        public static final int f = 201;
        public static final int g_2 = 202;
    }

    public static final class f {
        public static final int A = 301;
        public static final int B = 302;
        public static final int C = 303;
        public static final int D = 304;
        public static final int F = 305;
        public static final int G = 306;
        public static final int Q = 307;
        public static final int R = 308;
        public static final int S = 309;
        public static final int f = 310;
        public static final int h = 311;
        public static final int l = 312;
        public static final int n = 313;
        public static final int s = 314;
        public static final int t = 315;
        public static final int x = 316;
        public static final int y = 317;
    }
}
