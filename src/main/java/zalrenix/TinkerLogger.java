/*
 * Routes PatchLog output to Logger at the matching level. String.format is applied only when
 * arguments are given, so a message with a literal % and no arguments passes through unchanged.
 * printErrStackTrace also passes the throwable to Logger.e.
 */
package zalrenix;

public class TinkerLogger implements PatchLog.LogImp {
    @Override
    public void i(String tag, String message, Object... objects) {
        final String formatMessage = formatMessage(message, objects);
        Logger.i(tag, formatMessage);
    }

    @Override
    public void w(String tag, String message, Object... objects) {
        final String formatMessage = formatMessage(message, objects);
        Logger.w(tag, formatMessage);
    }

    @Override
    public void e(String tag, String message, Object... objects) {
        final String formatMessage = formatMessage(message, objects);
        Logger.e(tag, formatMessage);
    }

    @Override
    public void printErrStackTrace(String tag, Throwable e, String format, Object... objects) {
        Logger.e(tag, formatMessage(format, objects), e);
    }

    private String formatMessage(String message, Object... objects) {
        if (objects != null && objects.length != 0) {
            return String.format(message, objects);
        }
        return message;
    }
}
