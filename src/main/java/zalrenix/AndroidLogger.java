/*
 * Sends Logger output to android.util.Log behind one switch: every method checks the enabled flag
 * first and drops the message while it is false. DmrService installs one instance with the flag on
 * through Logger.setPrinter.
 */
package zalrenix;

import android.util.Log;

/**
 * Android logger implementation.
 *
 */
class AndroidLogger implements Logger.LogPrinter {

    /**
     * Starts false, so a printer installed without setEnabled(true) prints nothing.
     */
    private boolean enabled = false;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The two-argument methods map one to one onto Log.e, Log.w, Log.i, Log.d and Log.v.
     */
    @Override
    public void error(String tag, String message) {
        if (enabled) {
            Log.e(tag, message);
        }
    }

    @Override
    public void warn(String tag, String message) {
        if (enabled) {
            Log.w(tag, message);
        }
    }

    @Override
    public void info(String tag, String message) {
        if (enabled) {
            Log.i(tag, message);
        }
    }

    @Override
    public void debug(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    @Override
    public void verbose(String tag, String message) {
        if (enabled) {
            Log.v(tag, message);
        }
    }

    @Override
    public void verbose(String message, Throwable t) {
        if (enabled) {
            Log.w(message, t);

        }
    }

    @Override
    public void verbose(String tag, String message, Throwable t) {
        if (enabled) {
            Log.d(tag, message, t);
        }
    }

    @Override
    public void info(String tag, String message, Throwable t) {
        if (enabled) {
            Log.w(tag, message, t);
        }
    }

    @Override
    public void debug(String tag, String message, Throwable t) {
        if (enabled) {
            Log.i(tag, message, t);

        }
    }
}
