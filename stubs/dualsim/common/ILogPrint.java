// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package dualsim.common;

public interface ILogPrint {
    void print(String text);
}
