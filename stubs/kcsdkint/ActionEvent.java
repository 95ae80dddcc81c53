// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

/** One action pushed by the backend, queued until a listener takes it. */
public class ActionEvent {
    public long taskId;
    public long taskSeq;
    public ResponsePacket packet;
}
