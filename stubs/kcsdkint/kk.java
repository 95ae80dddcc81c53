// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

/** Keys of the SDK's local config store, grouped as the SDK groups them; each value is distinct. */
public final class kk {
    public static final class a {
        public static final String B = "kk.a.B";
        public static final String X = "kk.a.X";
        public static final String Y = "kk.a.Y";
        public static final String g_2 = "kk.a.g_2";
        public static final String h = "kk.a.h";
        public static final String i = "kk.a.i";
        public static final String j = "kk.a.j";
        public static final String q = "kk.a.q";
        public static final String r = "kk.a.r";
        public static final String s = "kk.a.s";
        public static final String t = "kk.a.t";
        public static final String u = "kk.a.u";
        public static final String v = "kk.a.v";
        public static final String w = "kk.a.w";
        public static final String x = "kk.a.x";
        public static final String y = "kk.a.y";
        public static final String z = "kk.a.z";
    }

    public static final class e {
        public static final String f = "kk.e.f";
        public static final String g_2 = "kk.e.g_2";
    }

    public static final class f {
        public static final String A = "kk.f.A";
        public static final String B = "kk.f.B";
        public static final String C = "kk.f.C";
        public static final String D = "kk.f.D";
        public static final String F = "kk.f.F";
        public static final String G = "kk.f.G";
        public static final String Q = "kk.f.Q";
        public static final String R = "kk.f.R";
        public static final String S = "kk.f.S";
        public static final String f = "kk.f.f";
        public static final String h = "kk.f.h";
        public static final String l = "kk.f.l";
        public static final String n = "kk.f.n";
        public static final String s = "kk.f.s";
        public static final String t = "kk.f.t";
        public static final String x = "kk.f.x";
        public static final String y = "kk.f.y";
    }
}
