package zalrenix;

/**
 * LogUtils is the name part of the code uses for the app's Logger.
 */
public final class LogUtils extends Logger {
    private LogUtils() {
    }
}
