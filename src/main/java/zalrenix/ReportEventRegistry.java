/*
 * Binds each event class to its handler when the dispatcher is built. Building it also creates a
 * ClickEventAgent, which registers its login receiver and samples right away.
 */
package zalrenix;

public class ReportEventRegistry extends AgentDispatcher {
    public ReportEventRegistry() {
        registerHandler(LaunchEvent.class, new LaunchEventLogger());
        registerHandler(LoginEvent.class, new LoginEventLogger());
        registerHandler(CostEvent.class, new CostEventLogger());
        registerHandler(ClickEvent.class, new ClickEventAgent());
    }
}
