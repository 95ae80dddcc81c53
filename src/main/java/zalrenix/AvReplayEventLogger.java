/*
 * Writes key replay events as one-line JSON-style records under the AVReplay.Event tag, each
 * stamped with the current time in milliseconds.
 */
package zalrenix;

import java.util.Locale;

/**
 * 关键事件日志
 *
 */
public class AvReplayEventLogger {

    public static void logBegin(String event, String msg) {
        logEvent("begin", true, event, msg);
    }

    /**
     * logEnd always marks success as true and passes a null message, which %s prints as null;
     * logEndWithMessage marks success as false.
     */
    public static void logEnd(String event) {
        logEvent("end", true, event, null);
    }

    public static void logEndWithMessage(String event, String msg) {
        logEvent("end", false, event, msg);
    }

    public static void logOneShot(String event, boolean success, String message) {
        logEvent("oneShot", success, event, message);
    }

    private static void logEvent(String type, boolean success, String event, String msg) {
        Logger3.info("AVReplay.Event", String.format(Locale.US, "json={ \"time\" : \"%d\", \"type\" : \"%s\", " +
                        "\"success\" : \"%b\", \"event\" : \"%s\", \"msg\" : \"%s\" }",
                System.currentTimeMillis(), type, success, event, msg));
    }
}
