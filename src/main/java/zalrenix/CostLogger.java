package zalrenix;

/**
 * Logs how long the WNS client's calls took.
 */
public final class CostLogger {
    private CostLogger() {
    }

    public static void log(String msg) {
        DebugLogger.debug("WnsCost", msg);
    }
}
