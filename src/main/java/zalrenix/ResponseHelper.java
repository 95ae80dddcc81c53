package zalrenix;

import kcsdkint.ConfigResponse;
import kcsdkint.ResponsePacket;
import kcsdkint.ServerResponse;
import kcsdkint.StringListMessage;

/**
 * Checks of pushed command payloads and the reply that tells the backend how a push was handled
 * (ret 1 stored, 2 rejected), sent as type 3 with the carrying packet's ids.
 */
public final class ResponseHelper {
    private ResponseHelper() {
    }

    /** True when the payload holds at least count values. */
    public static boolean isValid(ConfigResponse resp, int count) {
        return resp != null && resp.values != null && resp.values.size() >= count;
    }

    public static boolean hasValues(StringListMessage msg, int count) {
        return msg != null && msg.values != null && msg.values.size() >= count;
    }

    public static void report(long seqNo, long requestId, ResponsePacket pkt, int ret) {
        ServiceLocator.getService(ActionSubscriber.class).notifyResult(seqNo, requestId, pkt.requestId, pkt.sessionId, 3, ret);
    }

    public static void report(long seqNo, long requestId, ServerResponse resp, int ret) {
        ServiceLocator.getService(ActionSubscriber.class).notifyResult(seqNo, requestId, resp.requestId, resp.sessionId, 3, ret);
    }
}
