/*
 * A keyed timing event that logs its key, name, start time and duration.
 */
package zalrenix;

public class CostEvent extends KeyedAgent {
    private String name;
    private long startTime;
    private long duration;

    @Override
    public void onUpdate(KeyedAgent agent) {
        CostEvent other = (CostEvent) agent;
        if (other != null) {
            // Duration is this event's start minus the other event's start, e.g. 5000 - 3200 =
            // 1800; a null argument leaves the duration unchanged.
            duration = startTime - other.startTime;
        }
    }

    @Override
    public String toString() {
        return getKey() + "\t"
                + name + ", time=" + startTime + ", duration=" + duration;
    }
}
