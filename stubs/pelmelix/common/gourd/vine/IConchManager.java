// Stand-in for the KingCard / TMS dual-SIM SDK core "gourd" (Tencent, not served): plain; the free-flow licence check always refuses.
package pelmelix.common.gourd.vine;

public interface IConchManager {
    void reportConchResult(long a0, long a1, int a2, int a3, int a4, int a5);
}
