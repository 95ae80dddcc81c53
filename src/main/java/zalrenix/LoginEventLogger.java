/*
 * Logs each handled LoginEvent's text under the tag LoginEvent.
 */
package zalrenix;

public class LoginEventLogger extends SingleAgentHandler {
    @Override
    protected void onHandle(ChainedAgent agent) {
        LoginEvent event = (LoginEvent) agent;
        Logger3.info("LoginEvent", event.toString());
    }
}
