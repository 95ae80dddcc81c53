/*
 * Strategy that allows heartbeats in scenes 1 to 5 and 7 and refuses scene 6 and any other value.
 */
package zalrenix;

public class SimpleHeartbeatStrategy extends HeartbeatStrategy {
    @Override
    public boolean shouldResetPeriod(byte scene) {
        // Resets the period for scenes 1, 2, 5, 6, 7 and 8; scenes 6 and 8 are refused by
        // canSendHeartbeat, so while this strategy stays set they never reach this check through
        // HeartbeatManager.
        switch (scene) {
            case 1:
            case 2:
            case 5:
            case 6:
            case 7:
            case 8:
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean canSendHeartbeat(byte scene) {
        switch (scene) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 7:
                return true;
            case 6:
            default:
                return false;
        }
    }

    @Override
    public String toString() {
        return "SimpleHeartbeatStrategy";
    }
}
