/*
 * Routes SDK logging either to a ToggleLogger from ToggleSetting or, when none is set, to
 * android.util.Log under the tag ToggleLog, and logs nothing unless debug is enabled. The boolean
 * results tell callers whether the message was handled. Utilities such as AESUtils call
 * e.printStackTrace only when logWarning returns false, so true suppresses that fallback print.
 * Only printLog and printThrowable can produce false, for a priority they do not handle.
 */
package com.tencent.ft.utils;

import android.util.Log;

import com.tencent.ft.ToggleLogger;
import com.tencent.ft.ToggleSetting;

import java.util.Locale;

public class LogUtils {
    public static void logDebug(String message, Object... params) {
        if (ToggleSetting.getInstance().isDebugEnabled()) {
            ToggleLogger logger = ToggleSetting.getInstance().getLogger();
            if (logger != null) {
                logger.logInfo("ToggleLog", formatMessage(message, params));
            } else {
                printLog(3, message, params);
            }
        }
    }

    public static boolean logWarning(Throwable e) {
        if (!ToggleSetting.getInstance().isDebugEnabled()) {
            // When debug is off the throwable is dropped, and returning true also stops callers
            // from printing the stack trace.
            return true;
        }
        ToggleLogger logger = ToggleSetting.getInstance().getLogger();
        if (logger == null) {
            return printThrowable(5, e);
        }
        // A custom logger receives warnings through its logDebug method, as full stack trace text.
        logger.logDebug("ToggleLog", CommonUtils.getStackTraceString(e));
        return true;
    }

    public static boolean logError(String message, Object... params) {
        if (!ToggleSetting.getInstance().isDebugEnabled()) {
            return true;
        }
        ToggleLogger logger = ToggleSetting.getInstance().getLogger();
        if (logger == null) {
            return printLog(6, message, params);
        }
        logger.logError("ToggleLog", formatMessage(message, params));
        return true;
    }

    public static boolean logErrorThrowable(Throwable e) {
        if (!ToggleSetting.getInstance().isDebugEnabled()) {
            return true;
        }
        ToggleLogger logger = ToggleSetting.getInstance().getLogger();
        if (logger == null) {
            return printThrowable(6, e);
        }
        logger.logError("ToggleLog", CommonUtils.getStackTraceString(e));
        return true;
    }

    private static String formatMessage(String message, Object... params) {
        if (message == null) {
            return "null";
        }
        // Params are formatted with Locale.US, for example ("took %d ms", 42) gives "took 42 ms";
        // with no params the message is used as is, so a stray % is not parsed.
        if (params != null && params.length != 0) {
            return String.format(Locale.US, message, params);
        }
        return message;
    }

    private static boolean printLog(int type, String message, Object... params) {
        String finalMessage = formatMessage(message, params);
        // Type values are android.util.Log priorities: 3 DEBUG, 4 INFO, 5 WARN and 6 ERROR;
        // anything else is not logged and returns false.
        switch (type) {
            case 3:
                Log.d("ToggleLog", finalMessage);
                return true;
            case 4:
                Log.i("ToggleLog", finalMessage);
                return true;
            case 5:
                Log.w("ToggleLog", finalMessage);
                return true;
            case 6:
                Log.e("ToggleLog", finalMessage);
                return true;
            default:
                return false;
        }
    }

    private static boolean printThrowable(int type, Throwable e) {
        String message = CommonUtils.getStackTraceString(e);
        // Unlike printLog, this switch has no case for INFO (4), so that priority returns false.
        switch (type) {
            case 3:
                Log.d("ToggleLog", message);
                return true;
            case 5:
                Log.w("ToggleLog", message);
                return true;
            case 6:
                Log.e("ToggleLog", message);
                return true;
            default:
                return false;
        }
    }
}
