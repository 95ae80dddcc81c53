package zalrenix;

/**
 * Sends a heartbeat in every scene and restarts the period after each one.
 */
public class AlwaysHeartbeatStrategy extends HeartbeatStrategy {
    @Override
    public boolean canSendHeartbeat(byte scene) {
        return true;
    }

    @Override
    public boolean shouldResetPeriod(byte scene) {
        return true;
    }

    @Override
    public String toString() {
        return "AlwaysHeartbeatStrategy";
    }
}
