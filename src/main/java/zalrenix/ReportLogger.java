/*
 * Logging sink with one method per level, plus an error overload that carries a Throwable; each
 * returns an int.
 */
package zalrenix;

public interface ReportLogger {
    int logError(String tag, String msg);
    int logError(String tag, String msg, Throwable tr);
    int logWarn(String tag, String msg);
    int logInfo(String tag, String msg);
    int logDebug(String tag, String msg);
}
