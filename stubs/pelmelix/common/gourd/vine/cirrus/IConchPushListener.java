// Stand-in for the KingCard / TMS dual-SIM SDK core "gourd" (Tencent, not served): plain; the free-flow licence check always refuses.
package pelmelix.common.gourd.vine.cirrus;

import java.util.List;

public interface IConchPushListener {
    void onRecvPush(long taskId, long taskSeqNo, int cmdId, int conchSeqNo, List<String> params);
}
