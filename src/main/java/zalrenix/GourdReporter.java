package zalrenix;

import kcsdkint.GourdConfigItem;

/**
 * Reports of plugin config handling to the card SDK's event log.
 */
public final class GourdReporter {
    private GourdReporter() {
    }

    public static void report(int eventId, GourdConfigItem item) {
        Logger9.info("GourdReporter", "event " + eventId + " plugin " + describe(item));
    }

    public static void reportError(int eventId, int errorCode, GourdConfigItem item) {
        Logger9.warn("GourdReporter", "event " + eventId + " error " + errorCode + " plugin " + describe(item));
    }

    private static String describe(GourdConfigItem item) {
        return item == null ? "null" : item.gourdId + " v" + item.version + " op" + item.op;
    }
}
