/*
 * Heartbeat strategy that allows a heartbeat in every scene and never asks for the heartbeat
 * period to be reset.
 */
package zalrenix;

public class DefaultHeartbeatStrategy extends HeartbeatStrategy {
    @Override
    public boolean shouldResetPeriod(byte scene) {
        return false;
    }

    @Override
    public boolean canSendHeartbeat(byte scene) {
        return true;
    }
}
