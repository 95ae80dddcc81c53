/*
 * Writes each handled CostEvent to the info log under the tag CostEvent, using its toString text.
 */
package zalrenix;

public class CostEventLogger extends CachedAgentHandler {

    public CostEventLogger() {
        super(256);
    }

    @Override
    protected void onHandle(KeyedAgent agent) {
        CostEvent event = (CostEvent) agent;
        Logger3.info("CostEvent", event.toString());
    }
}
