// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

public class bh {
    public String c;
    public String d;
    public String e;
    public int f;
    public String P;
    public String g;
    public int h;
    public int r;
    public boolean J;
    public int j;
    public int k;
    public int q;
    public long w;
    public long y;
    public long aa;
    public int Q;
    public int H;
    public int I;
    public int ad;
    public String ao;
}
