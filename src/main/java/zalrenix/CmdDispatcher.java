/*
 * Keeps one lazily created dispatcher and two static helpers that command listeners use to check a
 * parsed config response and to report a result code for a pushed packet to the ActionSubscriber
 * service.
 */
package zalrenix;

import kcsdkint.ConfigResponse;
import kcsdkint.ResponsePacket;

public class CmdDispatcher {
    private static volatile CmdDispatcher instance = null;

    private CmdDispatcher() {
    }

    public static CmdDispatcher getInstance() {
        if (instance == null) {
            synchronized (CmdDispatcher.class) {
                if (instance == null) {
                    instance = new CmdDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * A null response, a null value list or an empty list counts as invalid; code 2 is reported
     * here before false is returned.
     */
    static boolean hasValidResult(long seqNo, long requestId, ResponsePacket pkt, ConfigResponse resp) {
        if (resp == null || resp.values == null || resp.values.size() <= 0) {
            reportResult(seqNo, requestId, pkt, 2);
            return false;
        }
        return true;
    }

    static void reportResult(long seqNo, long requestId, ResponsePacket pkt, int ret) {
        // Both ids of the packet are passed with a fixed type of 3; listeners pass 1 when a
        // command was applied and 2 when it was rejected.
        ServiceLocator.getService(ActionSubscriber.class).notifyResult(seqNo, requestId, pkt.requestId,
            pkt.sessionId, 3, ret);
    }
}
