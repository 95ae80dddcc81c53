/*
 * Adapts ReportLogger onto the static Logger8 methods: each call forwards the tag and text to one
 * Logger8 method and returns 0, and the overload with a Throwable passes the throwable on too.
 */
package zalrenix;

public class DefaultReportLogger implements ReportLogger {

    @Override
    public int logError(String tag, String msg) {
        Logger8.verbose(tag, msg);
        return 0;
    }

    @Override
    public int logWarn(String tag, String msg) {
        Logger8.debug(tag, msg);
        return 0;
    }

    @Override
    public int logInfo(String tag, String msg) {
        Logger8.info(tag, msg);
        return 0;
    }

    @Override
    public int logDebug(String tag, String msg) {
        Logger8.warn(tag, msg);
        return 0;
    }

    @Override
    public int logError(String tag, String msg, Throwable tr) {
        Logger8.warn(tag, "", tr);
        return 0;
    }

}
