package zalrenix;

import java.util.List;

/**
 * Statistics events of the card SDK (event id and value). The SDK's report channel is not part of
 * this app, so the events go to the log.
 */
public abstract class EventReporter {
    public static EventReporter getInstance() {
        return ServiceLocator.get(EventReporter.class);
    }

    public abstract void report(int eventId, String value);

    /** A named event with its result and optional detail. */
    public abstract void report(String event, boolean success, String detail);

    /** Events pushed by the backend as "id,value" entries. */
    public void report(List<String> values) {
        if (values == null) {
            return;
        }
        for (String entry : values) {
            if (entry == null) {
                continue;
            }
            int comma = entry.indexOf(',');
            String id = comma < 0 ? entry : entry.substring(0, comma);
            try {
                report(Integer.parseInt(id.trim()), comma < 0 ? "" : entry.substring(comma + 1));
            } catch (NumberFormatException e) {
                report(entry, true, null);
            }
        }
    }
}
