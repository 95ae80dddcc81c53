// Stand-in for the KingCard / TMS dual-SIM SDK core "gourd" (Tencent, not served): plain; the free-flow licence check always refuses.
package pelmelix.common.gourd.vine;

public interface IConchManager {
    void reportConchResult(long taskId, long taskSeq, int cmdId, int conchSeq, int phase, int result);
}
