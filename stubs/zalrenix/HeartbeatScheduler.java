// Stand-in for the WNS SDK's heartbeat alarm (Tencent, not served; the callers name it in zalrenix): it restarts
// the periodic heartbeat timer; the stand-in service runs no heartbeat alarm, so there is no period to restart.
package zalrenix;

public final class HeartbeatScheduler {
    private HeartbeatScheduler() {
    }

    public static void reset() {
    }
}
