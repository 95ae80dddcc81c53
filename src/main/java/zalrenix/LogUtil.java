package zalrenix;

/**
 * LogUtil is the name part of the code uses for the app's Logger.
 */
public final class LogUtil extends Logger {
    private LogUtil() {
    }
}
