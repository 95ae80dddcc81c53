// Stand-in for the KingCard / TMS dual-SIM SDK core "gourd" (Tencent, not served): plain; the free-flow licence check always refuses.
package pelmelix.common.gourd.vine;

import pelmelix.common.gourd.vine.cirrus.ISharkCallBack;

public interface ISharkQueue {
    void sendShark(int command, byte[] body, ISharkCallBack callback);
}
