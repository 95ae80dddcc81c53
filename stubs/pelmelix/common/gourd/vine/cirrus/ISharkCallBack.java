// Stand-in for the KingCard / TMS dual-SIM SDK core "gourd" (Tencent, not served): plain; the free-flow licence check always refuses.
package pelmelix.common.gourd.vine.cirrus;

public interface ISharkCallBack {
    void onFinish(int requestId, int command, int retCode, int dataRetCode, byte[] data);
}
