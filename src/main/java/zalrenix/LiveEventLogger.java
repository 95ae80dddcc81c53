/*
 * Writes begin, end and one-shot timing events as one info log line each, in a JSON-shaped string
 * under a fixed tag. Begin and end entries are always marked successful except logEndFailure;
 * logOneShot takes the flag from the caller.
 */
package zalrenix;

import java.util.Locale;

public class LiveEventLogger {
    public static void logBegin(String event) {
        log("begin", true, event, null);
    }

    public static void logBeginWithMsg(String event, String msg) {
        log("begin", true, event, msg);
    }

    public static void logEnd(String event) {
        log("end", true, event, null);
    }

    public static void logEndWithMsg(String event, String msg) {
        log("end", true, event, msg);
    }

    public static void logEndFailure(String event, String msg) {
        log("end", false, event, msg);
    }

    public static void logOneShot(String event, boolean success, String msg) {
        log("oneShot", success, event, msg);
    }

    private static void log(String eventType, boolean success, String event, String msg) {
        // The time is the current epoch milliseconds. A null msg is formatted by %s as the text
        // null. Locale.US keeps the number in ASCII digits.
        Logger3.info("AvLiveEventLogger", String.format(Locale.US, "json={ \"time\" : \"%d\", \"type\" : \"%s\", \"success\" : \"%b\", \"event\" : \"%s\", \"msg\" : \"%s\" }",
                System.currentTimeMillis(), eventType, success, event, msg));
    }
}
