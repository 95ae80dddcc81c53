package zalrenix;

/**
 * EventReporter that writes each event to the SDK's log.
 */
public class EventReporterImpl extends EventReporter {
    @Override
    public void report(int eventId, String value) {
        ErrorLogger.info("EventReporter", eventId + "=" + value);
    }

    @Override
    public void report(String event, boolean success, String detail) {
        ErrorLogger.info("EventReporter", event + " success=" + success + (detail != null ? " " + detail : ""));
    }
}
