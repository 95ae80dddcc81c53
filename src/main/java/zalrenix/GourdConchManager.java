package zalrenix;

import pelmelix.common.gourd.vine.IConchManager;

/**
 * Results of cloud commands run by the card SDK's plugins, logged.
 */
public final class GourdConchManager implements IConchManager {
    @Override
    public void reportConchResult(long taskId, long seq, int command, int phase, int result, int extra) {
        Logger9.info("GourdConchManager", "conch " + taskId + "/" + seq + " cmd " + command + " phase " + phase
                + " result " + result + " extra " + extra);
    }
}
