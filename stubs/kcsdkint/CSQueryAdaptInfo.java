// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

public class CSQueryAdaptInfo {
    public String manufacturer;
    public String phoneModel;
    public String sdkVersion;
    public String hardware;
    public String rom;
    public int modelVer;
    public int solutionTimestamp;
}
