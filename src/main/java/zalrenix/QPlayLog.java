/*
 * Prefixes each message with a fixed marker and sends it through Logger5, using this class's
 * simple name as the tag. Only the first throwable, if any, is passed on.
 */
package zalrenix;

public class QPlayLog {
    private static final String TAG = QPlayLog.class.getSimpleName();
    private static final Boolean ENABLED = true;

    /**
     * With a throwable the message goes to Logger5.warn; without one it goes to Logger5.error.
     */
    public static void logWarning(String msg, Throwable... tr) {
        msg = "QPlay Message -----> " + msg;
        if (ENABLED) {
            if (null != tr && tr.length > 0) {
                Logger5.warn(TAG, msg, tr[0]);
            } else {
                Logger5.error(TAG, msg);
            }
        }
    }

    /**
     * With a throwable the message goes to Logger5.verbose; without one it goes to Logger5.debug.
     */
    public static void logInfo(String msg, Throwable... tr) {
        msg = "QPlay Message -----> " + msg;
        if (ENABLED) {
            if (null != tr && tr.length > 0) {
                Logger5.verbose(TAG, msg, tr[0]);
            } else {
                Logger5.debug(TAG, msg);
            }
        }
    }
}
