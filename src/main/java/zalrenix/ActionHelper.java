package zalrenix;

import kcsdkint.ConfigResponse;
import kcsdkint.ResponsePacket;

/**
 * Checks a pushed command's payload and sends the command's reply (1 handled, 2 rejected).
 */
final class ActionHelper {
    private ActionHelper() {
    }

    /** The payload holds at least minValues values. */
    static boolean check(ConfigResponse resp, int minValues) {
        return resp != null && resp.values != null && resp.values.size() >= minValues;
    }

    static void send(long seqNo, long requestId, ResponsePacket pkt, int ret) {
        CmdDispatcher.reportResult(seqNo, requestId, pkt, ret);
    }
}
