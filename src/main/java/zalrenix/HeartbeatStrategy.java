/*
 * Base for per-scene rules on whether a heartbeat may be sent and whether its period should then
 * be reset.
 */
package zalrenix;

public abstract class HeartbeatStrategy {
    public abstract boolean canSendHeartbeat(byte scene);

    public abstract boolean shouldResetPeriod(byte scene);
}
