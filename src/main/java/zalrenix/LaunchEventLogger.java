/*
 * Logs each handled LaunchEvent's name, time and duration under the tag LaunchEvent.
 */
package zalrenix;

public class LaunchEventLogger extends SingleAgentHandler {
    @Override
    protected void onHandle(ChainedAgent agent) {
        LaunchEvent event = (LaunchEvent) agent;
        Logger3.info("LaunchEvent", event.toString());
    }
}
