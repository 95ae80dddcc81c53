/*
 * Holds one shared instance of each heartbeat strategy and hands it out. Note which class each
 * getter returns: getSimpleStrategy gives an AlwaysHeartbeatStrategy, getDefaultStrategy a
 * SimpleHeartbeatStrategy, and getForegroundStrategy a DefaultHeartbeatStrategy.
 */
package zalrenix;

public class HeartbeatStrategies {
    private static final HeartbeatStrategy SIMPLE = new AlwaysHeartbeatStrategy();
    private static final HeartbeatStrategy DEFAULT = new SimpleHeartbeatStrategy();
    private static final HeartbeatStrategy FOREGROUND = new DefaultHeartbeatStrategy();

    public static HeartbeatStrategy getSimpleStrategy() {
        return SIMPLE;
    }

    public static HeartbeatStrategy getDefaultStrategy() {
        return DEFAULT;
    }

    public static HeartbeatStrategy getForegroundStrategy() {
        return FOREGROUND;
    }
}
