/*
 * Pluggable logging facade: callers log through the shared static field log, which by default
 * forwards each call to the matching android.util.Log level. Assigning another subclass to that
 * field redirects all logging that goes through it, because the field is read again on every call.
 */
package zalrenix;

import android.util.Log;

public abstract class AeLogger {

    public abstract void verbose(String tag, String msg);

    public abstract void debugThrowable(String tag, String msg, Throwable tr);

    public abstract void debug(String tag, String msg);

    public abstract void warnThrowable(String tag, String msg, Throwable tr);

    public abstract void info(String tag, String msg);

    public abstract void errorThrowable(String tag, String msg, Throwable tr);

    public abstract void warn(String tag, String msg);

    public abstract void error(String tag, String msg);
    
    /** 日志组件，默认输出到 android.util.Log */
    public static AeLogger log = new AeLogger() {

        @Override
        public void verbose(String tag, String msg) {
            Log.v(tag, msg);
        }

        @Override
        public void debugThrowable(String tag, String msg, Throwable tr) {
            // The throwable overloads pass the throwable on to Log, which appends its stack trace
            // to the message.
            Log.d(tag, msg, tr);
        }

        @Override
        public void debug(String tag, String msg) {
            Log.d(tag, msg);
        }

        @Override
        public void warnThrowable(String tag, String msg, Throwable tr) {
            Log.w(tag, msg, tr);
        }

        @Override
        public void info(String tag, String msg) {
            Log.i(tag, msg);
        }

        @Override
        public void errorThrowable(String tag, String msg, Throwable tr) {
            Log.e(tag, msg, tr);
        }

        @Override
        public void warn(String tag, String msg) {
            Log.w(tag, msg);
        }

        @Override
        public void error(String tag, String msg) {
            Log.e(tag, msg);
        }
    };
}
