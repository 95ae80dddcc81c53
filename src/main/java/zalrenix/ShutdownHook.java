package zalrenix;

/**
 * Runs before the WNS client kills the service process: the logs are flushed so nothing is lost.
 */
public final class ShutdownHook {
    private ShutdownHook() {
    }

    public static void beforeKill() {
        DebugLogger.flush();
    }
}
