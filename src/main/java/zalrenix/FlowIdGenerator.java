/*
 * Hashes the current uid, the millisecond time and a Random seeded with that same time into an
 * int, so an equal uid and millisecond give an equal id.
 */
package zalrenix;

import java.util.Random;

/**
 * Generate request flow id.
 */
public final class FlowIdGenerator {
    public static int createFlowId() {
        String uin = AppContext.getInstance().createAccountManager().getCurrentUid();
        long currentTime = System.currentTimeMillis();
        int random = new Random(currentTime).nextInt();
        StringBuilder sb = new StringBuilder();
        sb.append(uin).append(currentTime).append(random);
        int flowId = sb.toString().hashCode();
        Logger3.info("FlowIdInfo", "createFlowId : " + flowId);
        return flowId;
    }
}
