/*
 * Routes each report event to the agent registered for its class or, failing that, for its nearest
 * superclass below ReportEvent, and throws UnsupportedOperationException when there is none. Each
 * resolved class, including a miss stored as NULL_AGENT, is cached in the same map, so an agent
 * registered later for a superclass does not reach a class already looked up.
 */
package zalrenix;

import java.util.concurrent.ConcurrentHashMap;

public class ReportDispatcher
  implements Report2
{
  // Cached for event classes that have no agent, so the lookup is not repeated.
  private static final ReportAgent2 NULL_AGENT = new ReportAgent2()
  {
    @Override
    public void report(Report2.ReportEvent event, Report2.ResultListener listener)
    {
      throw new RuntimeException("null agent cannot be called");
    }
  };
  private final ConcurrentHashMap<Class<? extends Report2.ReportEvent>, ReportAgent2> agents = new ConcurrentHashMap<>();

  public void report(Report2.ReportEvent event, Report2.ResultListener listener)
  {
    ReportAgent2 agent = findAgent(event);
    if (agent == null)
      throw new UnsupportedOperationException("report for " + event + " not supported");
    agent.report(event, listener);
  }

  public void registerAgent(Class<? extends Report2.ReportEvent> eventClass, ReportAgent2 agent)
  {
    this.agents.put(eventClass, agent);
  }

  private ReportAgent2 findAgent(Report2.ReportEvent event)
  {
    ReportAgent2 agent = resolveAgent(event);
    return agent == NULL_AGENT ? null : agent;
  }

  // Looks up the agent for the event's class, falling back to its superclasses.
  private ReportAgent2 resolveAgent(Report2.ReportEvent event)
  {
    Class eventClass = event.getClass();
    ReportAgent2 agent = this.agents.get(eventClass);
    if (agent == null)
    {
      // Rechecked under the lock, so two threads resolving the same class store one result.
      synchronized (this.agents)
      {
        agent = this.agents.get(eventClass);
        if (agent == null)
        {
          // With C extends B extends A and only A registered, C is mapped to A's agent.
          for (Class superclass = eventClass.getSuperclass(); (superclass != null) && (!Report2.ReportEvent.class.equals(superclass)); superclass = superclass.getSuperclass())
          {
            agent = this.agents.get(superclass);
            if (agent != null)
              break;
          }
          if (agent != null)
            this.agents.put(eventClass, agent);
          else
            this.agents.put(eventClass, NULL_AGENT);
          return agent;
        }
      }
    }
    return agent;
  }
}
