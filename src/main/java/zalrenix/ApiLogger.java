package zalrenix;

/**
 * Logs the WNS client's API calls.
 */
public final class ApiLogger {
    private ApiLogger() {
    }

    public static void log(String msg) {
        DebugLogger.info("WnsApi", msg);
    }
}
